package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import com.warkiz.widget.IndicatorSeekBar;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.item_recent_calls}, written by hand (this build has no view-binding generator).
 */
public final class RecentCallItemBinding {
    public final CardView root;
    public final ImageView imgPause;
    public final ImageView imgPlay;
    public final LinearLayout llDestinationOperator;
    public final LinearLayout llPhone;
    public final IndicatorSeekBar skbTimer;
    public final TextView txtDate;
    public final TextView txtDestinationOperator;
    public final TextView txtPassengerTell;
    public final TextView txtTime;
    public final TextView txtTimeRemaining;
    public final ViewFlipper vfPlayPause;
    public final ViewFlipper vfVoiceStatus;

    // Other names the callers use for views above.
    public final ViewFlipper flipper;
    public final ViewFlipper playerFlipper;
    public final IndicatorSeekBar progress;
    public final IndicatorSeekBar seekBar;
    public final TextView txtDuration;

    public RecentCallItemBinding(CardView root, ImageView imgPause, ImageView imgPlay, LinearLayout llDestinationOperator, LinearLayout llPhone, IndicatorSeekBar skbTimer, TextView txtDate, TextView txtDestinationOperator, TextView txtPassengerTell, TextView txtTime, TextView txtTimeRemaining, ViewFlipper vfPlayPause, ViewFlipper vfVoiceStatus) {
        this.root = root;
        this.imgPause = imgPause;
        this.imgPlay = imgPlay;
        this.llDestinationOperator = llDestinationOperator;
        this.llPhone = llPhone;
        this.skbTimer = skbTimer;
        this.txtDate = txtDate;
        this.txtDestinationOperator = txtDestinationOperator;
        this.txtPassengerTell = txtPassengerTell;
        this.txtTime = txtTime;
        this.txtTimeRemaining = txtTimeRemaining;
        this.vfPlayPause = vfPlayPause;
        this.vfVoiceStatus = vfVoiceStatus;
        this.flipper = vfPlayPause;
        this.playerFlipper = vfPlayPause;
        this.progress = skbTimer;
        this.seekBar = skbTimer;
        this.txtDuration = txtTimeRemaining;
    }

    public static RecentCallItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecentCallItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recent_calls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecentCallItemBinding bind(View root) {
        return new RecentCallItemBinding((CardView) root,
                root.findViewById(R.id.imgPause),
                root.findViewById(R.id.imgPlay),
                root.findViewById(R.id.llDestinationOperator),
                root.findViewById(R.id.llPhone),
                root.findViewById(R.id.skbTimer),
                root.findViewById(R.id.txtDate),
                root.findViewById(R.id.txtDestinationOperator),
                root.findViewById(R.id.txtPassengerTell),
                root.findViewById(R.id.txtTime),
                root.findViewById(R.id.txtTimeRemaining),
                root.findViewById(R.id.vfPlayPause),
                root.findViewById(R.id.vfVoiceStatus));
    }
}
