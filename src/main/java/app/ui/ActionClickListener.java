/*
 * Click handler whose action depends on the kind given at construction. Kind 0 closes the search
 * filter dialog, and kind 1 acts as a back press on the current activity. Any other kind opens a
 * NumbersDialog for the complaint's phone number.
 */
package app.ui;

import android.view.View;

import complaint.ComplaintFragment;
import ir.cybevik.operator.app.MyApplication;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchFilterDialog.dismissDialog();
                return;
            case 1:
                MyApplication.Companion.getCurrentActivity().onBackPressed();
                return;
            default: {
                NumbersDialog callDialog = new NumbersDialog();
                // Drop the leading character of the stored number
                String number = ComplaintFragment.complaintDetailsModel.phoneNumber.substring(1);
                callDialog.show(number, "");
                return;
            }
        }
    }
}
