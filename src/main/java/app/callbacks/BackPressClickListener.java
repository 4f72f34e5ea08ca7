/*
 * Click listener that sends a back-press to the activity returned by
 * MyApplication.ActivityProvider.getServiceLocator(). Kind 0 goes through backFromServiceRegister
 * and any other value through backFromComplaintTabs, and both paths end in the same onBackPressed
 * call.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.complaint.ComplaintTabsFragment;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final int kind;

    public BackPressClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                backFromServiceRegister();
                break;
            }

            // Every kind other than 0, negative values included, lands here, so any kind still
            // performs a back-press.
            default: {
                backFromComplaintTabs();
            }
        }
    }

    public static void backFromServiceRegister() {
        boolean debugFlag = ServiceRegisterActivity.debugFlag;


        Context context = MyApplication.appContext;

        MyApplication.ActivityProvider.getServiceLocator().onBackPressed();
    }

    public static void backFromComplaintTabs() {

        int i = ComplaintTabsFragment.DEFAULT_VALUE;

        Context context = MyApplication.appContext;

        MyApplication.ActivityProvider.getServiceLocator().onBackPressed();
    }
}
