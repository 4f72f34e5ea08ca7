package ir.cybevik.operator.toosan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/activity_main.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final TextView txtName;
    public final TextView txtCharge;
    public final ViewFlipper vfLoader;
    public final ImageView imgRefreshCharge;
    public final ImageView imgSipStatus;
    public final ImageView imgMessage;
    public final CheckBox chbTheme;
    public final ShimmerFrameLayout shimmer;
    public final LinearLayout llRegisterTrip;
    public final LinearLayout llSupport;
    public final LinearLayout llDetermination;
    public final LinearLayout llComplaint;
    public final LinearLayout llAccount;
    public final LinearLayout llAboutUs;
    public final LinearLayout llSignOut;
    public final RelativeLayout rlAnnouncement;
    public final TextView txtBadgeCount;
    /** The announcement badge, under the name ActivityTask reads. */
    public final TextView badgeText;
    /** The charge loader, under the name RunnableDispatcher reads. */
    public final ViewFlipper flipper;
    /** The charge loader, under the name MainHideTask reads. */
    public final ViewFlipper viewFlipper;

    private ActivityMainBinding(LinearLayout root, TextView txtName, TextView txtCharge,
            ViewFlipper vfLoader, ImageView imgRefreshCharge, ImageView imgSipStatus, ImageView imgMessage,
            CheckBox chbTheme, ShimmerFrameLayout shimmer, LinearLayout llRegisterTrip,
            LinearLayout llSupport, LinearLayout llDetermination, LinearLayout llComplaint,
            LinearLayout llAccount, LinearLayout llAboutUs, RelativeLayout rlAnnouncement,
            TextView txtBadgeCount) {
        this.root = root;
        this.txtName = txtName;
        this.txtCharge = txtCharge;
        this.vfLoader = vfLoader;
        this.imgRefreshCharge = imgRefreshCharge;
        this.imgSipStatus = imgSipStatus;
        this.imgMessage = imgMessage;
        this.chbTheme = chbTheme;
        this.shimmer = shimmer;
        this.llRegisterTrip = llRegisterTrip;
        this.llSupport = llSupport;
        this.llDetermination = llDetermination;
        this.llComplaint = llComplaint;
        this.llAccount = llAccount;
        this.llAboutUs = llAboutUs;
        this.llSignOut = root.findViewById(R.id.llSignOut);
        this.rlAnnouncement = rlAnnouncement;
        this.txtBadgeCount = txtBadgeCount;
        this.badgeText = txtBadgeCount;
        this.flipper = vfLoader;
        this.viewFlipper = vfLoader;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding((LinearLayout) root, root.findViewById(R.id.txtName),
                root.findViewById(R.id.txtCharge), root.findViewById(R.id.vfLoader),
                root.findViewById(R.id.imgRefreshCharge), root.findViewById(R.id.imgSipStatus),
                root.findViewById(R.id.imgMessage), root.findViewById(R.id.chbTheme),
                root.findViewById(R.id.shimmer), root.findViewById(R.id.llRegisterTrip),
                root.findViewById(R.id.llSupport), root.findViewById(R.id.llDetermination),
                root.findViewById(R.id.llComplaint), root.findViewById(R.id.llAccount),
                root.findViewById(R.id.llAboutUs), root.findViewById(R.id.rlAnnouncement),
                root.findViewById(R.id.txtBadgeCount));
    }
}
