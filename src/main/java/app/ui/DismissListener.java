/*
 * Dialog dismiss listener that forwards every dismissal to SessionManager, calling getInstance and
 * then the static onDialogDismissed hook.
 */
package app.ui;

import android.content.DialogInterface;

import app.util.SessionManager;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SessionManager.getInstance();
        SessionManager.onDialogDismissed();
    }
}
