package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.google.android.material.tabs.TabLayout;

import ir.cybevik.operator.toosan.R;

/** View binding of activity_support (SupportActivity); txtCallerNumber is txtCallerNum. */
public final class SupportBinding {
    public final LinearLayout root;
    public final Button btnActivate;
    public final Button btnDeActivate;
    public final RelativeLayout imgAccept;
    public final ImageView imgBack;
    public final ImageView imgOpenDriverSupport;
    public final RelativeLayout imgReject;
    public final LinearLayout llActionBar;
    public final RipplePulseLayout mRipplePulseLayout;
    public final RelativeLayout rlNewInComingCall;
    public final TabLayout tbLayout;
    public final TextView txtCallerNum;
    public final ViewPager2 vpSupport;
    public final TextView txtCallerNumber;

    public SupportBinding(LinearLayout root, Button btnActivate, Button btnDeActivate, RelativeLayout imgAccept,
            ImageView imgBack, ImageView imgOpenDriverSupport, RelativeLayout imgReject, LinearLayout llActionBar,
            RipplePulseLayout mRipplePulseLayout, RelativeLayout rlNewInComingCall, TabLayout tbLayout,
            TextView txtCallerNum, ViewPager2 vpSupport) {
        this.root = root;
        this.btnActivate = btnActivate;
        this.btnDeActivate = btnDeActivate;
        this.imgAccept = imgAccept;
        this.imgBack = imgBack;
        this.imgOpenDriverSupport = imgOpenDriverSupport;
        this.imgReject = imgReject;
        this.llActionBar = llActionBar;
        this.mRipplePulseLayout = mRipplePulseLayout;
        this.rlNewInComingCall = rlNewInComingCall;
        this.tbLayout = tbLayout;
        this.txtCallerNum = txtCallerNum;
        this.vpSupport = vpSupport;
        this.txtCallerNumber = txtCallerNum;
    }

    public static SupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_support, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SupportBinding bind(View view) {
        return new SupportBinding((LinearLayout) view, view.findViewById(R.id.btnActivate),
                view.findViewById(R.id.btnDeActivate), view.findViewById(R.id.imgAccept),
                view.findViewById(R.id.imgBack), view.findViewById(R.id.imgOpenDriverSupport),
                view.findViewById(R.id.imgReject), view.findViewById(R.id.llActionBar),
                view.findViewById(R.id.mRipplePulseLayout), view.findViewById(R.id.rlNewInComingCall),
                view.findViewById(R.id.tbLayout), view.findViewById(R.id.txtCallerNum),
                view.findViewById(R.id.vpSupport));
    }
}
