/*
 * A Runnable that does nothing when run, whatever its type; case 3 and the default both just
 * break.
 */
package app.callbacks;

public final class VoidActionRunnable implements Runnable {

    public final int type;

    public VoidActionRunnable(int type2) {
        this.type = type2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 3:
                break;

            default:
                break;
        }
    }
}
