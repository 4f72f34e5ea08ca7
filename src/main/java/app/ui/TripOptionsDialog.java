/*
 * Holds a trip-options dialog, a count that starts at 1 and two listener interfaces. dismissDialog
 * closes the dialog and hides the keyboard when a dialog is set, reports any failure to Sentry and
 * ErrorReporter, and always clears the reference, so a second call does nothing.
 */
package app.ui;

import android.app.Dialog;

import app.push.ErrorReporter;
import app.tracking.KeyboardUtils;
import databinding.TripOptionsBinding;
import io.sentry.Sentry;

public final class TripOptionsDialog {
    public Dialog dialog;
    public TripOptionsBinding binding;
    public int count = 1;

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnCountChangedListener {
        void onCountChanged(int count, boolean increment);
    }

    public final void dismissDialog() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
                KeyboardUtils.hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "TripOptionsDialog class, dismiss method");
        }
        this.dialog = null;
    }
}
