package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.warkiz.widget.IndicatorSeekBar;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of fragment_pending_mistakes_deatils (PendingMivoNixFragment). callerNumber is
 * txtCallerNum, seekBar is skbTimer, viewFlipper is vfCancel (shown busy while the cancel request
 * runs) and flipper is vfMissedCall (reset when the re-call request fails).
 */
public final class TripBinding {
    public final LinearLayout root;
    public final Button btnOptions;
    public final Button btnSaveResult;
    public final TextView firstDestTopic;
    public final RelativeLayout imgAccept;
    public final ImageView imgBack;
    public final ImageView imgDanger1;
    public final ImageView imgDanger2;
    public final ImageView imgPause;
    public final ImageView imgPlay;
    public final RelativeLayout imgReject;
    public final RelativeLayout llActionBar;
    public final LinearLayout llCancel;
    public final LinearLayout llMistakeReason;
    public final RipplePulseLayout mRipplePulseLayout;
    public final RelativeLayout rlNewInComingCall;
    public final IndicatorSeekBar skbTimer;
    public final TextView txtCallerNum;
    public final TextView txtDescription;
    public final TextView txtFirstDestAddress;
    public final TextView txtFirstDestStation;
    public final TextView txtMistakeType;
    public final TextView txtOriginAddress;
    public final TextView txtOriginStation;
    public final TextView txtPassengerName;
    public final TextView txtPassengerPhone;
    public final TextView txtPrice;
    public final TextView txtSecondDestAddress;
    public final TextView txtSecondDestStation;
    public final TextView txtServiceMethod;
    public final TextView txtThirdDestAddress;
    public final TextView txtThirdDestStation;
    public final TextView txtTripDate;
    public final TextView txtUserCode;
    public final ViewFlipper vfCancel;
    public final ViewFlipper vfMissedCall;
    public final ViewFlipper vfPlayPause;
    public final ViewFlipper vfVoiceStatus;
    public final TextView callerNumber;
    public final IndicatorSeekBar seekBar;
    public final ViewFlipper viewFlipper;
    public final ViewFlipper flipper;

    public TripBinding(LinearLayout root, Button btnOptions, Button btnSaveResult, TextView firstDestTopic,
            RelativeLayout imgAccept, ImageView imgBack, ImageView imgDanger1, ImageView imgDanger2, ImageView imgPause,
            ImageView imgPlay, RelativeLayout imgReject, RelativeLayout llActionBar, LinearLayout llCancel,
            LinearLayout llMistakeReason, RipplePulseLayout mRipplePulseLayout, RelativeLayout rlNewInComingCall,
            IndicatorSeekBar skbTimer, TextView txtCallerNum, TextView txtDescription, TextView txtFirstDestAddress,
            TextView txtFirstDestStation, TextView txtMistakeType, TextView txtOriginAddress,
            TextView txtOriginStation, TextView txtPassengerName, TextView txtPassengerPhone, TextView txtPrice,
            TextView txtSecondDestAddress, TextView txtSecondDestStation, TextView txtServiceMethod,
            TextView txtThirdDestAddress, TextView txtThirdDestStation, TextView txtTripDate, TextView txtUserCode,
            ViewFlipper vfCancel, ViewFlipper vfMissedCall, ViewFlipper vfPlayPause, ViewFlipper vfVoiceStatus) {
        this.root = root;
        this.btnOptions = btnOptions;
        this.btnSaveResult = btnSaveResult;
        this.firstDestTopic = firstDestTopic;
        this.imgAccept = imgAccept;
        this.imgBack = imgBack;
        this.imgDanger1 = imgDanger1;
        this.imgDanger2 = imgDanger2;
        this.imgPause = imgPause;
        this.imgPlay = imgPlay;
        this.imgReject = imgReject;
        this.llActionBar = llActionBar;
        this.llCancel = llCancel;
        this.llMistakeReason = llMistakeReason;
        this.mRipplePulseLayout = mRipplePulseLayout;
        this.rlNewInComingCall = rlNewInComingCall;
        this.skbTimer = skbTimer;
        this.txtCallerNum = txtCallerNum;
        this.txtDescription = txtDescription;
        this.txtFirstDestAddress = txtFirstDestAddress;
        this.txtFirstDestStation = txtFirstDestStation;
        this.txtMistakeType = txtMistakeType;
        this.txtOriginAddress = txtOriginAddress;
        this.txtOriginStation = txtOriginStation;
        this.txtPassengerName = txtPassengerName;
        this.txtPassengerPhone = txtPassengerPhone;
        this.txtPrice = txtPrice;
        this.txtSecondDestAddress = txtSecondDestAddress;
        this.txtSecondDestStation = txtSecondDestStation;
        this.txtServiceMethod = txtServiceMethod;
        this.txtThirdDestAddress = txtThirdDestAddress;
        this.txtThirdDestStation = txtThirdDestStation;
        this.txtTripDate = txtTripDate;
        this.txtUserCode = txtUserCode;
        this.vfCancel = vfCancel;
        this.vfMissedCall = vfMissedCall;
        this.vfPlayPause = vfPlayPause;
        this.vfVoiceStatus = vfVoiceStatus;
        this.callerNumber = txtCallerNum;
        this.seekBar = skbTimer;
        this.viewFlipper = vfCancel;
        this.flipper = vfMissedCall;
    }

    public static TripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TripBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_pending_mistakes_deatils, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TripBinding bind(View v) {
        return new TripBinding((LinearLayout) v, v.findViewById(R.id.btnOptions), v.findViewById(R.id.btnSaveResult),
                v.findViewById(R.id.firstDestTopic), v.findViewById(R.id.imgAccept), v.findViewById(R.id.imgBack),
                v.findViewById(R.id.imgDanger1), v.findViewById(R.id.imgDanger2), v.findViewById(R.id.imgPause),
                v.findViewById(R.id.imgPlay), v.findViewById(R.id.imgReject), v.findViewById(R.id.llActionBar),
                v.findViewById(R.id.llCancel), v.findViewById(R.id.llMistakeReason),
                v.findViewById(R.id.mRipplePulseLayout), v.findViewById(R.id.rlNewInComingCall),
                v.findViewById(R.id.skbTimer), v.findViewById(R.id.txtCallerNum), v.findViewById(R.id.txtDescription),
                v.findViewById(R.id.txtFirstDestAddress), v.findViewById(R.id.txtFirstDestStation),
                v.findViewById(R.id.txtMistakeType), v.findViewById(R.id.txtOriginAddress),
                v.findViewById(R.id.txtOriginStation), v.findViewById(R.id.txtPassengerName),
                v.findViewById(R.id.txtPassengerPhone), v.findViewById(R.id.txtPrice),
                v.findViewById(R.id.txtSecondDestAddress), v.findViewById(R.id.txtSecondDestStation),
                v.findViewById(R.id.txtServiceMethod), v.findViewById(R.id.txtThirdDestAddress),
                v.findViewById(R.id.txtThirdDestStation), v.findViewById(R.id.txtTripDate),
                v.findViewById(R.id.txtUserCode), v.findViewById(R.id.vfCancel), v.findViewById(R.id.vfMissedCall),
                v.findViewById(R.id.vfPlayPause), v.findViewById(R.id.vfVoiceStatus));
    }
}
