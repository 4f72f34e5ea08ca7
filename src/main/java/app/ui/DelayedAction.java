/*
 * Runnable whose type selects a small deferred UI step. Type 0 toggles the soft keyboard through
 * the current activity, type 1 dismisses the loading dialog, and types 2, 3 and any others produce
 * no UI change.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import ir.cybevik.operator.app.MyApplication;
import app.mivonix.PendingMivoNixFragment;

public final class DelayedAction implements Runnable {
    public final int type;

    public DelayedAction(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Context context = MyApplication.appContext;
                ((InputMethodManager) MyApplication.ActivityProvider.getContext().getSystemService("input_method")).toggleSoftInput(2, 1);
                return;
            case 1:
                LoadingDialogHelper.dismiss();
                return;
            case 2:
                return;
            case 3:
                int i = PendingMivoNixFragment.DEFAULT_STATE;
                return;
            default:
                kotlin.Unit instance = kotlin.Unit.INSTANCE;
                return;
        }
    }
}
