package app.view;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.cybevik.operator.app.MyApplication;

/** Applies the app's typeface and right-to-left direction to a view tree. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void applyFont(View view, Typeface typeface) {
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        if (view instanceof TextView) ((TextView) view).setTypeface(typeface);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyFont(group.getChildAt(i), typeface);
        }
    }

    public static void applyFontToView(View view) {
        applyFont(view, MyApplication.font);
    }
}
