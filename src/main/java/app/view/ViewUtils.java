package app.view;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.cybevik.operator.app.MyApplication;

/**
 * The app's look for an inflated view tree: right-to-left layout and the app typeface on every
 * TextView (buttons and edit texts included). Callers reach the one operation under many names;
 * the one-line members below are those names. The insets helper makes a window draw edge to edge.
 */
public final class ViewUtils {

    /** Right-to-left layout for root and its children, and typeface on every TextView below root. */
    public static void applyStyle(View root, Typeface typeface) {
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setFont(root, typeface);
    }

    private static void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }

    /** The same with the app typeface, MyApplication.font. */
    public static void applyStyle(View root) {
        applyStyle(root, MyApplication.font);
    }

    public static void applyTypeface(View root, Typeface typeface) { applyStyle(root, typeface); }
    public static void applyFont(View root, Typeface typeface) { applyStyle(root, typeface); }
    public static void setTypeface(View root, Typeface typeface) { applyStyle(root, typeface); }
    public static void setTypeFace(View root, Typeface typeface) { applyStyle(root, typeface); }
    public static void applyFont(View root) { applyStyle(root); }
    public static void applyDefaultFont(View root) { applyStyle(root); }
    public static void applyFontToView(View root) { applyStyle(root); }
    public static void applyDefaultStyle(View root) { applyStyle(root); }
    public static void applyRtl(View root) { applyStyle(root); }
    public static void setRtl(View root) { applyStyle(root); }
    public static void setupRtl(View root) { applyStyle(root); }
    public static void prepare(View root) { applyStyle(root); }
    public static void prepareView(View root) { applyStyle(root); }
    public static void setup(View root) { applyStyle(root); }
    public static void setupView(View root) { applyStyle(root); }
    public static void setupUI(View root) { applyStyle(root); }
    public static void styleView(View root) { applyStyle(root); }

    /** Lets the window of view lay out under the status and navigation bars. */
    @SuppressWarnings("deprecation")
    public static void setupWindowInsets(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setFullScreen(View view) { setupWindowInsets(view); }
}
