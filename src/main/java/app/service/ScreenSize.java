package app.service;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The activity's display size in pixels. */
public final class ScreenSize {
    public final int width;
    public final int height;

    private ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @SuppressWarnings("deprecation")
    public static ScreenSize measure(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
