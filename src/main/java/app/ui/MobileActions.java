package app.ui;

import app.adapter.MobileAdapter;
import app.push.ErrorReporter;
import io.sentry.Sentry;

/** Row action of the mobile picker: hands the number to the listener, then closes the picker. */
public final class MobileActions implements MobileAdapter.MobileSelectionListener {
    public final CallDialog.Listener listener;
    public final CallDialog callDialog;

    public MobileActions(CallDialog.Listener listener, CallDialog callDialog) {
        this.listener = listener;
        this.callDialog = callDialog;
    }

    @Override
    public void onMobileSelected(String mobile) {
        listener.onResult(mobile);
        try {
            callDialog.getDialog().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "CallDialog class, dismiss method");
        }
    }
}
