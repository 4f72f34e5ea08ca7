package yearpicker;

/** Scrolls the year list so the row at position sits offset pixels below its top. */
public final class YearScrollRunnable implements Runnable {
    public final YearListView view;
    public final int position;
    public final int offset;

    public YearScrollRunnable(YearListView view, int position, int offset) {
        this.view = view;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public void run() {
        view.setSelectionFromTop(position, offset);
        view.requestLayout();
    }
}
