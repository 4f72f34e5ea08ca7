package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Holds single shared instances as static finals so callers reuse them rather than allocating
 * their own.
 */
public final class MotionInterpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final s0.b_2 argbEvaluator = new s0.b_2();

    public static final s0.a_2 sharedCurve = new s0.a_2();

    public static final s0.c_2 sharedEmphasis = new s0.c_2();

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
