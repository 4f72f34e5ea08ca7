/*
 * Handles a JSON reply in args[0] for the owner set by the constructor: a SupportActivity leaving
 * the queue (type 0) or a ServiceDetailFragment2 (type 1). On success the activity path hides
 * progress, starts LinphoneService and AvaService, clears both queue flags in one commit, shows a
 * notice and calls onDeactivated. On failure it offers a retry through ActionTask. The fragment
 * path resets the status flipper and, on success, opens LockDriverDialog with the data array.
 * Errors are printed and sent to Sentry.
 */
package app.callbacks;

import android.content.SharedPreferences;

import app.config2.AppPreferences;
import app.databinding.ServiceDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import app.push.ErrorReporter;
import app.servicedetail.ServiceDetailFragment2;
import app.ui.LoadingDialogHelper;
import app.ui.LockDriverDialog;
import app.ui.MessageDialog;
import app.util.ServiceStarter;
import io.sentry.Sentry;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.push.AvaService;
import ir.cybevik.operator.services.LinphoneService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the server response for leaving the queue (type 0) or loading driver data (type 1).
 */
public final class SupportResponseRunnable implements Runnable {

    /**
     * Fixed to 0 or 1 by the constructors; run() treats any value other than 0 as the fragment
     * case.
     */
    public final int type;
    public final Object owner;
    /**
     * Only element 0 is read, as the reply text.
     */
    public final Object[] args;

    public SupportResponseRunnable(final ServiceDetailFragment2 serviceDetailFragment2, Object[] args) {
        this.type = 1;
        this.owner = serviceDetailFragment2;
        this.args = args;
    }

    /**
     * Selects type 0; its parameters are in the reverse order of the fragment constructor.
     */
    public SupportResponseRunnable(Object[] args, final SupportActivity supportActivity) {
        this.type = 0;
        this.args = args;
        this.owner = supportActivity;
    }


    @Override
    public final void run() {
        int i2 = this.type;
        switch (i2) {
            case 0:
                SupportActivity supportActivity2 = (SupportActivity) this.owner;
                Object[] objArr2 = this.args;
                Intrinsics.checkNotNullParameter(objArr2, "$args");
                Intrinsics.checkNotNullParameter(supportActivity2, "this$0");
                try {
                    LoadingDialogHelper.hideProgress();
                    // This branch uses toString() rather than String.valueOf, so a null args[0]
                    // throws NullPointerException, which the catch still reports.
                    JSONObject jSONObject = new JSONObject(objArr2[0].toString());
                    boolean b = jSONObject.getBoolean("success");
                    // message is read before success is tested, so it must be present even on
                    // success, where a fixed text is shown instead.
                    String msg = jSONObject.getString("message");
                    if (b) {
                        ServiceStarter.startService(MyApplication.Companion.getContext(), LinphoneService.class);
                        ServiceStarter.startService(MyApplication.Companion.getContext(), AvaService.class);
                        AppPreferences preferences = MyApplication.Companion.getPreferences();
                        // Both queue flags are written through the shared editor and saved in one
                        // synchronous commit.
                        String key = preferences.inQueueKey;
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putBoolean(key, false);
                        editor.putBoolean(preferences.supportQueueModeKey, false);
                        editor.commit();
                        MyApplication.Companion.showMessage(0,
                                "\u0634\u0645\u0627 \u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0632 \u0635\u0641 \u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f");
                        // onDeactivated runs after the flags are saved and the notice is shown.
                        supportActivity2.onDeactivated();
                    } else {
                        MessageDialog messageDialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(msg, "message");
                        messageDialog.setMessage(msg);
                        // The positive button retries with ActionTask 1 on this activity; the
                        // negative button gets a null action.
                        messageDialog.setPositive(new ActionTask(1, supportActivity2), "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
                        messageDialog.setNegative(null,
                                "\u0628\u0639\u062f\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u0645\u06cc\u06a9\u0646\u0645");
                        messageDialog.show();
                    }
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    Sentry.captureException(ex2);
                    // Besides going to Sentry, this failure is also sent to ErrorReporter with a
                    // fixed context label.
                    ErrorReporter.reportError(ex2, "SupportActivity class, setDeActivate method ");
                }
                return;

            default:
                ServiceDetailFragment2 serviceDetailFragment2 = (ServiceDetailFragment2) this.owner;
                Object[] objArr = this.args;
                Intrinsics.checkNotNullParameter(serviceDetailFragment2, "this$0");
                Intrinsics.checkNotNullParameter(objArr, "$args");
                try {
                    ServiceDetailBinding serviceDetailBinding = serviceDetailFragment2.binding;
                    // The binding is checked inside the try: if it is unset, the throw is caught
                    // and the catch's own check throws again out of run().
                    if (serviceDetailBinding != null) {
                        serviceDetailBinding.statusFlipper.setDisplayedChild(0);
                        JSONObject jsonObj = new JSONObject(String.valueOf(objArr[0]));
                        // A reply with success false only resets the flipper and shows nothing.
                        if (jsonObj.getBoolean("success")) {
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            LockDriverDialog lockDriverDialog = new LockDriverDialog();
                            String jsonStr = jsonArray.toString();
                            Intrinsics.checkNotNullExpressionValue(jsonStr, "dataArr.toString()");
                            // The data array is passed as JSON text, together with the fragment's
                            // driver id.
                            lockDriverDialog.showLockDriverDialog(serviceDetailFragment2.serviceModel.driverId, jsonStr);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } catch (Exception ex) {
                    // The flipper returns to child 0 here so that a parse failure or a missing
                    // data array still ends on that child.
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    ServiceDetailBinding serviceDetailBinding2 = serviceDetailFragment2.binding;
                    if (serviceDetailBinding2 != null) {
                        serviceDetailBinding2.statusFlipper.setDisplayedChild(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
