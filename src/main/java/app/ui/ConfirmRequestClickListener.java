/*
 * On a tap, shows a MessageDialog with a fixed escaped message, whose positive button runs a
 * SubmitRequestTask built from the captured owner, name, mobile and cityId.
 */
package app.ui;

import android.view.View;

public final class ConfirmRequestClickListener implements View.OnClickListener {
    public final HireDialog owner;
    public final String name;
    public final String mobile;
    public final int cityId;

    public ConfirmRequestClickListener(HireDialog owner, String name, String mobile, int cityId) {
        this.owner = owner;
        this.name = name;
        this.mobile = mobile;
        this.cityId = cityId;
    }

    @Override
    public final void onClick(View it) {
        HireDialog owner = this.owner;
        String name = this.name;
        String mobile = this.mobile;
        MessageDialog dialog = new MessageDialog();
        dialog.setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
        // Only name, mobile and cityId are fixed here; the description and selected type are read
        // from the dialog when the task runs, after the positive button is pressed.
        dialog.setPositiveButton(new SubmitRequestTask(owner, name, mobile, cityId), "\u0628\u0644\u0647");
        // With a null action the negative button has no task to run, so no request is sent on that
        // path.
        dialog.setNegativeButton(null, "\u062e\u06cc\u0631");
        dialog.show();
    }
}
