package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.warkiz.widget.IndicatorSeekBar;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_play_voice.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DialogPlayVoiceBinding {
    public final RelativeLayout root;
    /** The root again, under the name the Java callers read. */
    public final RelativeLayout rootView;
    public final ImageView imgPlay;
    public final ImageView imgStop;
    public final LinearLayout llDismissDialog;
    public final IndicatorSeekBar skbTimer;
    public final TextView txtTimeRemaining;
    public final ViewFlipper vfDownload;
    public final ViewFlipper vfPlayPause;
    /** The seek bar, under the name VoicePlayerDialog reads. */
    public final IndicatorSeekBar seekBar;
    /** The time label, under the name VoicePlayerDialog and SeekBarListener read. */
    public final TextView txtTime;
    /** The download flipper, under the name VoicePlayerDialog reads. */
    public final ViewFlipper loadingFlipper;
    /** The play/stop flipper, under the name VoicePlayerDialog reads. */
    public final ViewFlipper playPauseFlipper;
    /** The play/stop flipper, under the name UrlClickListener and MultiActionClickListener read. */
    public final ViewFlipper flipper;

    public DialogPlayVoiceBinding(RelativeLayout root, ImageView imgPlay, ImageView imgStop,
            LinearLayout llDismissDialog, IndicatorSeekBar skbTimer, TextView txtTimeRemaining,
            ViewFlipper vfDownload, ViewFlipper vfPlayPause) {
        this.root = root;
        this.imgPlay = imgPlay;
        this.imgStop = imgStop;
        this.llDismissDialog = llDismissDialog;
        this.skbTimer = skbTimer;
        this.txtTimeRemaining = txtTimeRemaining;
        this.vfDownload = vfDownload;
        this.vfPlayPause = vfPlayPause;
        this.rootView = root;
        this.seekBar = skbTimer;
        this.txtTime = txtTimeRemaining;
        this.loadingFlipper = vfDownload;
        this.playPauseFlipper = vfPlayPause;
        this.flipper = vfPlayPause;
    }

    public static DialogPlayVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPlayVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_play_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPlayVoiceBinding bind(View root) {
        return new DialogPlayVoiceBinding((RelativeLayout) root, root.findViewById(R.id.imgPlay),
                root.findViewById(R.id.imgStop), root.findViewById(R.id.llDismissDialog),
                root.findViewById(R.id.skbTimer), root.findViewById(R.id.txtTimeRemaining),
                root.findViewById(R.id.vfDownload), root.findViewById(R.id.vfPlayPause));
    }
}
