/*
 * Runs deferred UI work for several screens as a Runnable: the kind number picks a branch, owner
 * is cast to the screen that branch expects, and payload holds that branch's input. Most branches
 * take a response string from the first element of an Object[] payload and parse it as JSON.
 * Depending on its success flag, they then update views, preferences or dialogs. Parsing and view
 * errors in those branches are caught and sent to Sentry, so a malformed response leaves the
 * screen as it was instead of crashing. Kinds 0 through 5 have their own branches, and any other
 * value is treated as a failed request whose payload is the message to show.
 */
package app.callbacks;

import io.sentry.Sentry;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.config2.AppPreferences;
import app.push.ErrorReporter;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.ui.DialogHost;
import app.ui.LoadingDialogHelper;
import app.ui.LockDriverDialog;
import app.ui.MessageDialog;
import app.ui.RegisterComplaintDialog;
import app.network.RequestBuilder;
import app.util.Formatter;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import startup.StartupChecker;
import app.databinding.DriverInfoBinding;
import app.databinding.ServiceDetailBinding;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RunnableDispatcher
        implements Runnable
{
    /**
     * The screen or object the chosen branch acts on. It is cast without a type check, so it must
     * match kind.
     */
    public final Object owner;
    /**
     * Selects the branch in run; any value outside 0 to 5 reaches the request-failure branch.
     */
    public final int kind;
    /**
     * Depending on kind, either an Object[] whose first element is the server response, or a
     * String holding a url or a message. The casts in run assume the matching shape.
     */
    public final Serializable payload;

    @Override
    public final void run() {
        MessageDialog dialog;
        Object[] args;
        String da;
        switch (this.kind) {

            // MainActivity: store and show the account charge
            case 0: {
                MainActivity ma = (MainActivity) this.owner;
                args = (Object[]) this.payload;
                Intrinsics.checkNotNullParameter((Object)ma, "this$0");
                Intrinsics.checkNotNullParameter((Object)args, "$args");
                // The flipper returns to its first child before parsing, so it is reset even when
                // the response is malformed.
                ma.getBinding().flipper.setDisplayedChild(0);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(args[0]));
                    // Only a true success flag updates the charge. A false flag leaves the stored
                    // and shown values unchanged and shows no message.
                    if (jsonObject.getBoolean("success")) {
                        String string = jsonObject.getJSONObject("data").getString("charge");
                        AppPreferences preferences = MyApplication.Companion.getPreferences();
                        Intrinsics.checkNotNullExpressionValue(string, "charge");
                        // The charge string is written with commit, which writes synchronously,
                        // and is then read back through getCharge for display.
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putString(preferences.keyCharge, string);
                        editor.commit();
                        // The stored charge is formatted as an amount and its digits are localised
                        // before it is shown.
                        ma.getBinding().txtCharge.setText(Formatter.localizeDigits(Formatter.formatAmount(MyApplication.Companion.getPreferences().getCharge())));
                    }
                }   catch (Exception ex) {
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                }
                return;
            }

            // SupportActivity: result of entering the queue
            case 1: {
                args = (Object[]) this.payload;
                SupportActivity sa = (SupportActivity) this.owner;
                Intrinsics.checkNotNullParameter((Object)args, "$args");
                Intrinsics.checkNotNullParameter((Object)sa, "this$0");
                try {
                    // The loading dialog is dismissed first, so it closes on success, on failure
                    // and on a parse error.
                    LoadingDialogHelper.dismiss();
                    JSONObject response = new JSONObject(args[0].toString());
                    boolean success = response.getBoolean("success");
                    // message is read even on success, so a response without it throws and goes to
                    // the catch instead of entering the queue.
                    String message = response.getString("message");
                    if (success) {
                        // On success, the startup checker starts waiting for a service with an
                        // ActivityUiRunner for this activity. The active and queue-mode flags are
                        // then committed together.
                        new StartupChecker().waitForService(new ActivityUiRunner(sa));
                        AppPreferences preferences = MyApplication.Companion.getPreferences();
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putBoolean(preferences.keyActive, true);
                        editor.putBoolean(preferences.supportQueueModeKey, true);
                        editor.commit();
                        MyApplication.Companion.showMessage(0, "شما باموفقیت وارد صف شدید");
                        sa.updateQueueState();
                    } else {
                        dialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        dialog.setMessage(message);
                        // Retry runs DispatchRunnable kind 0 on the activity; the second button
                        // carries no action.
                        dialog.setPositive((Runnable)new DispatchRunnable(0, (Object)sa), "تلاش مجدد");
                        dialog.setNegative(null, "بعدا امتحان میکنم");
                        dialog.show();
                    }
                }   catch (Exception ex) {
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    // Errors in this branch go to ErrorReporter as well as to Sentry.
                    ErrorReporter.reportError(ex, " SupportActivity class, setActivate method ");
                }
                return;
            }

            case 2: {
                DialogHost dh = (DialogHost) this.owner;
                da = (String) this.payload;
                Intrinsics.checkNotNullParameter((Object)dh, "this$0");
                Intrinsics.checkNotNullParameter((Object)da, "$url");
                // Loads the url carried in the payload into the dialog host.
                dh.loadUrl(da);
                return;
            }

            case 3: {
                LockDriverDialog ld = (LockDriverDialog) this.owner;
                args = (Object[]) this.payload;
                Intrinsics.checkNotNullParameter((Object)ld, "this$0");
                Intrinsics.checkNotNullParameter((Object)args, "$args");
                try {
                    // The flipper is reset inside the try and again in the catch, so it returns to
                    // its first child even when parsing fails.
                    ld.getBinding().flipper.setDisplayedChild(0);
                    JSONObject s1 = new JSONObject(String.valueOf(args[0]));
                    boolean success = s1.getBoolean("success");
                    String message = s1.getString("message");
                    // On success, the server message is shown with an acknowledge action and the
                    // lock dialog is closed. On failure, the message is shown and the lock dialog
                    // stays open.
                    if (success) {
                        dialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        dialog.setMessage(message);
                        dialog.setPositive((Runnable)new EmptyActionRunnable(2), "باشه");
                        dialog.show();
                        ld.dismissDialog();
                    } else {
                        dialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        dialog.setMessage(message);
                        // The failure dialog uses AudioPermissionRunnable kind 1 as its only
                        // button action.
                        dialog.setNegative((Runnable)new AudioPermissionRunnable(1), "باشه");
                        dialog.show();
                    }
                }   catch (Exception ex) {
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    ld.getBinding().flipper.setDisplayedChild(0);
                }
                return;
            }

            // DriverInfoFragment: show the found driver
            case 4: {
                Object[] responseArgs = (Object[]) this.payload;
                DriverInfoFragment dif = (DriverInfoFragment) this.owner;
                Intrinsics.checkNotNullParameter((Object) responseArgs, "$args");
                Intrinsics.checkNotNullParameter((Object) dif, "this$0");
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(responseArgs[0]));
                    if (jsonObject1.getBoolean("success")) {
                        JSONArray dataArr = jsonObject1.getJSONArray("data");
                        // Only the first element of data is used; an empty array leaves the info
                        // layout and all fields unchanged.
                        if (dataArr.length() >= 1) {
                            JSONObject dataObj = dataArr.getJSONObject(0);
                            DriverInfoBinding b2 = dif.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // 0 is View.VISIBLE, so the layout is shown before the fields are
                            // filled.
                            b2.infoLayout.setVisibility(0);

                            String dataStr = dataObj.toString();
                            Intrinsics.checkNotNullExpressionValue((Object) dataStr, "dataObj.toString()");
                            // driverInfo is stored before the remaining fields are read. If a
                            // later field is missing, driverInfo is already updated while the text
                            // views are not.
                            dif.driverInfo = dataStr;

                            b2 = dif.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The name is the first and last names joined by one space.
                            b2.txtName.setText(dataObj.getString("firstName") + " " + dataObj.getString("lastName"));

                            b2 = dif.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The numeric id is converted to text and its digits are localised.
                            b2.txtId.setText(Formatter.localizeDigits(String.valueOf(dataObj.getInt("id"))));

                            dataObj.getInt("id");

                            String string1 = dataObj.getString("mobile");
                            Intrinsics.checkNotNullExpressionValue((Object) string1, "dataObj.getString(\"mobile\")");
                            // The mobile number and carClassId are stored on the fragment rather
                            // than shown.
                            dif.driverMobile = string1;

                            dif.carClassId = dataObj.getInt("carClassId");
                            String s1, s2;
                            // Both flags 0 give the inactive text. Otherwise isRegister 1
                            // overrides isEnter 1, so isEnter 1 with isRegister 1 shows the
                            // registered text. Other combinations, such as isEnter 2 with
                            // isRegister 0, leave the status empty.
                            if (dataObj.getInt("isEnter") == 0 && dataObj.getInt("isRegister") == 0) {
                                dataStr = "راننده فعال نیست";
                            } else {
                                dataStr = "";
                                if (dataObj.getInt("isEnter") == 1) {
                                    s1 = "راننده ثبت محدوده نیست";
                                    dataStr = s1;
                                }
                                if (dataObj.getInt("isRegister") == 1) {
                                    s2 = "راننده ثبت محدوده است";
                                    dataStr = s2;
                                }
                            }
                            b2 = dif.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            b2.txtStatus.setText(dataStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "ServiceSearchFragment class, getDriverInfo onResponse method");
                }
                return;
            }

            case 5: {
                args = (Object[]) this.payload;
                ServiceDetailFragment2 sdf = (ServiceDetailFragment2) this.owner;
                Intrinsics.checkNotNullParameter((Object)sdf, "this$0");
                Intrinsics.checkNotNullParameter((Object)args, "$args");
                try {
                    ServiceDetailBinding b3 = sdf.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The flipper is reset before parsing and again in the catch.
                    b3.flipper.setDisplayedChild(0);
                    JSONObject jsonObject2 = new JSONObject(String.valueOf(args[0]));
                    // On success, the whole data array is passed as text to a new complaint
                    // dialog, together with the fragment's service model and false as the first
                    // argument.
                    if (jsonObject2.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject2.getJSONArray("data");
                        RegisterComplaintDialog cd = new RegisterComplaintDialog();

                        String jsonStr = jsonArray.toString();
                        Intrinsics.checkNotNullExpressionValue((Object) jsonStr, "dataArr.toString()");
                        cd.show2(false, jsonStr, sdf.serviceModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ServiceDetailBinding b3 = sdf.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    b3.flipper.setDisplayedChild(0);
                }
                return;
            }

            // RequestBuilder: a failed request offers a retry
            default: {
                // This branch has no null checks; the payload is the failure message shown to the
                // user.
                RequestBuilder rb = (RequestBuilder) this.owner;
                String s0 = (String) this.payload;

                dialog = new MessageDialog();
                dialog.setMessage(s0);
                dialog.setNegative((Runnable)new EmptyActionRunnable(4), "بستن");
                // Retry runs DispatchRunnable kind 3 on the same RequestBuilder, and close runs
                // EmptyActionRunnable kind 4.
                dialog.setPositive((Runnable)new DispatchRunnable(3, (Object)rb), "تلاش مجدد");
                dialog.show();
                return;
            }
        }
    }
    /**
     * Takes the args array as the payload. Its parameter order differs from the other constructor,
     * with kind last in both.
     */
    public RunnableDispatcher(Object[] args, Object target, int kind) {
        this.kind = kind;
        this.payload = args;
        this.owner = target;
    }

    /**
     * General form for a String or other Serializable payload, as used by the url and
     * failure-message branches.
     */
    public RunnableDispatcher(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = target;
        this.payload = payload;
    }


}
