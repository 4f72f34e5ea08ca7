/*
 * Runs one of four small actions, chosen by tag, each on a different object held in target. The
 * actions switch a status dialog's view, request a trip, reset a service detail screen's flipper,
 * or report success to a sync listener. Each branch casts target, so the tag must match the type
 * of object given to the constructor.
 */
package app.ui;

import app.config2.Endpoints;
import app.databinding.FragmentBinding;
import app.network.RequestBuilder;
import app.servicedetail.ServiceDetailFragment;
import app.task.ServiceFragment;
import sync.ServerDataSync;
import kotlin.jvm.internal.Intrinsics;

public final class UiTask implements Runnable {

    public final int tag;

    public final Object target;

    public UiTask(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                StatusDialog.StatusCallback target = (StatusDialog.StatusCallback) this.target;
                // Reaches the status dialog through the callback's outer-dialog reference and
                // shows flipper child 3.
                target.this$0.binding.flipper.setDisplayedChild(3);
                return;
            }
            case 1: {
                ServiceFragment target = (ServiceFragment) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                RequestBuilder builder = RequestBuilder.create(Endpoints.TRIP_ENDPOINT);
                builder.callback = target.callback;
                // The reply is the queue without the rejected trip: the tables are replaced by it.
                target.clearBeforeSync = true;
                // The trip id is the mongoId of the latest stored determination. clearBeforeSync
                // is set first, so it stays set even if this lookup throws.
                builder.putString("tripId", target.database.determinationDao().getLatestDetermination().mongoId);
                builder.execute();
                return;
            }
            case 2: {
                ServiceDetailFragment target = (ServiceDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                FragmentBinding binding = target.binding;
                if (binding != null) {
                    binding.flipper.setDisplayedChild(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                // Every tag other than 0, 1 and 2, negative ones included, lands here and reports
                // true.
                ServerDataSync target = (ServerDataSync) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.getListener().onResult(true);
                return;
            }
        }
    }
}
