package app.callbacks;

import app.databinding.DriverInfoBinding;
import ir.cybevik.operator.activity.MainActivity;
import app.servicedetail.DriverInfoFragment;
import app.ui.LockDriverDialog;

/**
 * Kind 0 returns MainActivity's flipper to its first child, and kind 1 does the same for
 * LockDriverDialog. Any other kind hides DriverInfoFragment's loading view.
 */
public final class MainHideTask implements Runnable {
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
                r5.b_2.e("this$0", mainActivity);
                mainActivity.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            case 1:
                LockDriverDialog lockDriverDialog = (LockDriverDialog) target;
                r5.b_2.e("this$0", lockDriverDialog);
                lockDriverDialog.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            default:
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) target;
                r5.b_2.e("this$0", driverInfoFragment);
                DriverInfoBinding driverInfoBinding = driverInfoFragment.binding;
                if (driverInfoBinding != null) {
                    // 8 is View.GONE. A null binding throws below instead.
                    driverInfoBinding.loadingView.setVisibility(8);
                    return;
                } else {
                    r5.b_2.h("binding");
                    throw null;
                }
        }
    }
}
