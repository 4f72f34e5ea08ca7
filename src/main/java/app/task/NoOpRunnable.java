package app.task;

/**
 * type is kept, but every value runs the same empty body.
 */
public final class NoOpRunnable implements Runnable {
    public final int type;

    public NoOpRunnable(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        // Does nothing for any type.
    }
}
