/*
 * Runnable that switches the announcement fragment's view flipper to child 2, the same child
 * ResponseRunnable shows when an announcement response fails.
 */
package app.task;

public final class ErrorStateRunnable implements Runnable {
    public final AnnouncementFragment fragment;

    public ErrorStateRunnable(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.viewFlipper.setDisplayedChild(2);
    }
}
