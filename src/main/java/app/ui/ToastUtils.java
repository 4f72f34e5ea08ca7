package app.ui;

import android.content.Context;
import android.widget.Toast;

/** A short toast with the given text. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
