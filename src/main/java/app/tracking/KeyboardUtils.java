package app.tracking;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.cybevik.operator.app.MyApplication;

public final class KeyboardUtils {
    /**
     * Hides the soft keyboard of the current activity. It does nothing when no view there has
     * focus.
     */
    public static void hideKeyboard() {
        View currentFocus = MyApplication.currentActivity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) MyApplication.appContext.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
