/*
 * A Runnable that hides the loading progress for any type other than 0 and 1; those two types do
 * nothing.
 */
package app.callbacks;

import app.ui.LoadingDialogHelper;

public final class NoopRunnable implements Runnable {

    public final int type;

    public NoopRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                // The default case needs no break: it falls through into case 0, which breaks.
                LoadingDialogHelper.hideProgress();
            case 0:
                break;
            case 1:
                break;
        }
    }
}
