/*
 * Holds the reservation date and time chosen in the reserve dialog, both starting from the moment
 * the instance is created. dismissDialog hides the keyboard after dismissing, reports any failure
 * to Sentry and ErrorReporter, and clears the reference whether or not dismissing worked.
 */
package app.ui;

import android.app.Dialog;

import java.util.Date;

import app.push.ErrorReporter;
import app.tracking.KeyboardUtils;
import app.databinding.DialogReserveBinding;
import app.util.DateUtils;
import io.sentry.Sentry;

public final class ReserveDialog {
    public DialogReserveBinding binding;
    /**
     * Static, so one dialog is shared by every instance and can be closed by MenuClickListener and
     * ShowDateClickListener without holding an instance.
     */
    public static Dialog dialog;
    public Date date = new Date();
    public String displayDate = DateUtils.formatDate(date);
    public String reserveTime = DateUtils.formatTime(date) + ":00";

    public interface ReserveCallback {
    }

    public static void dismissDialog() {
        try {
            Dialog dialog = app.ui.ReserveDialog.dialog;
            if (dialog != null) {
                dialog.dismiss();
                KeyboardUtils.hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "ReserveDialog class, dismiss method");
        }
        dialog = null;
    }
}
