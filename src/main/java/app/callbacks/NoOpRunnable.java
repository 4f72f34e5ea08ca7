/*
 * Runnable that does nothing; its constructor ignores the int argument.
 */
package app.callbacks;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(int i) {
    }

    @Override
    public final void run() {
    }
}
