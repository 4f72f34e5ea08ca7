/*
 * Opens a DriverInfoFragment on the current activity through Dispatcher, with isFromDriverSupport
 * set to true in its arguments. Dispatcher.with() runs before the separate static
 * setArguments(...).show() call, which then uses the activity and fragment given to it.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.servicedetail.DriverInfoFragment;
import app.navigation.Dispatcher;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.activity.SupportActivity;

public final class SupportClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromDriverSupport", true);

        Context context = MyApplication.context;
        Dispatcher.with(MyApplication.Companion.getCurrentActivity(), new DriverInfoFragment());
        Dispatcher.setArguments(bundle).show();
    }
}
