/*
 * Hides the soft keyboard when run with action id 2; for every other id run() does nothing, and
 * the id cannot change after construction.
 */
package app.callbacks;

import app.tracking.KeyboardUtils;

public final class DelayedActionRunnable implements Runnable {

    public final int actionId;

    public DelayedActionRunnable(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 2:
                KeyboardUtils.hideKeyboard();
                break;
            default:
                break;
        }
    }
}
