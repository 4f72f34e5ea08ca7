/*
 * Runnable chosen by kind. Kind 0 does nothing. Any other kind closes the loading dialog and shows
 * a message dialog with one negative button whose action is NoOpRunnable(1).
 */
package app.ui;

import app.callbacks.NoOpRunnable;

public final class DialogCancelListener implements Runnable {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default: {
                // Closing the full-screen loader first means it is gone before the message dialog
                // is shown.
                LoadingDialogHelper.dismiss();
                MessageDialog builder = new MessageDialog();
                builder.setMessage(" \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\n\u0644\u0637\u0641\u0627 \u067e\u0633 \u0627\u0632 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f ");
                builder.setNegativeButton(new NoOpRunnable(1), "\u0628\u0627\u0634\u0647");
                builder.show();
                return;
            }
        }
    }
}
