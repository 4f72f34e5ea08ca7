/*
 * Returns a single duration metric from a FrameMetrics sample, in nanoseconds.
 */
package app.adapter;

import android.view.FrameMetrics;

public final class FrameMetricsReader {
    // 6 is FrameMetrics.COMMAND_ISSUE_DURATION
    public static long getFrameDuration(FrameMetrics metrics) {
        return metrics.getMetric(6);
    }
}
