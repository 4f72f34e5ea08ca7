/*
 * Runs one of several actions, chosen by the code passed in. Codes 0, 1 and 3 do nothing. Code 2
 * asks the object from MyApplication's service locator to go back. Any other code shows a
 * one-button dialog with a fixed error message.
 */
package app.adapter;

import android.content.Context;

import app.network.RequestBuilder;
import app.task.ServiceFragment;
import app.ui.MessageDialog;
import ir.cybevik.operator.app.MyApplication;

public final class CallbackRunnable implements Runnable {
    public final int i;

    public CallbackRunnable(int i) {
        this.i = i;
    }

    @Override
    public final void run() {
        // The code is fixed at construction, so a given instance always runs the same branch.
        switch (this.i) {
            case 0:
            case 1:
                break;
            case 2:
                Context context = MyApplication.appContext;
                MyApplication.ActivityProvider.getServiceLocator().onBackPressed();
                break;
            case 3:
                return;
            default:
                RequestBuilder requestBuilder = RequestBuilder.instance;
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setMessage("اطلاعات صحیح نمیباشد");
                messageDialog.setPositiveButton((Runnable) null, "باشه");
                messageDialog.show();
                return;
        }
    }
}
