/*
 * Click handler that opens the dialer for one number and closes the NumbersDialog it belongs to.
 * The number is dialed with a 0 in front, so "123" becomes "tel:0123", and the dial action only
 * fills in the dialer without calling.
 */
package app.ui;

import android.view.View;

public final class DialClickListener implements View.OnClickListener {
    public final NumbersDialog dialog;
    public final String phone;

    public DialClickListener(NumbersDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public final void onClick(android.view.View view) {
        NumbersDialog PricingCloseClickListener = this.dialog;
        PricingCloseClickListener.getClass();
        android.content.Intent intent = new android.content.Intent("android.intent.action.DIAL");
        intent.addFlags(268435456);
        intent.setData(android.net.Uri.parse("tel:0" + this.phone));
        // Launched from the application context; the dialog closes only after the dialer has been
        // started.
        ir.cybevik.operator.app.MyApplication.appContext.startActivity(intent);
        PricingCloseClickListener.dismiss();
    }
}
