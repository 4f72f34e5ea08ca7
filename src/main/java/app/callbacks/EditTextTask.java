/*
 * Small UI tasks picked by kind: move an EditText's cursor to the end, refresh a complaint dialog,
 * switch a complaint fragment's flipper, or start cancelling a pending service. In the cancel
 * branch, the flipper is switched first and the request is sent with the fragment's callback
 * attached, so that callback handles the reply.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import app.databinding.ComplaintBinding;
import complaint.ComplaintFragment;
import app.config2.Endpoints;
import app.mivonix.PendingMivoNixFragment;
import app.network.RequestBuilder;
import app.ui.ComplaintDialog2;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

/**
 * The kind picks the branch, and the target must match that branch's cast. Any kind above 2 treats
 * the target as a PendingMivoNixFragment.
 */
public final class EditTextTask implements Runnable {
    public final int kind;
    /**
     * A null target fails the null check in kinds 1 and above. In kind 0 it gets through the cast
     * and then throws on use.
     */
    public final Object target;

    public EditTextTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                View view = (View) target;
                boolean isRunning = ServiceRegisterActivity.isRunning;
                // The View must really be an EditText, or the cast throws.
                EditText editText = (EditText) view;
                // Move the cursor to the end of the text.
                editText.setSelection(editText.getText().length());
                return;
            case 1:
                ComplaintDialog2 complaintDialog2 = (ComplaintDialog2) target;
                Intrinsics.checkNotNullParameter(complaintDialog2, "this$0");
                complaintDialog2.update();
                return;
            case 2:
                ComplaintFragment complaintFragment = (ComplaintFragment) target;
                Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                ComplaintBinding complaintBinding = complaintFragment.binding;
                if (complaintBinding != null) {
                    // Shows the flipper's third child (index 2).
                    complaintBinding.viewFlipper.setDisplayedChild(2);
                    return;
                } else {
                    // Thrown when the fragment's binding was never set; the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PendingMivoNixFragment pendingMivoNixFragment = (PendingMivoNixFragment) target;
                int defaultState = PendingMivoNixFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(pendingMivoNixFragment, "this$0");
                // The flipper is switched to child 1 before the request goes out.
                pendingMivoNixFragment.getBinding().viewFlipper.setDisplayedChild(1);
                RequestBuilder request = RequestBuilder.create(Endpoints.CANCEL_SERVICE);
                request.addParam("serviceId", pendingMivoNixFragment.callData.serviceId);
                // The cancel reason id is always 1 in this branch.
                request.addParam("reasonCancelId", 1);
                // The callback is set before send so the fragment's handler is attached when the
                // reply comes back.
                request.callback = pendingMivoNixFragment.cancelCallback;
                request.send();
                return;
        }
    }
}
