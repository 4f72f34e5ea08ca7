/*
 * DescriptionSender callback that shows the received status text in the owner fragment's
 * amountText field, the same field KeypadClickListener checks before adding a zero.
 */
package app.task;

import app.ui.DescriptionSender;

public final class StatusTextCallback implements DescriptionSender.Callback {

    public final ServiceFragment owner;

    public StatusTextCallback(ServiceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void setStatusText(String text) {
        owner.binding.amountText.setText(text);
    }
}
