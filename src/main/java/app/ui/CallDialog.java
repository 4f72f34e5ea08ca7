package app.ui;

import android.app.Dialog;

/**
 * The mobile-number picker of the register screen. DialogClickListener.showMobileDialog builds its
 * window and binding (dialog_mobile); a tap on a number goes through MobileActions to the listener.
 */
public final class CallDialog {
    public Dialog dialog;
    public io.sentry.config.b_2 binding;

    public Dialog getDialog() {
        return dialog;
    }

    /** Receives the chosen number. */
    public interface Listener {
        void onResult(String text);
    }
}
