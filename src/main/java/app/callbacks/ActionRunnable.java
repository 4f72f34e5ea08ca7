/*
 * Packs four unrelated deferred actions into one Runnable, chosen by kind. Kind 0 shows a toast.
 * Kind 1 resets hasEditedFirst on an EditAddressDialog. Kind 2 stops the loading-image animation
 * of a DriverLocationFragment. Any other kind sends a request for an address by id on behalf of a
 * ServiceDetailFragment2. Each body casts payload to its own type without checking, so a payload
 * that does not match the kind throws ClassCastException.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.config2.Endpoints;
import databinding.FragmentDriverLocationBinding;
import app.network.RequestBuilder;
import app.servicedetail.ServiceDetailFragment2;
import app.task.DriverLocationFragment;
import app.ui.EditAddressDialog;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;

public final class ActionRunnable implements Runnable {

    // selects which of the bodies in run() is executed
    public final int kind;

    /**
     * Cast inside run() to the type the kind expects: a String for 0, EditAddressDialog for 1,
     * DriverLocationFragment for 2, ServiceDetailFragment2 otherwise.
     */
    public final Object payload;

    public ActionRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            String toastMessage = (String) payload;

            int sequenceNumber = MainActivity.sequenceNumber;
            Intrinsics.checkNotNullParameter(toastMessage, "$toastMessage");
            Context context = MyApplication.context;
            MyApplication.Companion.showToast(1, toastMessage);
            return;
        }
        case 1: {
            EditAddressDialog this$0 = (EditAddressDialog) payload;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.hasEditedFirst = false;
            return;
        }
        case 2: {
            DriverLocationFragment this$0 = (DriverLocationFragment) payload;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            FragmentDriverLocationBinding obj = this$0.binding;
            // binding is read as a late-initialized property: while it is still null, the
            // intrinsic throws UninitializedPropertyAccessException, so the throw null after it is
            // never reached.
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            obj.imgLoading.clearAnimation();
            return;
        }
        default: {

            ServiceDetailFragment2 this$0 = (ServiceDetailFragment2) payload;
            int defaultIndex = ServiceDetailFragment2.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The service model's id is what fills the request's addressId parameter.
            int serviceId = this$0.serviceModel.getId();

            RequestBuilder request = RequestBuilder.create(Endpoints.ADDRESS_BY_ID);
            request.addInt("addressId", serviceId);

            // The response handler is assigned before send() is called.
            request.callback = this$0.retryCallback;
            request.send();
            return;
        }
        }
    }
}
