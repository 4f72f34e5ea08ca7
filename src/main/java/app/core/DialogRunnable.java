/*
 * Runs one deferred dismiss or reset step chosen by kind. Kind 1 dismisses the dialog held by a
 * CallDialog and reports any failure. Kind 2 calls dismiss3 on a SetMistakeDialog. Kind 3 and the
 * default branch set the flipper of a ComplaintFragment or a PendingMivoNixFragment back to child
 * 0. target is cast per branch without a check, so a wrong type for the given kind throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.Sentry;

import app.databinding.ComplaintBinding;
import app.mivonix.PendingMivoNixFragment;
import app.push.ErrorReporter;
import app.ui.CallDialog;
import app.ui.SetMistakeDialog;
import complaint.ComplaintFragment;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((NoOpHolder) obj).getClass();
                throw null;
            case 1:
                CallDialog callDialog = (CallDialog) obj;
                Intrinsics.checkNotNullParameter(callDialog, "this$0");
                // Any exception from getDialog or dismiss is printed, sent to Sentry and reported,
                // so a failed dismiss does not escape run.
                try {
                    callDialog.getDialog().dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "CallDialog class, dismiss method");
                }
                return;
            case 2:
                SetMistakeDialog dialog = (SetMistakeDialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss3();
                return;
            case 3:
                ComplaintFragment complaintFragment = (ComplaintFragment) obj;
                Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                ComplaintBinding binding = complaintFragment.binding;
                // A null binding means the fragment has no view binding yet. The helper below then
                // throws UninitializedPropertyAccessException naming binding instead of returning.
                if (binding != null) {
                    binding.flipper.setDisplayedChild(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Every kind other than 0 to 3 expects a PendingMivoNixFragment.
                PendingMivoNixFragment pendingMivoNixFragment = (PendingMivoNixFragment) obj;
                Intrinsics.checkNotNullParameter(pendingMivoNixFragment, "this$0");
                // Unlike kind 3, this branch reaches the flipper through getBinding rather than a
                // field with an explicit null check.
                pendingMivoNixFragment.getBinding().flipper.setDisplayedChild(0);
                return;
        }
    }
}
