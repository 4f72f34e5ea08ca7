/*
 * Resets screen state by kind: kinds 0 and 1 move a view flipper back to its first child, on the
 * main activity or the lock dialog, and any other kind hides the driver info loading view. The
 * target is cast to the type that kind expects.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DriverInfoBinding;
import ir.cybevik.operator.activity.MainActivity;
import app.servicedetail.DriverInfoFragment;
import app.ui.LockDriverDialog;

public final class MainHideTask implements Runnable {
    /**
     * 0 targets MainActivity, 1 targets LockDriverDialog, and any other value targets
     * DriverInfoFragment.
     */
    public final int kind;
    public final Object target;

    public MainHideTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Index 0 is the flipper's first child.
                mainActivity.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            case 1:
                LockDriverDialog lockDriverDialog = (LockDriverDialog) target;
                Intrinsics.checkNotNullParameter(lockDriverDialog, "this$0");
                lockDriverDialog.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            default:
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) target;
                Intrinsics.checkNotNullParameter(driverInfoFragment, "this$0");
                DriverInfoBinding driverInfoBinding = driverInfoFragment.binding;
                // A null binding means the fragment's view has not been bound yet; the helper then
                // throws.
                if (driverInfoBinding != null) {
                    // 8 is View.GONE, so the loading view is hidden and takes no space in the
                    // layout.
                    driverInfoBinding.loadingView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
