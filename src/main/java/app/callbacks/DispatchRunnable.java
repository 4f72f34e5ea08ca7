/*
 * A Runnable that acts on arg according to type: type 0 refreshes a SupportActivity, type 1 clears
 * the ready flag of a ServiceFragment, type 2 returns the status flipper of a
 * ServiceDetailFragment2 to child 0, and any other type executes arg as a RequestBuilder.
 */
package app.callbacks;

import app.databinding.ServiceDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import app.network.RequestBuilder;
import app.servicedetail.ServiceDetailFragment2;
import app.task.ServiceFragment;
import ir.cybevik.operator.activity.SupportActivity;

public final class DispatchRunnable implements Runnable {

    /**
     * Fixed at construction; any value other than 0 to 2 treats arg as a RequestBuilder.
     */
    public final int type;
    /**
     * Cast in run() to the class that the type expects.
     */
    public final Object arg;

    public DispatchRunnable(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SupportActivity supportActivity = (SupportActivity) this.arg;
                Intrinsics.checkNotNullParameter(supportActivity, "this$0");
                supportActivity.refresh();
                break;

            case 1:
                ServiceFragment serviceFragment = (ServiceFragment) this.arg;
                Intrinsics.checkNotNullParameter(serviceFragment, "this$0");
                // Only the field is changed; this branch does not redraw or start a request.
                serviceFragment.ready = false;
                break;

            case 2:
                ServiceDetailFragment2 detailFragment = (ServiceDetailFragment2) this.arg;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                // An unset binding throws UninitializedPropertyAccessException out of run()
                // instead of being skipped.
                final ServiceDetailBinding binding = detailFragment.binding;
                if (binding != null) {
                    binding.statusFlipper.setDisplayedChild(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;

            default:
                // A null arg reaches execute() without a check and throws NullPointerException.
                RequestBuilder requestBuilder = (RequestBuilder) this.arg;
                requestBuilder.execute();
        }
    }
}
