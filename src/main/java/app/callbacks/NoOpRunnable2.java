/*
 * Does nothing when run: kind 0 only reads ServiceRegisterActivity.debugFlag, and every other kind
 * returns at once.
 */
package app.callbacks;
import ir.cybevik.operator.activity.ServiceRegisterActivity;


public final class NoOpRunnable2 implements Runnable {

    public final int kind;

    public NoOpRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            // only touches the activity class
            boolean debugFlag = ServiceRegisterActivity.debugFlag;
            return;
        }
        default:
            return;
        }
    }
}
