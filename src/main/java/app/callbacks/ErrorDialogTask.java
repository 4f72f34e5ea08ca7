package app.callbacks;

import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;

/**
 * Modes 0 to 3 do nothing. Any other mode hides the progress indicator and shows a generic error
 * dialog whose button runs NoOpRunnable with mode 5.
 */
public final class ErrorDialogTask implements Runnable {
    public final int mode;

    public ErrorDialogTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                LoadingDialogHelper.hideProgress();
                MessageDialog dialog = new MessageDialog();
                dialog.setMessage(" خطایی رخ داده است\n" +
                        "لطفا پس از چند لحظه مجدد تلاش کنید ");

                NoOpRunnable listener = new NoOpRunnable(5);
                dialog.setPositiveButton(listener, "باشه");

                dialog.show();
                break;
        }
    }
}
