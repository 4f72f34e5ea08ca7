/*
 * Runs one of three response handlers, chosen by type, on JSON text passed as the first element of
 * args, and applies the result to the target screen. Type 0 sets status colors and flags on a
 * registration activity, type 1 reports a mistake submission result in a message dialog, and any
 * other type stores and shows a service on/off status. Each handler parses inside a try block, so
 * a malformed response or missing key is printed and sent to Sentry rather than thrown to whoever
 * runs the Runnable. The two-argument constructor fixes type 1 for a SetMistakeDialog, while the
 * three-argument one lets the caller pair type and target.
 */
package app.callbacks;

import androidx.core.content.ContextCompat;

import io.sentry.Sentry;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.config2.AppPreferences;
import app.core.DialogRunnable;
import app.databinding.ServiceRegisterBinding;
import app.push.ErrorReporter;
import app.task.ServiceFragment;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;
import app.ui.SetMistakeDialog;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import org.json.JSONObject;

public final class ResponseRunnable implements Runnable {
    // selects which response handler run() performs
    public final int type;
    public final Object target;
    /**
     * Callback arguments; only args[0] is read, as the response text.
     */
    public final Object[] args;

    public ResponseRunnable(SetMistakeDialog dialog, Object[] args) {
        this.type = 1;
        this.target = dialog;
        this.args = args;
    }

    /**
     * Argument order differs from the other constructor: args first, then target, then type.
     */
    public ResponseRunnable(Object[] args, Object target, int type) {
        this.type = type;
        this.args = args;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) this.target;
                Object[] arguments = this.args;
                Intrinsics.checkNotNullParameter(arguments, "$args");
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                try {
                    // String.valueOf turns a null first argument into the text "null", which is
                    // not a JSON object, so parsing fails and the catch takes it.
                    JSONObject jSONObject = new JSONObject(String.valueOf(arguments[0]));
                    boolean success = jSONObject.getBoolean("success");
                    // Requires a message key: getString throws JSONException when it is absent,
                    // which sends the response to the catch block.
                    jSONObject.getString("message");
                    if (success) {
                        JSONObject dataObject = jSONObject.getJSONObject("data");
                        int isDriver = dataObject.getInt("isDriver");
                        // The key must match the response spelling exactly as written here, or
                        // getInt throws.
                        int registerInAbsenceCar = dataObject.getInt("registerInAabsenceCar");
                        // Only isDriver 0 changes the screen; success false or any other isDriver
                        // value leaves it untouched. With registerInAabsenceCar 1 the status shows
                        // as a warning in orange; any other value shows an error in red, with
                        // data.msg kept in errorMessage.
                        if (isDriver == 0) {
                            if (registerInAbsenceCar == 1) {
                                serviceRegisterActivity.isFirstLoad = true;
                                ServiceRegisterBinding serviceRegisterBinding = serviceRegisterActivity.binding;
                                if (serviceRegisterBinding != null) {
                                    serviceRegisterBinding.statusLayout.setBackgroundResource(R.drawable.bg_warning);
                                    ServiceRegisterBinding serviceRegisterBinding2 = serviceRegisterActivity.binding;
                                    if (serviceRegisterBinding2 != null) {
                                        TextView textView = serviceRegisterBinding2.statusText;
                                        Context context = MyApplication.appContext;
                                        textView.setTextColor(ContextCompat.getColor(MyApplication.ActivityProvider.getAppContext(), R.color.colorOrange));
                                    } else {
                                        // An unassigned binding throws a RuntimeException here,
                                        // which the surrounding catch(Exception) also takes and
                                        // reports.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                serviceRegisterActivity.isFirstLoad = false;
                                String msg = dataObject.getString("msg");
                                Intrinsics.checkNotNullExpressionValue(msg, "dataObj.getString(\"msg\")");
                                serviceRegisterActivity.errorMessage = msg;
                                ServiceRegisterBinding serviceRegisterBinding3 = serviceRegisterActivity.binding;
                                if (serviceRegisterBinding3 != null) {
                                    serviceRegisterBinding3.statusLayout.setBackgroundResource(R.drawable.bg_error);
                                    ServiceRegisterBinding serviceRegisterBinding4 = serviceRegisterActivity.binding;
                                    if (serviceRegisterBinding4 != null) {
                                        TextView textView2 = serviceRegisterBinding4.statusText;
                                        Context context2 = MyApplication.appContext;
                                        textView2.setTextColor(ContextCompat.getColor(MyApplication.ActivityProvider.getAppContext(), R.color.colorRed));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                }
                return;
            case 1:
                SetMistakeDialog setMistakeDialog = (SetMistakeDialog) this.target;
                Intrinsics.checkNotNullParameter(setMistakeDialog, "this$0");
                Intrinsics.checkNotNullParameter(this.args, "$args");
                // The flipper returns to child 0 before parsing, so it is reset whether or not the
                // response parses.
                setMistakeDialog.getBinding().viewFlipper.setDisplayedChild(0);
                try {
                    JSONObject messageObject = new JSONObject(this.args[0].toString());
                    boolean success = messageObject.getBoolean("success");
                    String message = messageObject.getString("message");
                    if (success) {
                        MessageDialog messageDialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        messageDialog.setMessage(message);
                        // On success the positive button runs DialogRunnable with type 2 on this
                        // dialog; on failure only a negative button with no action is set.
                        messageDialog.setPositiveButton(new DialogRunnable(2, setMistakeDialog), "باشه");
                        messageDialog.show();
                    } else {
                        MessageDialog messageDialog2 = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        messageDialog2.setMessage(message);
                        messageDialog2.setNegativeButton(null, "باشه");
                        messageDialog2.show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    // Besides Sentry, the error goes to ErrorReporter with a label naming where it
                    // came from.
                    ErrorReporter.report(exception, "SetMistakeDialog class, onSetMistake method");
                }
                return;
            default:
                ServiceFragment serviceFragment = (ServiceFragment) this.target;
                Object[] serviceArgs = this.args;
                Intrinsics.checkNotNullParameter(serviceArgs, "$args");
                Intrinsics.checkNotNullParameter(serviceFragment, "this$0");
                // The loading dialog is dismissed before parsing, so it closes even when the
                // response is malformed.
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject statusObject = new JSONObject(String.valueOf(serviceArgs[0]));
                    if (statusObject.getBoolean("success")) {
                        JSONObject statusData = statusObject.getJSONObject("data");
                        // Requires data.service to be a JSON array; getJSONArray throws otherwise,
                        // and then no status is stored.
                        statusData.getJSONArray("service");
                        boolean status = statusData.getBoolean("status");
                        Context appContext = MyApplication.appContext;
                        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                        String str = preferences.serviceStatusKey;
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putBoolean(str, status);
                        // commit writes synchronously, so the saved status is in place before
                        // setServiceStatus updates the fragment.
                        editor.commit();
                        serviceFragment.setServiceStatus(status);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                }
                return;
        }
    }
}
