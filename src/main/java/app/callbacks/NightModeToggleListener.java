/*
 * Compares the switch state with the stored night-mode flag and, only when they differ, saves the
 * new value with a synchronous commit and calls recreate on the activity from the service locator.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.config2.AppPreferences;
import ir.cybevik.operator.app.MyApplication;

/**
 * Stores the switch state and recreates the current activity when it changed.
 */
public final class NightModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean status = isChecked;
        // Equal values are skipped, so setting the switch to the value already stored writes
        // nothing and does not recreate the activity.
        if (MyApplication.Companion.getPreferences().isNightModeEnabled() != status) {
            AppPreferences preferences = MyApplication.Companion.getPreferences();
            String key = preferences.nightModeKey;
            SharedPreferences.Editor editor = preferences.editor;
            editor.putBoolean(key, status);
            // commit() writes synchronously, so the new value is saved before recreate() runs.
            editor.commit();
            MyApplication.Companion.getServiceLocator().recreate();
        }
    }
}
