/*
 * Handles clicks for several unrelated screens and dialogs, choosing the behavior by the integer
 * action code given at construction. The stored target is cast to the type that code expects, so
 * each code must be paired with the matching target or the click fails with a ClassCastException.
 * Codes 0 to 5 each have their own branch, and every other code falls to the default branch, which
 * expects a DriverInfoFragment.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.UiTaskRunnable;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment;
import app.servicedetail.ServiceListCallback;
import app.servicedetail.ServiceSyncCallback;
import app.task.NoOpRunnable;
import app.task.ServiceFragment;
import app.ui.EditAddressDialog;
import app.ui.MessageDialog;
import app.ui.OverlayPermissionDialog;
import app.ui.ProgressDialog;
import app.ui.RegisterComplaintDialog;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Held as Object so that one listener class can serve every branch; each case casts it to its
     * own type at click time.
     */
    public final Object target;
    public final int actionCode;

    public ActionClickListener2(int actionCode, Object target) {
        this.actionCode = actionCode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionCode) {
            case 0: {
                ServiceRegisterActivity activity = (ServiceRegisterActivity) target;

                // Puts the register form back to its starting state: counters and codes are reset,
                // both text fields are cleared, and only the input layout stays visible.
                activity.attemptCount = 2;
                activity.binding.edtAddress.getText().clear();
                activity.binding.edtStation.getText().clear();
                activity.classSeparator = " ";
                activity.postalCode = "0";
                activity.dateIndex = 0;
                activity.connectionState = 0;
                activity.childCount = 0;
                activity.binding.layoutInput.setVisibility(View.VISIBLE);
                // 8 is View.GONE, so the address and station layouts are removed from the layout
                // rather than only hidden.
                activity.binding.layoutAddress.setVisibility(8);
                activity.binding.layoutStation.setVisibility(8);
                return;
            }
            case 1: {
                EditAddressDialog editAddressDialog = (EditAddressDialog) target;

                // The dismissal is posted to the application handler with a 200 ms delay instead
                // of running inside the click callback.
                MyApplication.ActivityProvider.getHandler().postDelayed(editAddressDialog::dismissDialog, 200L);
                return;
            }
            case 2: {
                OverlayPermissionDialog permissionDialog = (OverlayPermissionDialog) target;

                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                // The "package:" URI points the overlay-permission settings screen at this app's
                // own package.
                intent.setData(Uri.parse("package:" + MyApplication.ActivityProvider.getServiceLocator().getPackageName()));
                // Request code 107 is the value the locator activity receives back with its result
                // when the settings screen closes.
                MyApplication.ActivityProvider.getServiceLocator().startActivityForResult(intent, 107);
                permissionDialog.getDialog().dismiss();
                return;
            }
            case 3: {
                RegisterComplaintDialog complaintDialog = (RegisterComplaintDialog) target;

                complaintDialog.dismiss2();
                return;
            }
            case 4: {
                ServiceFragment serviceFragment = (ServiceFragment) target;

                MessageDialog messageDialog = new MessageDialog();
                // The positive button runs UiTaskRunnable code 4 on the fragment. The negative
                // button gets a NoOpRunnable, so it only closes the dialog.
                messageDialog.setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062e\u0631\u0648\u062c \u0627\u0632 \u0635\u0641 \u062a\u0639\u06cc\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
                messageDialog.setPositiveButton(new UiTaskRunnable(4, serviceFragment), "\u0628\u0644\u0647");
                messageDialog.setNegativeButton(new NoOpRunnable(0), "\u062e\u06cc\u0631");
                messageDialog.show();
                return;
            }
            case 5: {
                ServiceDetailFragment detailFragment = (ServiceDetailFragment) target;

                new ProgressDialog().show(new ServiceListCallback(detailFragment), false);
                return;
            }
            default: {
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) target;

                // The sync progress dialog opens only while the preferences report an active call.
                // Otherwise a toast is shown and nothing else happens.
                if (MyApplication.ActivityProvider.getPreferences().hasActiveCall()) {
                    new ProgressDialog().show(new ServiceSyncCallback(driverInfoFragment), true);
                } else {
                    MyApplication.ActivityProvider.showToast(0,
                            "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062a\u0645\u0627\u0633\u06cc \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
                }
                return;
            }
        }
    }
}
