/*
 * A Runnable that does nothing for any type: cases 0 to 3 only break and the default returns, so
 * run() has no effect.
 */
package app.callbacks;

public final class EmptyActionRunnable implements Runnable {

    public final int type;

    public EmptyActionRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                return;
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
        }
    }
}
