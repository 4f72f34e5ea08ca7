/*
 * Routes five click behaviours through one listener, choosing the body by kind and casting payload
 * to the type that body needs. Kind 1 places a test call to "998" through the ProgressDialog's
 * Linphone Core, but only while LinphoneService runs, then locks the dialog and flips it to its
 * second page. Kind 0 reloads addresses in ServiceRegisterActivity with field 3 active. Kind 3
 * reports option 3 to a search-filter listener. Kind 2 calls a() on its payload. Any other kind
 * gates a yes/no dialog on the service's status. Failures in the call path are reported, not
 * thrown.
 */
package app.callbacks;

import io.sentry.Sentry;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import app.servicedetail.ServiceDetailFragment;
import app.ui.MessageDialog;
import app.ui.ProgressDialog;
import app.ui.SearchFilterDialog;
import helpers.DialogFactory;
import app.util.ServiceStarter;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Address;
import org.linphone.core.CallParams;
import org.linphone.core.Core;

public final class CallClickListener2 implements View.OnClickListener {

    // selects which of the bodies in onClick() is executed
    public final int kind;

    /**
     * Cast in onClick() to s1_2 for kind 2, SearchFilterDialog.OptionListener for 3,
     * ProgressDialog for 1, ServiceRegisterActivity for 0, ServiceDetailFragment otherwise.
     */
    public final Object payload;

    public CallClickListener2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
        case 2: {
            io.sentry.s1_2 this$0 = (io.sentry.s1_2) payload;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.a();
            return;
        }
        case 3: {
            SearchFilterDialog.OptionListener f2 = (SearchFilterDialog.OptionListener) payload;
            // The listener is told of option 3 before the dialog is closed through the static
            // dismissDialog().
            f2.onOptionSelected(3);
            SearchFilterDialog.dismissDialog();

            return;
        }
        case 1: {
            ProgressDialog this$0 = (ProgressDialog) payload;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            try {
                Context context = MyApplication.context;
                // The test call needs LinphoneService running; otherwise only a toast about
                // joining the answering queue is shown, and the dialog stays as it was.
                if (!ServiceStarter.isServiceRunning(MyApplication.Companion.getContext(), LinphoneService.class)) {
                    MyApplication.Companion.showToast(0, "برای تست ارتباط لطفا در صف پاسخگویی تماس فعال شوید");
                }
                else {
                    Core obj = this$0.core;
                    // checkNotNull throws NullPointerException when core is null; the field is
                    // re-read and checked before each of its three uses.
                    Intrinsics.checkNotNull(obj);
                    Address address = obj.interpretUrl("998");
                    Intrinsics.checkNotNullExpressionValue(address, "core!!.interpretUrl(\"998\")");
                    obj = this$0.core;
                    Intrinsics.checkNotNull(obj);
                    CallParams params = obj.createCallParams(null);
                    Intrinsics.checkNotNullExpressionValue(params, "core!!.createCallParams(null)");
                    // Video is turned off, so the invite carries audio only.
                    params.enableVideo(false);
                    obj = this$0.core;
                    Intrinsics.checkNotNull(obj);
                    obj.inviteAddressWithParams(address, params);

                    // The dialed Address is kept on the dialog after the invite has been sent.
                    this$0.address = address;
                    this$0.getAlertDialog().setCancelable(false);
                    ((ImageView) this$0.getBinding().imgClose).setVisibility(8);
                    int displayedChild = 1;
                    ((ViewFlipper) this$0.getBinding().viewFlipper).setDisplayedChild(displayedChild);
                }
            }
            catch (Exception ee) {
                // Any exception, including the NullPointerException from a missing core, is
                // printed and sent to Sentry and is not rethrown; steps already done before the
                // failure stay done.
                ee.printStackTrace();
                Sentry.captureException(ee);
            }
            return;
        }
        case 0: {
            ServiceRegisterActivity f1 = (ServiceRegisterActivity) payload;
            boolean debugFlag = ServiceRegisterActivity.debugFlag;
            Intrinsics.checkNotNullParameter(f1, "this$0");
            // Field 3 is stored as active before loadAddresses runs, so the load sees it; the
            // stored destination JSON and the flag true are passed along.
            f1.activeAddressField = 3;
            String data = f1.destinationAddressJson;
            boolean fromSubmission = true;
            f1.loadAddresses(data, fromSubmission);
            return;
        }
        default: {

            ServiceDetailFragment f = (ServiceDetailFragment) payload;
            Intrinsics.checkNotNullParameter(f, "this$0");
            int completed = f.serviceModel.getStatus();

            // A status of 2 only produces a toast and returns; any other status reaches the
            // confirmation dialog.
            if (completed == 2) {

                Context context = MyApplication.context;
                String msg = "این سرویس در اختیار میباشد";
                MyApplication.Companion.showToast(1, msg);
                return;
            }

            String title = "آیا از در اختیار کردن این سفر اطمینان دارید؟";
            MessageDialog messageDialog = DialogFactory.create(title);

            // cancelable is cleared before show(), so the setting applies to the dialog as shown.
            messageDialog.cancelable = false;
            title = "بله";
            // The yes button is given b2_2 with kind 2 and this fragment; the no button gets a
            // null action.
            messageDialog.setPositiveButton(new io.sentry.b2_2(2, f), title);

            messageDialog.setNegativeButton(null, "خیر");
            messageDialog.show();

            return;
        }
        }
    }
}
