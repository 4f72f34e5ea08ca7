/*
 * Runnable whose type chooses both the class the target is cast to and the action: 0 closes a
 * ComplaintDialog2, 1 refreshes a ComplaintFragment, and every other value shows child 3 of a
 * ServiceListFragment's view flipper. A target of the wrong class for its type fails with
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class StateChangeTask implements Runnable {
    public final int type;
    public final Object target;

    public StateChangeTask(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                app.ui.ComplaintDialog2 ComplaintDialog2 = (app.ui.ComplaintDialog2) this.target;
                Intrinsics.checkNotNullParameter(ComplaintDialog2, "this$0");
                ComplaintDialog2.dismissDialog();
                break;
            case 1:
                complaint.ComplaintFragment ComplaintFragment = (complaint.ComplaintFragment) this.target;
                Intrinsics.checkNotNullParameter(ComplaintFragment, "this$0");
                ComplaintFragment.refresh();
                break;
            default:
                app.servicedetail.ServiceListFragment ServiceListFragment = (app.servicedetail.ServiceListFragment) this.target;
                Intrinsics.checkNotNullParameter(ServiceListFragment, "this$0");
                app.databinding.ServiceSearchBinding serviceSearch = ServiceListFragment.binding;
                // An unset binding raises Kotlin's uninitialized-property error naming binding,
                // not a NullPointerException.
                if (serviceSearch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                serviceSearch.viewFlipper.setDisplayedChild(3);
                break;
        }
    }
}
