package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ir.cybevik.operator.toosan.R;

import androidx.appcompat.view.ContextThemeWrapper;

/** Wraps a context with the theme overlay declared in a view's attributes. */
public final class ThemeUtils {

  public static final int[] THEME_ATTRS = new int[] {
      android.R.attr.theme, R.attr.theme
  };

  // Attribute using the overlay thematic technique.
  public static final int[] THEME_OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

  /**
   * Returns context unchanged unless the attributes name a nonzero theme overlay that the context
   * does not already carry.
   */
  public static Context createThemeContextWrapper(Context context, AttributeSet attrs,
                                           int deff, int defAtt) {
    TypedArray overlayArray = context.obtainStyledAttributes(
        attrs, THEME_OVERLAY_ATTRS, deff, defAtt);
    int themeOverlayId = overlayArray.getResourceId(0, 0);
    overlayArray.recycle();
    // Comparing with the theme of an existing wrapper avoids wrapping a second time with the same
    // overlay id.
    boolean alreadyWrapped =
        context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

    // If created with an overlay and the context is not already wrapped, wrap context the with the
    // views' theme overlay.
    if (themeOverlayId != 0 && !alreadyWrapped) {
      ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, themeOverlayId);

      TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int themeResId = themeArray.getResourceId(0, 0);
      int appearanceId = themeArray.getResourceId(1, 0);
      themeArray.recycle();

      // android:theme wins; the app theme attribute is used only when the first is absent.
      // applyStyle with force true overrides the overlay's values.
      if (themeResId == 0) {
        themeResId = appearanceId;
      }
      if (themeResId != 0) {
        contextWrapper.getTheme().applyStyle(themeResId, true);
      }
      return contextWrapper;
    }
    return context;
  }
}
