package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import ir.cybevik.operator.activity.MainActivity;

import complaint.ComplaintFragment;
import app.ui.ComplaintDialog;
import app.ui.RecentOperatorCallsDialog;
import app.ui.HireDialog;
import app.ui.LoadingDialogHelper;
import app.databinding.ComplaintBinding;

/**
 * Runnable whose kind selects one of five UI actions. Target is cast without checking, and any
 * kind above 3 takes the complaint fragment branch.
 */
public final class MainActionTask implements Runnable {
    public final Object target;
    // selects which action run() performs on the target
    public final int kind;

    public MainActionTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = MainActivity.sequenceNumber;
                r5.b_2.e("this$0", mainActivity);
                // Opens the system all-files-access settings page for this app's own package.
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                c.c_2 contract = new c.c_2();
                e0.c_2 callback = new e0.c_2();
                // The key ends with a counter that advances on every run, for example
                // "activity_rq#0" and then "activity_rq#1", so keys never repeat.
                String key = "activity_rq#" + mainActivity.i.getAndIncrement();
                mainActivity.j.c(key, mainActivity, contract, callback).l(intent);
                return;
            case 1:
                HireDialog hireDialog = (HireDialog) obj;
                r5.b_2.e("this$0", hireDialog);
                hireDialog.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            case 2:
                RecentOperatorCallsDialog connectionDialog = (RecentOperatorCallsDialog) obj;
                r5.b_2.e("this$0", connectionDialog);
                connectionDialog.getBinding().viewFlipper.setDisplayedChild(3);
                return;
            case 3:
                ComplaintDialog complaintDialog = (ComplaintDialog) obj;
                r5.b_2.e("this$0", complaintDialog);
                // The loading dialog is closed before the dialog's flipper returns to child 0.
                LoadingDialogHelper.dismiss();
                complaintDialog.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            default:
                ComplaintFragment complaintFragment = (ComplaintFragment) obj;
                r5.b_2.e("this$0", complaintFragment);
                // Mode 3 shows content child 2; every other mode shows child 0.
                if (complaintFragment.mode == 3) {
                    ComplaintBinding complaintBinding = complaintFragment.binding;
                    if (complaintBinding != null) {
                        complaintBinding.contentFlipper.setDisplayedChild(2);
                        return;
                    } else {
                        r5.b_2.h("binding");
                        throw null;
                    }
                }
                ComplaintBinding complaintBinding2 = complaintFragment.binding;
                if (complaintBinding2 != null) {
                    complaintBinding2.contentFlipper.setDisplayedChild(0);
                    return;
                } else {
                    r5.b_2.h("binding");
                    throw null;
                }
        }
    }
}
