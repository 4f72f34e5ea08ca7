/*
 * Click listener that, for kind 0, opens the complaint tabs screen on the service-locator activity
 * when stored preferences allow it, and otherwise shows a dialog saying the user lacks access. Any
 * other kind calls readDriverInfoMode.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.complaint.ComplaintTabsFragment;
import app.config2.AppPreferences;
import app.servicedetail.DriverInfoFragment;
import app.ui.MessageDialog;
import app.navigation.Dispatcher;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;

public final class MainClickListener implements View.OnClickListener {

    public final int kind;

    public MainClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            openComplaints();
        } else {
            readDriverInfoMode();
        }
    }

    public static void openComplaints() {

        int i = MainActivity.sequenceNumber;

        Context context = MyApplication.appContext;
        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
        // Access requires the int under keyComplaintAccess to equal exactly 1. A missing key reads
        // as 0, and any other value, such as 2, also falls through to the dialog.
        if (preferences.sharedPreferences.getInt(preferences.keyComplaintAccess, 0) == 1) {
            Dispatcher.createCall(MyApplication.ActivityProvider.getServiceLocator(), new ComplaintTabsFragment()).commit();
            return;
        }

        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setMessage("شما به بررسی شکایات دسترسی ندارید");
        messageDialog.setNegativeButton(null, "فهمیدم");
        messageDialog.show();
    }

    public static void readDriverInfoMode() {

    }

}
