/*
 * Processes a JSON reply in args[0] for one of two owners, fixed by the constructor used: a
 * ServiceRegisterActivity for type 0 or a RegisterComplaintDialog for type 1. Each path first
 * clears its waiting state, either the progress helper or the content flipper, then reads success
 * and message and shows a MessageDialog. On success the activity path also removes both call-state
 * listeners from linphoneCore, clears the listener, SIP and service flags, starts LinphoneService
 * and AvaService and updates the status colours. Errors are printed, sent to Sentry and the
 * waiting state is cleared again.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;
import app.ui.RegisterComplaintDialog;
import app.util.ServiceStarter;
import io.sentry.Sentry;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.push.AvaService;
import ir.cybevik.operator.services.LinphoneService;

import org.json.JSONObject;

/**
 * Handles the server response for leaving the queue (type 0) or registering a complaint (type 1).
 */
public final class ServerResponseRunnable implements Runnable {

    /**
     * Set only by the constructors, to 0 or 1; run() treats every value other than 0 as the
     * complaint case.
     */
    public final int type;
    /**
     * Element 0 holds the reply; String.valueOf turns a null element into the text null, which
     * fails JSON parsing and ends in the catch.
     */
    public final Object[] args;
    /**
     * The activity or the complaint dialog, matching the type chosen by the constructor.
     */
    public final Object owner;

    public ServerResponseRunnable(final ServiceRegisterActivity serviceRegisterActivity, final Object[] args) {
        type = 0;
        this.args = args;
        owner = serviceRegisterActivity;
    }

    public ServerResponseRunnable(final RegisterComplaintDialog registerComplaintDialog, final Object[] args) {
        type = 1;
        owner = registerComplaintDialog;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (type) {
            default: {
                RegisterComplaintDialog registerComplaintDialog = (RegisterComplaintDialog) owner;
                Intrinsics.checkNotNullParameter(registerComplaintDialog, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");
                try {
                    // The flipper returns to child 0 before parsing; the catch repeats this so
                    // that a bad reply still leaves it on child 0.
                    registerComplaintDialog.getBinding().contentFlipper.setDisplayedChild(0);
                    final JSONObject jSONObject = new JSONObject(String.valueOf(args[0]));
                    final boolean b = jSONObject.getBoolean("success");
                    // message is required in both outcomes; a reply without it throws
                    // JSONException into the catch.
                    final String msg = jSONObject.getString("message");
                    if (b) {
                        final MessageDialog messageDialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(msg, "message");
                        messageDialog.setMessage(msg);
                        // SimpleActionRunnable 1 falls to its default and does nothing; the
                        // message dialog is shown before dismiss2 closes the complaint dialog.
                        messageDialog.setPositive(new SimpleActionRunnable(1), "\u0628\u0627\u0634\u0647");
                        messageDialog.show();
                        registerComplaintDialog.dismiss2();
                    } else {
                        MessageDialog messageDialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(msg, "message");
                        messageDialog.setMessage(msg);
                        // On failure the message is shown on a negative button whose
                        // VoidActionRunnable does nothing, and the complaint dialog stays open.
                        messageDialog.setNegative(new VoidActionRunnable(2), "\u0628\u0627\u0634\u0647");
                        messageDialog.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    registerComplaintDialog.getBinding().contentFlipper.setDisplayedChild(0);
                }
                return;
            }

            case 0: {
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) owner;
                Intrinsics.checkNotNullParameter(args, "$args");
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                try {
                    // Progress is hidden before parsing and again in the catch, so a malformed
                    // reply still hides it.
                    LoadingDialogHelper.hideProgress();
                    final JSONObject jSONObject = new JSONObject(String.valueOf(args[0]));
                    final boolean b = jSONObject.getBoolean("success");
                    final String msg2 = jSONObject.getString("message");
                    if (b) {
                        // linphoneCore is checked before each removal, so a missing core skips
                        // both removals without failing.
                        if (serviceRegisterActivity.linphoneCore != null) {
                            serviceRegisterActivity.linphoneCore.removeListener(serviceRegisterActivity.callStateListener2);
                        }
                        if (serviceRegisterActivity.linphoneCore != null) {
                            serviceRegisterActivity.linphoneCore.removeListener(serviceRegisterActivity.callStateListener);
                        }
                        // The listener is off: entering the queue again (UiUpdateRunnable) adds it anew.
                        MyApplication.Companion.getPreferences().setLinphoneListenerAdded(false);
                        // SIP is marked disabled before the two services are started; the service
                        // flag is cleared afterwards, before the colours are updated.
                        MyApplication.Companion.getPreferences().setSipEnabled(false);
                        ServiceStarter.startService(MyApplication.Companion.getContext(), LinphoneService.class);
                        ServiceStarter.startService(MyApplication.Companion.getContext(), AvaService.class);
                        MyApplication.Companion.getPreferences().setServiceEnabled(false);
                        serviceRegisterActivity.updateStatusColors();
                        final MessageDialog messageDialog2 = new MessageDialog();
                        messageDialog2.setMessage("\u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0632 \u0635\u0641 \u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f");
                        // The runnables on both dialog buttons, VoidActionRunnable 0 here and
                        // EmptyActionRunnable 0 below, do nothing when run.
                        messageDialog2.setPositive(new VoidActionRunnable(0), "\u0628\u0627\u0634\u0647");
                        messageDialog2.show();
                    } else {
                        final MessageDialog messageDialog3 = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(msg2, "message");
                        messageDialog3.setMessage(msg2);
                        messageDialog3.setNegative(new EmptyActionRunnable(0), "\u0628\u0627\u0634\u0647");
                        messageDialog3.show();
                    }
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                    Sentry.captureException(ex4);
                    LoadingDialogHelper.hideProgress();
                }
                return;
            }
        }
    }
}
