package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/complaint.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ComplaintBinding {
    public final LinearLayout root;
    public final ViewFlipper viewFlipper;
    /** The step flipper, under the name UiResetTask and DialogRunnable read. */
    public final ViewFlipper flipper;
    /** The step flipper, under the name MainActionTask reads. */
    public final ViewFlipper contentFlipper;
    /** The step flipper, under the name ServiceResponseTask reads. */
    public final ViewFlipper loadingFlipper;
    /** The step flipper, under the name ViewClickHandler2 reads. */
    public final ViewFlipper vfLoader;
    public final Button btnNextStep;
    public final Button btnSaveResult;

    private ComplaintBinding(LinearLayout root, ViewFlipper viewFlipper, Button btnNextStep, Button btnSaveResult) {
        this.root = root;
        this.viewFlipper = viewFlipper;
        this.flipper = viewFlipper;
        this.contentFlipper = viewFlipper;
        this.loadingFlipper = viewFlipper;
        this.vfLoader = viewFlipper;
        this.btnNextStep = btnNextStep;
        this.btnSaveResult = btnSaveResult;
    }

    public static ComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComplaintBinding bind(View root) {
        return new ComplaintBinding((LinearLayout) root, root.findViewById(R.id.viewFlipper),
                root.findViewById(R.id.btnNextStep), root.findViewById(R.id.btnSaveResult));
    }
}
