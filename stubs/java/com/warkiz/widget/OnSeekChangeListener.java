// Stand-in for the IndicatorSeekBar library (com.warkiz.widget), written from this app's calls.
package com.warkiz.widget;

/** Told of an IndicatorSeekBar's progress changes (by drag or by setProgress) and of drags starting and ending. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
