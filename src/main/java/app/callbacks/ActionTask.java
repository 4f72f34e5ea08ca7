/*
 * Dispatches on the mode fixed at construction and casts the shared target field to the type that
 * mode expects, so a mismatched pair fails with a ClassCastException when run. Modes 0 to 5 act on
 * a screen, dialog or fragment. Mode 6 parses a server reply and reports it in a message dialog.
 * Every other value, negative ones included, takes the default branch and rebroadcasts a push
 * payload inside the process.
 */
package app.callbacks;

import io.sentry.Sentry;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.config2.Endpoints;
import ir.cybevik.operator.toosan.databinding.FragmentChatBinding;
import app.push.ErrorReporter;
import app.network.RequestBuilder;
import app.task.ChatFragment;
import app.tracking.KeyboardUtils;
import app.ui.LoadingDialogHelper;
import app.ui.LostThingsDialog;
import app.ui.MessageDialog;
import app.ui.ProgressDialog;
import app.ui.WaitDialog;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import org.json.JSONObject;

/**
 * Runs one of several actions on the given target, chosen by mode; the last mode
 * broadcasts the given push data locally.
 */
public final class ActionTask implements Runnable {
    /**
     * Typed by mode: ServiceRegisterActivity for 0, SupportActivity for 1, ProgressDialog for 2,
     * LostThingsDialog for 3, WaitDialog for 4, ChatFragment for 5, Object[] for 6 and String for
     * any other value.
     */
    public final Object target;
    public final int mode;

    public ActionTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ServiceRegisterActivity registerActivity = (ServiceRegisterActivity) target;
                boolean debugFlag = ServiceRegisterActivity.debugFlag;

                Context cont = MyApplication.appContext;
                // The online flag picks the branch. Online ends with an exit toast and a closed
                // loading dialog. Offline opens the loading dialog and sends a request whose reply
                // goes to the activity's onCityChange handler.
                if (MyApplication.AppComponents.getPreferences().isOnline()) {
                    String exitText = registerActivity.getString(R.string.exit);
                    MyApplication.AppComponents.showToast(0, exitText);
                    LoadingDialogHelper.dismiss();   // the one the queue confirmation opened
                } else {
                    LoadingDialogHelper.show("");
                    RequestBuilder builder = RequestBuilder.create(Endpoints.SERVICE_REQUEST);
                    builder.successHandler = registerActivity.onCityChange;
                    builder.addJson("", new JSONObject());
                    builder.send();
                }
                return;
            }
            case 1: {
                SupportActivity supportActivity = (SupportActivity) target;

                supportActivity.refresh();
                return;
            }
            case 2: {
                ProgressDialog progressDialog = (ProgressDialog) target;
                progressDialog.dismiss();
                // The dialog is dismissed before the keyboard is hidden, and mode 3 repeats the
                // same two steps for LostThingsDialog.
                KeyboardUtils.hideKeyboard();
                return;
            }
            case 3: {
                LostThingsDialog lostThingsDialog = (LostThingsDialog) target;
                lostThingsDialog.dismiss();
                KeyboardUtils.hideKeyboard();
                return;
            }
            case 4: {
                WaitDialog waitDialog = (WaitDialog) target;
                int defaultValue = WaitDialog.DEFAULT;
                waitDialog.getBinding().defaultOption.setChecked(true);
                return;
            }
            case 5: {
                ChatFragment chatFragment = (ChatFragment) target;
                FragmentChatBinding binding = chatFragment.binding;
                binding.flipper.setDisplayedChild(0);
                return;
            }
            // The target must be an Object[] whose first element's string form is JSON holding a
            // boolean "success" and a string "message". A parse error is logged and reported, and the loading dialog is hidden.
            case 6: {
                // The cast sits outside the try block, so a target that is not an Object[] escapes
                // as a ClassCastException. An empty array, a null first element or a missing key
                // all throw inside the try and reach the catch.
                Object[] args = (Object[]) this.target;
                LoadingDialogHelper.show("");

                try {
                    JSONObject response = new JSONObject(args[0].toString());
                    boolean success = response.getBoolean("success");
                    String message = response.getString("message");
                    // Both outcomes build the same non-cancelable dialog with the same label and
                    // no action. Only the button slot differs: negative for success, positive for
                    // failure.
                    if (success) {
                        MessageDialog dialog = new MessageDialog();
                        dialog.setMessage(message);
                        dialog.cancelable = false;
                        dialog.setNegativeButton(null, "باشه");
                        dialog.show();
                    } else {
                        MessageDialog dialog = new MessageDialog();
                        dialog.setMessage(message);
                        dialog.cancelable = false;
                        dialog.setPositiveButton(null, "باشه");
                        dialog.show();
                    }

                    LoadingDialogHelper.hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "ServiceDetailsFragment class, makeDisposalCallBack onResponse method");
                    LoadingDialogHelper.hideProgress();
                }
                return;
            }
            default: {
                // A target that is not a String fails the cast here. The payload travels as the
                // PUSH_DATA extra of a BroadCastPush intent sent through LocalBroadcastManager,
                // which reaches only receivers registered in this app's process.
                String pushData = (String) this.target;
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(MyApplication.appContext);
                Intent pushIntent = new Intent("BroadCastPush");
                pushIntent.putExtra("PUSH_DATA", pushData);
                broadcaster.sendBroadcast(pushIntent);
            }
        }
    }
}
