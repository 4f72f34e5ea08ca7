package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.warkiz.widget.IndicatorSeekBar;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/complaint_details.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ComplaintDetailsBinding {
    public final ScrollView root;
    public final TextView txtComplaintType;
    public final TextView txtServiceDate;
    public final TextView txtServiceMethod;
    public final TextView txtOrigin;
    public final TextView txtPrice;
    public final ViewFlipper vfVoiceStatus;
    public final IndicatorSeekBar skbTimer;
    public final ViewFlipper vfPlayPause;
    public final ImageView imgPlay;
    public final ImageView imgPause;
    /** The voice seek bar, under the name app.ui.ActionClickListener2 reads. */
    public final IndicatorSeekBar seekBar;
    /** The play/pause flipper, under the name app.ui.ActionClickListener2 reads. */
    public final ViewFlipper viewFlipper;

    private ComplaintDetailsBinding(ScrollView root, TextView txtComplaintType, TextView txtServiceDate,
            TextView txtServiceMethod, TextView txtOrigin, TextView txtPrice, ViewFlipper vfVoiceStatus,
            IndicatorSeekBar skbTimer, ViewFlipper vfPlayPause, ImageView imgPlay, ImageView imgPause) {
        this.root = root;
        this.txtComplaintType = txtComplaintType;
        this.txtServiceDate = txtServiceDate;
        this.txtServiceMethod = txtServiceMethod;
        this.txtOrigin = txtOrigin;
        this.txtPrice = txtPrice;
        this.vfVoiceStatus = vfVoiceStatus;
        this.skbTimer = skbTimer;
        this.vfPlayPause = vfPlayPause;
        this.imgPlay = imgPlay;
        this.imgPause = imgPause;
        this.seekBar = skbTimer;
        this.viewFlipper = vfPlayPause;
    }

    public static ComplaintDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.complaint_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComplaintDetailsBinding bind(View root) {
        return new ComplaintDetailsBinding((ScrollView) root, root.findViewById(R.id.txtComplaintType),
                root.findViewById(R.id.txtServiceDate), root.findViewById(R.id.txtServiceMethod),
                root.findViewById(R.id.txtOrigin), root.findViewById(R.id.txtPrice),
                root.findViewById(R.id.vfVoiceStatus), root.findViewById(R.id.skbTimer),
                root.findViewById(R.id.vfPlayPause), root.findViewById(R.id.imgPlay),
                root.findViewById(R.id.imgPause));
    }
}
