/*
 * Holds a type code and one target object, and when run casts the target to the type its code
 * expects and performs a single UI or network step on it. Codes 1 to 5 act on an activity, dialog
 * or fragment: leaving a registration screen, opening support, closing an address dialog and the
 * keyboard, switching a pending-complaint flipper to child 3, or sending a send-link request for a
 * driver. The default branch treats the target as an argument array whose element 0 is a JSON
 * response and shows a success or failure dialog from it. Both fields are final, so an instance
 * repeats the same action each time it runs.
 */
package io.sentry.android.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.adapter.CallbackRunnable;
import app.databinding.FragmentPendingComplaintBinding;
import app.callbacks.SimpleActionRunnable;
import app.config2.Endpoints;
import io.sentry.Sentry;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import app.network.RequestBuilder;
import app.complaint.PendingComplaintFragment;
import app.servicedetail.DriverInfoFragment;
import app.tracking.KeyboardUtils;
import app.ui.EditAddressDialog;
import app.ui.MessageDialog;

import org.json.JSONObject;

// Runs one of several posted actions, chosen by the type code.
public final class c0_2 implements Runnable {
    /**
     * Selects the branch in run(). A code that reaches the default branch with a non-array target
     * makes the cast to Object[] fail with ClassCastException rather than being ignored.
     */
    public final int c;
    /**
     * The target's runtime type must match what the chosen branch casts it to, for example
     * ServiceRegisterActivity for code 1 or Object[] for the default branch.
     */
    public final Object d_4;

    /**
     * Both values are stored unchecked, so a mismatch between code and target only surfaces when
     * run() casts.
     */
    public c0_2(int type, Object target) {
        this.c = type;
        this.d_4 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.c;
        Object target = this.d_4;
        switch (type) {
            case 0:
                // Sentry Android SDK internals (sentry-android-core is not in this build). Nothing posts kind 0.
                throw new UnsupportedOperationException("Sentry Android SDK internals");
            case 1:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) target;
                boolean registerActive = ServiceRegisterActivity.isActive;
                // Fails fast with an exception when the captured activity is null, before
                // handleExit is reached.
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                serviceRegisterActivity.handleExit();
                return;
            case 2:
                SupportActivity supportActivity = (SupportActivity) target;
                boolean supportActive = SupportActivity.isForeground;
                Intrinsics.checkNotNullParameter(supportActivity, "this$0");
                Context context = MyApplication.appContext;
                // The preference flag picks the support flow. The new flow needs no id, while the
                // old one parses the stored support id as an int, so a stored id such as "abc"
                // makes Integer.parseInt throw NumberFormatException out of run().
                if (MyApplication.ActivityProvider.getPreferences().isNewSupport()) {
                    supportActivity.startNewSupport();
                    return;
                } else {
                    supportActivity.openSupport(Integer.parseInt(MyApplication.ActivityProvider.getPreferences().getSupportId()), false);
                    return;
                }
            case 3:
                EditAddressDialog editAddressDialog = (EditAddressDialog) target;
                Intrinsics.checkNotNullParameter(editAddressDialog, "this$0");
                editAddressDialog.dismissDialog();
                KeyboardUtils.hideKeyboard();
                return;
            case 4:
                PendingComplaintFragment pendingComplaintFragment = (PendingComplaintFragment) target;
                Intrinsics.checkNotNullParameter(pendingComplaintFragment, "this$0");
                // binding is read again before each use and null-checked each time; an unset view
                // binding throws UninitializedPropertyAccessException naming binding.
                FragmentPendingComplaintBinding binding = pendingComplaintFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The pull-to-refresh spinner is stopped before the flipper is switched to child
                // 3.
                binding.swipeRefresh.setRefreshing(false);
                FragmentPendingComplaintBinding binding2 = pendingComplaintFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.viewFlipper.setDisplayedChild(3);
                return;
            case 5:
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) target;
                int state = DriverInfoFragment.defaultState;
                Intrinsics.checkNotNullParameter(driverInfoFragment, "this$0");
                int carClassId = driverInfoFragment.carClassId;
                String driverMobile = driverInfoFragment.driverMobile;
                // Car class id and driver mobile are read from the fragment when run() executes,
                // not when this runnable was built. The fragment's sendLinkListener is attached
                // before send() so the response has a handler.
                RequestBuilder request = RequestBuilder.create(Endpoints.SEND_LINK_TO_DRIVER);
                request.putInt("carClassId", carClassId);
                request.putString("driverMobile", driverMobile);
                request.listener = driverInfoFragment.sendLinkListener;
                request.send();
                return;
            default:
                // Element 0 is only read inside the try below, so an empty array or a null element
                // 0 is caught there like a parse error.
                Object[] args = (Object[]) target;
                Intrinsics.checkNotNullParameter(args, "$args");
                try {
                    JSONObject jSONObject = new JSONObject(args[0].toString());
                    // A dialog is shown only when success is true; success=false returns with no
                    // dialog. data.result then chooses between the success and failure dialogs. A
                    // missing success, data or result key makes JSONObject throw into the catch.
                    if (jSONObject.getBoolean("success")) {
                        if (jSONObject.getJSONObject("data").getBoolean("result")) {
                            MessageDialog messageDialog = new MessageDialog();
                            messageDialog.setMessage("عملیات با موفقیت انجام شد");
                            messageDialog.setSuccessButton(new CallbackRunnable(3), "فهمیدم");
                            messageDialog.show();
                        } else {
                            MessageDialog messageDialog2 = new MessageDialog();
                            messageDialog2.setMessage("عملیات با شکست مواجه شد");
                            messageDialog2.setErrorButton(new SimpleActionRunnable(3), "فهمیدم");
                            messageDialog2.show();
                        }
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    return;
                }
        }
    }
}
