// Stand-in for the IndicatorSeekBar library (com.warkiz.widget), written from this app's calls.
package com.warkiz.widget;

/** One progress change of an IndicatorSeekBar. */
public class SeekParams {
    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
