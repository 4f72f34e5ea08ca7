/*
 * Runnable whose run does nothing, used as a do-nothing dialog button action.
 */
package app.callbacks;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
