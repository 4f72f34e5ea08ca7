/*
 * Holds one static instance of each of five interpolator types, so callers can reuse them instead
 * of creating new ones. The field names stand as given: argbEvaluator holds a
 * FastOutSlowInInterpolator.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class MotionInterpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final FastOutSlowInInterpolator argbEvaluator = new FastOutSlowInInterpolator();

    public static final FastOutLinearInInterpolator sharedCurve = new FastOutLinearInInterpolator();

    public static final LinearOutSlowInInterpolator sharedEmphasis = new LinearOutSlowInInterpolator();

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
