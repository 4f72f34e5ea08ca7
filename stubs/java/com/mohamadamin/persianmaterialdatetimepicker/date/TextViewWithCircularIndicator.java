// Stand-in for the Persian Material DateTimePicker library (com.mohamadamin.persianmaterialdatetimepicker), written from this app's calls.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that can draw a filled circle behind its text, marking the selected item. */
public class TextViewWithCircularIndicator extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawIndicator;

    public TextViewWithCircularIndicator(Context context) {
        this(context, null);
    }

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x6633B5E5);
    }

    public void drawIndicator(boolean drawIndicator) {
        this.drawIndicator = drawIndicator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawIndicator) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
        super.onDraw(canvas);
    }
}
