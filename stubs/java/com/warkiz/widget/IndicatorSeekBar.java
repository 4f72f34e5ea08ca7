// Stand-in for the IndicatorSeekBar library (com.warkiz.widget), written from this app's calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A platform SeekBar in a frame. The callers use a float max and progress next to an int progress
 * getter, which SeekBar's own int getMax/getProgress would clash with, hence the wrapper.
 */
public class IndicatorSeekBar extends FrameLayout {
    private final SeekBar seekBar;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) listener.onSeeking(new SeekParams(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getMax() {
        return seekBar.getMax();
    }

    public void setMax(float max) {
        seekBar.setMax((int) max);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(float progress) {
        seekBar.setProgress((int) progress);
    }
}
