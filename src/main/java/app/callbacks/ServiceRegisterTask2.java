/*
 * run has no effect for any kind; kind 0 only reads a static field of ServiceRegisterActivity
 * before returning.
 */
package app.callbacks;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

/**
 * Every kind returns at once.
 */
public final class ServiceRegisterTask2 implements Runnable {
    public final int kind;

    public ServiceRegisterTask2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean isRunning = ServiceRegisterActivity.isRunning;
                return;
            default:
                return;
        }
    }
}
