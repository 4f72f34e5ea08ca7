/*
 * Click handler that opens the phone dialer with the stored number and then closes the owning
 * NumbersDialog. The number gets a leading 0, so a phone of "123" becomes "tel:0123"; the dial
 * action only fills in the dialer and places no call.
 */
package app.ui;

import android.view.View;

public final class CallClickListener3 implements View.OnClickListener {
    public final NumbersDialog dialog;
    public final String phone;

    public CallClickListener3(NumbersDialog dialog, String phone) {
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
        // Started through the application context, not an activity; the dialog is dismissed only
        // after the dialer has been launched.
        ir.cybevik.operator.app.MyApplication.appContext.startActivity(intent);
        PricingCloseClickListener.dismiss();
    }
}
