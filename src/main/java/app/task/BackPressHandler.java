/*
 * Runnable that performs one of two UI actions chosen by kind: dismissing the shared loading
 * dialog or sending a back press to the current activity.
 */
package app.task;

import android.content.Context;

import ir.cybevik.operator.app.MyApplication;

import app.ui.LoadingDialogHelper;

public final class BackPressHandler implements Runnable {
    // 0: dismiss the loading dialog, 1: go back in the current activity
    public final int kind;

    public BackPressHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 makes run do nothing.
        switch (this.kind) {
            case 0:
                LoadingDialogHelper.dismiss();
                break;
            case 1: {
                Context unused = MyApplication.appContext;
                MyApplication.ActivityProvider.getServiceLocator().onBackPressed();
                break;
            }
        }
    }
}
