/*
 * Holds paints, a path and three colours for drawing shadows. The constructor sets the base colour
 * to black and gives the shadow paint the strongest of the three alphas. It then builds the inner
 * paint as a copy of the dithered fill paint. setBaseColor can be called later to recolour; it
 * recomputes all three colours but updates only the shadow paint.
 */
package app.graphics;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {

    public static final int[] edgeColors = new int[3];

    public static final float[] edgePositions = new float[]{0.0F, 0.5F, 1.0F};

    public static final int[] cornerColors = new int[4];

    public static final float[] cornerPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    public final Paint fillPaint;

    public final Paint innerPaint;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public int endColor;
    public int midColor;
    public int startColor;

    public ShadowRenderer() {
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // The copy is made after fillPaint is configured, so innerPaint also carries the dither
        // flag and the fill style.
        innerPaint = new Paint(fillPaint);
    }

    // Derives the start, middle and end shadow colours from the base colour with fixed alpha values.
    public final void setBaseColor(int color) {
        startColor = ColorUtils.setAlphaComponent(color, 0x44);
        // For example, black gives 0x44000000, 0x14000000 and 0x00000000, fading from about 27%
        // alpha to fully transparent.
        midColor = ColorUtils.setAlphaComponent(color, 0x14);
        endColor = ColorUtils.setAlphaComponent(color, 0x00);
        shadowPaint.setColor(startColor);
    }
}
