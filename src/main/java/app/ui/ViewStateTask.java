/*
 * Runnable whose type selects the class the target is cast to and the UI change made on it, so a
 * task built with a mismatched pair fails with ClassCastException. Type 0 dismisses a DialogHost's
 * dialog only while it is showing, 1 clears a ServiceFragment's busy flag, 2 returns a card
 * flipper to child 0, 3 moves a driver info flipper to child 3, and every other value returns a
 * service detail flipper to child 0.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateTask implements Runnable {
    public final int type;
    public final Object target;

    public ViewStateTask(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                app.ui.DialogHost DialogHost = (app.ui.DialogHost) this.target;
                Intrinsics.checkNotNullParameter(DialogHost, "this$0");
                // Checked first so a dialog that is already closed is not dismissed again.
                if (DialogHost.getDialog().isShowing()) {
                    DialogHost.getDialog().dismiss();
                    break;
                }
                break;
            case 1:
                app.task.ServiceFragment ServiceFragment = (app.task.ServiceFragment) this.target;
                Intrinsics.checkNotNullParameter(ServiceFragment, "this$0");
                ServiceFragment.busy = false;
                break;
            case 2:
                app.task.CardFragment CardFragment = (app.task.CardFragment) this.target;
                Intrinsics.checkNotNullParameter(CardFragment, "this$0");
                app.databinding.CardBinding binding = CardFragment.binding;
                // With no binding, Kotlin's uninitialized-property error for binding is raised
                // instead of a NullPointerException.
                if (binding != null) {
                    binding.viewFlipper.setDisplayedChild(0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                app.servicedetail.DriverInfoFragment DriverInfoFragment = (app.servicedetail.DriverInfoFragment) this.target;
                Intrinsics.checkNotNullParameter(DriverInfoFragment, "this$0");
                app.databinding.DriverInfoBinding driverInfo = DriverInfoFragment.binding;
                if (driverInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                driverInfo.viewFlipper.setDisplayedChild(3);
                break;
            default:
                // Reached by type 4 and by any other value not listed above, negative numbers
                // included.
                app.servicedetail.ServiceDetailFragment2 serviceDetailFragment = (app.servicedetail.ServiceDetailFragment2) this.target;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                app.databinding.ServiceDetailBinding binding2 = serviceDetailFragment.binding;
                if (binding2 != null) {
                    binding2.viewFlipper.setDisplayedChild(0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
