/*
 * Shows a generic error dialog for kind 1, after dismissing any loading dialog first; kind 2 and
 * every other kind return without doing anything.
 */
package app.callbacks;

import app.adapter.CallbackRunnable;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;
import app.task.ServiceFragment;

public final class DialogRunnable implements Runnable {

    public final int kind;

    public DialogRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 1: {
            // The loading dialog is dismissed first, so it is not left on screen under the error
            // message.
            LoadingDialogHelper.dismiss();
            MessageDialog dialog = new MessageDialog();
            String msg = " خطایی رخ داده است\n" +
                    "لطفا پس از چند لحظه مجدد تلاش کنید ";
            dialog.setMessage(msg);

            String closeBtnTitle = "باشه";
            // The single close button runs CallbackRunnable kind 0; no positive button is set.
            dialog.setNegativeButton(new CallbackRunnable(0), closeBtnTitle);
            dialog.show();

            return;
        }
        case 2: {
            // only touches the fragment class
            return;
        }
        default:
            return;
        }
    }
}
