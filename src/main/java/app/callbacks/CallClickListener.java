/*
 * Handles taps for three screens, choosing the behaviour from the action id and casting the stored
 * target to the type that behaviour needs. Action 0 hangs up calls on the voice-over-IP core and
 * finishes the call screen itself when no call was ended. Action 1 opens a destination fragment
 * through the dispatcher and then dismisses a progress dialog. Any other id posts a delayed task
 * holding an address-edit dialog.
 */
package app.callbacks;

import io.sentry.Sentry;

import android.view.View;

import app.push.ErrorReporter;
import app.task.DestinationFragment;
import app.ui.EditAddressDialog2;
import app.ui.ProgressDialog;
import app.navigation.Dispatcher;
import ir.cybevik.operator.activity.CallActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Call;
import org.linphone.core.Core;

/**
 * Click listener whose behaviour is selected by {@code actionId}.
 */
public final class CallClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    /**
     * The target must be a CallActivity for id 0, a ProgressDialog for id 1 and an
     * EditAddressDialog2 for any other id; a mismatch throws ClassCastException in onClick.
     */
    public CallClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // CallActivity: reject
                CallActivity activity = (CallActivity) target;
                try {
                    Core core = LinphoneService.getCore();
                    if (core != null && core.getCurrentCall() != null) {
                        Call currentCall = core.getCurrentCall();
                        // This stays false when every other call is still active and the current
                        // call is absent from getCalls(). In that case the activity is finished
                        // directly below.
                        boolean isClosed = false;
                        for (Call call : core.getCalls()) {
                            if (call != null && call != currentCall) {
                                // Other calls are ended only while paused
                                Call.State state = call.getState();
                                if (state == Call.State.Paused || state == Call.State.PausedByRemote || state == Call.State.Pausing) {
                                    call.terminate();
                                    isClosed = true;
                                }
                            } else if (call != null && call == currentCall) {
                                // Current call
                                call.terminate();
                                isClosed = true;
                            }
                        }
                        if (!isClosed) {
                            activity.finish();
                        }
                    } else {
                        activity.finish();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    ErrorReporter.reportError(exception, "CallActivity reject");
                    activity.finish();
                }
                break;
            }

            case 1: {
                // ProgressDialog: open the next screen and close the dialog
                ProgressDialog progressDialog = (ProgressDialog) target;
                Dispatcher.with(MyApplication.ActivityProvider.getServiceLocator(), new DestinationFragment()).open();
                progressDialog.dismiss();
                break;
            }

            default: {
                // EditAddressDialog2: delayed action
                EditAddressDialog2 editDialog = (EditAddressDialog2) target;
                // The posted task runs with the dialog 200 milliseconds after the click.
                MyApplication.ActivityProvider.getHandler().postDelayed(new io.sentry.android.core.d_2(3, editDialog), 200L);
                break;
            }
        }
    }
}
