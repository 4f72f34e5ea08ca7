package app.util;

public final class MathUtils {
    private MathUtils() {
    }

    /** (end - start) * fraction + from: the value a fraction of the way from start to end, when from = start. */
    public static float lerp(float end, float start, float fraction, float from) {
        return (end - start) * fraction + from;
    }
}
