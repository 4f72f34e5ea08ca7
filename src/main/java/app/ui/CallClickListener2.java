/*
 * Click handler that closes a SimpleDialog, then opens a RecentOperatorCallsDialog for the
 * customer's phone and mobile numbers captured at construction.
 */
package app.ui;

import android.view.View;

public final class CallClickListener2 implements View.OnClickListener {
    public final SimpleDialog dialog;
    public final String customerTell;
    public final String customerMobile;

    public CallClickListener2(SimpleDialog dialog, String customerTell, String customerMobile) {
        this.dialog = dialog;
        this.customerTell = customerTell;
        this.customerMobile = customerMobile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SimpleDialog dialog = this.dialog;
        String customerTell = this.customerTell;
        String customerMobile = this.customerMobile;
        dialog.dismissDialog();
        // The source dialog is closed before the calls dialog opens. The trailing 0 and true are
        // passed through as fixed values.
        new RecentOperatorCallsDialog().show(customerTell, customerMobile, 0, true);
    }
}
