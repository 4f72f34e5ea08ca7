/*
 * A Runnable whose fixed integer type picks one action when run: type 1 hides the keyboard, types
 * 0, 2 and 3 do nothing, and any other value finishes the activity that the service locator
 * returns.
 */
package app.callbacks;

import app.tracking.KeyboardUtils;
import ir.cybevik.operator.app.MyApplication;

/**
 * Runs a small action on the current activity, selected by type.
 */
public final class ActivityActionRunnable2 implements Runnable {
    public final int type;

    public ActivityActionRunnable2(int type) { this.type = type; }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                break;

            case 1:
                KeyboardUtils.hideKeyboard();
                break;

            case 2:
            case 3:
                break;

            default:
                MyApplication.Companion.getServiceLocator().finish();
        }
    }
}
