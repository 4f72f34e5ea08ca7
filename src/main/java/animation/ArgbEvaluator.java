/*
 * Blends two packed ARGB colors for a property animation and returns a packed int for fraction f.
 * Red, green and blue are raised to the power 2.2 before blending and to 1/2.2 afterwards, while
 * alpha is blended as a plain 0–1 value. INSTANCE is a shared instance for callers.
 */
package animation;

import android.animation.TypeEvaluator;

import app.util.MathUtils;

/**
 * Evaluator for ARGB colors that interpolates the color channels in linear space.
 */
public final class ArgbEvaluator implements TypeEvaluator {

  public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

  @Override
  public final Object evaluate(float f, Object startValue, Object endValue) {
    // Both values must be Integer; any other type makes these casts throw ClassCastException.
    int startColor = (Integer) startValue;
    int endColor = (Integer) endValue;
    // Alpha is interpolated as is; color channels are decoded to linear space first.
    float startA = (startColor >> 24 & 0xff) / 255.0F;
    // Example: a channel of 128 gives 128/255 ≈ 0.502, and 0.502^2.2 ≈ 0.22 in linear space.
    float startR = (float) Math.pow((startColor >> 16 & 0xff) / 255.0F, 2.2);
    float startG = (float) Math.pow((startColor >> 8 & 0xff) / 255.0F, 2.2);
    float startB = (float) Math.pow((startColor & 0xff) / 255.0F, 2.2);
    float endA = (endColor >> 24 & 0xff) / 255.0F;
    float endR = (float) Math.pow((endColor >> 16 & 0xff) / 255.0F, 2.2);
    float endG = (float) Math.pow((endColor >> 8 & 0xff) / 255.0F, 2.2);
    float endB = (float) Math.pow((endColor & 0xff) / 255.0F, 2.2);

    // All four channels call MathUtils.lerp with the same argument order: end value, start value,
    // fraction f, start value.
    float interpolatedA = MathUtils.lerp(endA, startA, f, startA);
    float interpolatedR = MathUtils.lerp(endR, startR, f, startR);
    float interpolatedG = MathUtils.lerp(endG, startG, f, startG);
    float interpolatedB = MathUtils.lerp(endB, startB, f, startB);

    // Encode the color channels back to gamma space.
    float correctedR = (float)Math.pow(interpolatedR, 0.45454545454545453);
    float correctedG = (float)Math.pow(interpolatedG, 0.45454545454545453);

    float correctedB = (float)Math.pow(interpolatedB, 0.45454545454545453);

    // 0.4545… is 1/2.2, so an unchanged channel round-trips: 0.22^(1/2.2) ≈ 0.502, and 0.502 × 255
    // rounds back to 128. Alpha goes into the top byte, so an opaque result is a negative int.
    return (Math.round(interpolatedA * 255.0F) << 24) |
            (Math.round(correctedR * 255.0F) << 16) |
            (Math.round(correctedG * 255.0F) << 8) |
            Math.round(correctedB * 255.0F);
  }
}
