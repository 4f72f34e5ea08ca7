package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/activity_call.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class CallBinding {
    public final RelativeLayout root;
    public final ImageView imgAccept;
    public final ImageView imgReject;
    public final RipplePulseLayout ripple;
    public final LinearLayout rlCall;
    public final TextView txtCallerNum;
    /** The caller number, under the name ViewClickHandler reads. */
    public final TextView costumerPhone;

    public CallBinding(RelativeLayout root, ImageView imgAccept, ImageView imgReject,
            RipplePulseLayout ripple, LinearLayout rlCall, TextView txtCallerNum) {
        this.root = root;
        this.imgAccept = imgAccept;
        this.imgReject = imgReject;
        this.ripple = ripple;
        this.rlCall = rlCall;
        this.txtCallerNum = txtCallerNum;
        this.costumerPhone = txtCallerNum;
    }

    public static CallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallBinding bind(View root) {
        return new CallBinding((RelativeLayout) root, root.findViewById(R.id.imgAccept),
                root.findViewById(R.id.imgReject), root.findViewById(R.id.ripple),
                root.findViewById(R.id.rlCall), root.findViewById(R.id.txtCallerNum));
    }
}
