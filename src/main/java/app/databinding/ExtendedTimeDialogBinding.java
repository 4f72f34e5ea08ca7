package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_extended_time.xml, written by hand
 * (this build has no view-binding generator).
 * The root carries the id dismissOverlay (a tap outside the rows closes the dialog), so it is passed twice.
 */
public final class ExtendedTimeDialogBinding {
    public final RelativeLayout root;
    public final LinearLayout llToday;
    public final LinearLayout llTwoDayAgo;
    public final LinearLayout llYesterday;
    public final RelativeLayout dismissOverlay;
    /** The today row, under the name ExtendedTimeDialog reads. */
    public final LinearLayout todayLayout;
    /** The yesterday row, under the name ExtendedTimeDialog reads. */
    public final LinearLayout yesterdayLayout;
    /** The two-days-ago row, under the name ExtendedTimeDialog reads. */
    public final LinearLayout twoDaysAgoLayout;

    public ExtendedTimeDialogBinding(RelativeLayout root, LinearLayout llToday, LinearLayout llTwoDayAgo,
            LinearLayout llYesterday, RelativeLayout dismissOverlay) {
        this.root = root;
        this.llToday = llToday;
        this.llTwoDayAgo = llTwoDayAgo;
        this.llYesterday = llYesterday;
        this.dismissOverlay = dismissOverlay;
        this.todayLayout = llToday;
        this.yesterdayLayout = llYesterday;
        this.twoDaysAgoLayout = llTwoDayAgo;
    }

    public static ExtendedTimeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExtendedTimeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_extended_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExtendedTimeDialogBinding bind(View root) {
        return new ExtendedTimeDialogBinding((RelativeLayout) root, root.findViewById(R.id.llToday),
                root.findViewById(R.id.llTwoDayAgo), root.findViewById(R.id.llYesterday),
                (RelativeLayout) root);
    }
}
