package update;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ir.cybevik.operator.app.MyApplication;

/**
 * Run by each screen before super.onCreate: applies the stored night-mode setting to the screen,
 * so the recreate() after the night-mode switch shows the new mode.
 */
public final class UpdateUtils {
    private UpdateUtils() {
    }

    public static void check(Activity activity) {
        boolean dark = MyApplication.Companion.getPreferences().isDarkMode();
        ((AppCompatActivity) activity).getDelegate().setLocalNightMode(
                dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
