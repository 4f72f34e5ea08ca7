/*
 * A Runnable that hides the loading progress for type 0 and does nothing for every other type,
 * whether it is case 2 or a value handled by the default.
 */
package app.callbacks;

import app.ui.LoadingDialogHelper;

public final class SimpleActionRunnable implements Runnable {

    public final int type;

    public SimpleActionRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LoadingDialogHelper.hideProgress();
                break;

            case 2:
                break;

            default:
                break;
        }
    }
}
