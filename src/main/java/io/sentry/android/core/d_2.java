/*
 * Runs one of several UI actions, chosen by the int kind given at construction, on the object
 * stored alongside it. Kind 5 parses a JSON reply and shows a success or failure dialog. Kinds 4
 * to 1 act on a fragment, dialog or activity. Kind 0 throws, and every other kind opens a URL. The
 * stored object is cast to the type its kind expects, so a mismatched pair fails with
 * ClassCastException.
 */
package io.sentry.android.core;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.callbacks.ActivityActionRunnable2;
import app.databinding.CardBinding;
import app.databinding.ServiceRegisterBinding;
import app.push.ErrorReporter;
import app.task.CardFragment;
import app.task.NoOpRunnable;
import app.tracking.KeyboardUtils;
import app.ui.DialogHost;
import app.ui.EditAddressDialog2;
import app.ui.MessageDialog;

import io.sentry.Sentry;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

import org.json.JSONObject;

/**
 * Instances are immutable: both fields are final and set once by the constructor.
 */
public final class d_2 implements Runnable {
    // selects which action run() performs
    public final int c;

    // argument of the selected action
    public final Object d_4;

    public d_2(int n, final Object data) {
        this.c = n;
        this.d_4 = data;
    }

    @Override
    public final void run() {
        final int type = this.c;
        final Object data = this.d_4;
        switch (type) {
            case 5: {
                // For kind 5, data must be an Object[] whose first element's toString() yields
                // JSON text with success, message and data.result keys.
                Object[] array = (Object[])data;
                Intrinsics.checkNotNullParameter(array, "$args");
                try {
                    final JSONObject jsonObject = new JSONObject(array[0].toString());
                    final boolean boolean1 = jsonObject.getBoolean("success");
                    final String string = jsonObject.getString("message");
                    // When success is false, no dialog is shown and the case ends at the break.
                    if (boolean1) {
                        // A true data.result shows the success dialog. A false one shows the
                        // failure dialog, whose button runs a no-op.
                        if (jsonObject.getJSONObject("data").getBoolean("result")) {
                            final MessageDialog dialog = new MessageDialog();
                            dialog.setMessage("عملیات با موفقیت انجام شد");
                            dialog.setSuccessButton(new ActivityActionRunnable2(2), "فهمیدم");
                            dialog.show();
                            return;
                        }
                        final MessageDialog dialog = new MessageDialog();
                        dialog.setMessage("عملیات با شکست مواجه شد");
                        dialog.setFailureButton(new NoOpRunnable(1), "فهمیدم");
                        dialog.show();
                        return;
                    }
                }
                catch (Exception ex) {
                    // A malformed reply or a missing key makes the JSONObject getters throw
                    // JSONException. It is printed and sent to Sentry instead of reaching the
                    // caller.
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    return;
                }
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((Object)((CardFragment)data), "this$0");
                final CardBinding binding = ((CardFragment)data).binding;
                // A null binding means the view has not been set up yet, so this throws
                // UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Index 1 selects the flipper's second child.
                binding.flipper.setDisplayedChild(1);
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object)((EditAddressDialog2)data), "this$0");
                try {
                    ((EditAddressDialog2)data).getDialog().dismiss();
                }
                catch (Exception ex2) {
                    // A failed dismiss is printed, sent to Sentry and reported with a location
                    // label. The keyboard is still hidden afterwards.
                    ex2.printStackTrace();
                    Sentry.captureException(ex2);
                    ErrorReporter.reportError(ex2, "EditAddressDialog class, dismiss method");
                }
                KeyboardUtils.hideKeyboard();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object)((ServiceRegisterActivity)data), "this$0");
                Log.i(((ServiceRegisterActivity)data).logTag, "onResume: binding.llDownload");
                final ServiceRegisterBinding binding = ((ServiceRegisterActivity)data).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performClick runs the download view's click listener as if the user had tapped
                // it.
                binding.llDownload.performClick();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)((MainActivity)data), "this$0");
                ((MainActivity)data).finish();
                break;
            }
            case 0: {
                // Sentry Android SDK internals (sentry-android-core is not in this build). Nothing posts kind 0.
                throw new UnsupportedOperationException("Sentry Android SDK internals");
            }
            // Any kind outside 0 to 5, such as 6 or -1, treats data as a URL string.
            default: {
                Intrinsics.checkNotNullParameter((Object)((String)data), "$url");
                new DialogHost().openUrl((String)data);
                break;
            }
        }
    }
}
