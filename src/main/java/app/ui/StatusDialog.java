package app.ui;

import app.databinding.RecentCallsDialogBinding;

/**
 * A status list dialog known only through its request callback, which UiTask kind 0 reads
 * (this$0.binding.flipper, child 3 = the error page); nothing in the tree builds or shows it.
 */
public final class StatusDialog {
    public RecentCallsDialogBinding binding;

    public static final class StatusCallback {
        public final StatusDialog this$0;

        public StatusCallback(StatusDialog dialog) {
            this.this$0 = dialog;
        }
    }
}
