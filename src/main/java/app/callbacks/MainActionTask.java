/*
 * Runs one of five UI actions chosen by the constructor int, casting the stored target to the
 * matching screen type. Kind 0 opens the system all-files-access settings for this app through the
 * activity's result launcher. Kinds 1 to 3 reset dialog view flippers, with kind 3 first
 * dismissing the loading dialog. Any other kind switches a complaint fragment's content flipper
 * according to its mode.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

import ir.cybevik.operator.activity.MainActivity;

import complaint.ComplaintFragment;
import app.ui.ComplaintDialog;
import app.ui.RecentOperatorCallsDialog;
import app.ui.HireDialog;
import app.ui.LoadingDialogHelper;
import app.databinding.ComplaintBinding;

public final class MainActionTask implements Runnable {
    /**
     * Object the action works on; its type must match the cast chosen by kind, or run() throws
     * ClassCastException.
     */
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
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                // Uri.fromParts yields package:<package name>, which points the settings screen at
                // this app.
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                mainActivity.getFilesAccessLauncher().launch(intent);
                return;
            case 1:
                HireDialog hireDialog = (HireDialog) obj;
                Intrinsics.checkNotNullParameter(hireDialog, "this$0");
                hireDialog.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            case 2:
                RecentOperatorCallsDialog connectionDialog = (RecentOperatorCallsDialog) obj;
                Intrinsics.checkNotNullParameter(connectionDialog, "this$0");
                connectionDialog.getBinding().viewFlipper.setDisplayedChild(3);
                return;
            case 3:
                ComplaintDialog complaintDialog = (ComplaintDialog) obj;
                Intrinsics.checkNotNullParameter(complaintDialog, "this$0");
                // The loading dialog is dismissed before the flipper is reset; kinds 1 and 2 do no
                // dismissal.
                LoadingDialogHelper.dismiss();
                complaintDialog.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            default:
                ComplaintFragment complaintFragment = (ComplaintFragment) obj;
                Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                // Mode 3 shows content child 2, and every other mode, including 0, shows child 0;
                // a null binding throws in either branch.
                if (complaintFragment.mode == 3) {
                    ComplaintBinding complaintBinding = complaintFragment.binding;
                    if (complaintBinding != null) {
                        complaintBinding.contentFlipper.setDisplayedChild(2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ComplaintBinding complaintBinding2 = complaintFragment.binding;
                if (complaintBinding2 != null) {
                    complaintBinding2.contentFlipper.setDisplayedChild(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
