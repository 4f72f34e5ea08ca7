/*
 * Keeps checkBoxC and checkOther of a ComplaintDialog apart: whenever checkBoxC ends up checked,
 * checkOther is unchecked. The state is read from the binding, not from the isChecked argument.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ComplaintDialog owner;

    public CheckToggleListener(ComplaintDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        ComplaintDialog owner = this.owner;
        if (owner.getBinding().checkBoxC.isChecked())
            owner.getBinding().checkOther.setChecked(false);
    }
}
