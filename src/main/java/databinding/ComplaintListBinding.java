package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.warkiz.widget.IndicatorSeekBar;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/complaint_list.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ComplaintListBinding {
    public final LinearLayout root;
    public final ViewFlipper flipper;
    public final IndicatorSeekBar seekBar;
    public final ViewFlipper detailFlipper;
    public final ViewFlipper listFlipper;
    public final ViewFlipper missCallFlipper;
    public final ViewFlipper missCallButtonFlipper;

    private ComplaintListBinding(LinearLayout root, ViewFlipper flipper, IndicatorSeekBar seekBar,
            ViewFlipper detailFlipper, ViewFlipper listFlipper, ViewFlipper missCallFlipper,
            ViewFlipper missCallButtonFlipper) {
        this.root = root;
        this.flipper = flipper;
        this.seekBar = seekBar;
        this.detailFlipper = detailFlipper;
        this.listFlipper = listFlipper;
        this.missCallFlipper = missCallFlipper;
        this.missCallButtonFlipper = missCallButtonFlipper;
    }

    public static ComplaintListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.complaint_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComplaintListBinding bind(View root) {
        return new ComplaintListBinding((LinearLayout) root, root.findViewById(R.id.flipper),
                root.findViewById(R.id.seekBar), root.findViewById(R.id.detailFlipper),
                root.findViewById(R.id.listFlipper), root.findViewById(R.id.missCallFlipper),
                root.findViewById(R.id.missCallButtonFlipper));
    }
}
