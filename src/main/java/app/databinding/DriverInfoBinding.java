package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/driver_info.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DriverInfoBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final ImageView imgSearchType;
    public final EditText edtSearch;
    public final ImageView imgClear;
    public final ImageView imgSearch;
    public final ImageView imgEndCall;
    public final Button btnCancel;
    public final LinearLayout llExtendedTime;
    public final ProgressBar loadingView;
    public final LinearLayout infoLayout;
    public final TextView txtName;
    public final TextView txtId;
    public final TextView txtStatus;
    public final Button btnDriverInfo;
    public final ViewFlipper sendLinkFlipper;
    public final Button btnSendLink;
    public final ViewFlipper vfTrip;
    public final RecyclerView recycleTrip;
    /** The send-link flipper, under the name MultiActionClickListener2 reads. */
    public final ViewFlipper flipper;
    /**
     * The trip-list flipper (child 3 is the error page), under the name ViewStateTask,
     * DialogActionClickListener and ActivityTask read.
     */
    public final ViewFlipper viewFlipper;
    /** The trip-list flipper, under the name ResponseRunnable3 reads. */
    public final ViewFlipper t;
    /** The trip list, under the name ResponseRunnable3 reads. */
    public final RecyclerView n;

    private DriverInfoBinding(LinearLayout root, ImageView imgBack, ImageView imgSearchType,
            EditText edtSearch, ImageView imgClear, ImageView imgSearch, ImageView imgEndCall,
            Button btnCancel, LinearLayout llExtendedTime, ProgressBar loadingView, LinearLayout infoLayout,
            TextView txtName, TextView txtId, TextView txtStatus, Button btnDriverInfo,
            ViewFlipper sendLinkFlipper, Button btnSendLink, ViewFlipper vfTrip, RecyclerView recycleTrip) {
        this.root = root;
        this.imgBack = imgBack;
        this.imgSearchType = imgSearchType;
        this.edtSearch = edtSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.imgEndCall = imgEndCall;
        this.btnCancel = btnCancel;
        this.llExtendedTime = llExtendedTime;
        this.loadingView = loadingView;
        this.infoLayout = infoLayout;
        this.txtName = txtName;
        this.txtId = txtId;
        this.txtStatus = txtStatus;
        this.btnDriverInfo = btnDriverInfo;
        this.sendLinkFlipper = sendLinkFlipper;
        this.btnSendLink = btnSendLink;
        this.vfTrip = vfTrip;
        this.recycleTrip = recycleTrip;
        this.flipper = sendLinkFlipper;
        this.viewFlipper = vfTrip;
        this.t = vfTrip;
        this.n = recycleTrip;
    }

    public static DriverInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriverInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.driver_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriverInfoBinding bind(View root) {
        return new DriverInfoBinding((LinearLayout) root, root.findViewById(R.id.imgBack),
                root.findViewById(R.id.imgSearchType), root.findViewById(R.id.edtSearch),
                root.findViewById(R.id.imgClear), root.findViewById(R.id.imgSearch),
                root.findViewById(R.id.imgEndCall), root.findViewById(R.id.btnCancel),
                root.findViewById(R.id.llExtendedTime), root.findViewById(R.id.loadingView),
                root.findViewById(R.id.infoLayout), root.findViewById(R.id.txtName),
                root.findViewById(R.id.txtId), root.findViewById(R.id.txtStatus),
                root.findViewById(R.id.btnDriverInfo), root.findViewById(R.id.sendLinkFlipper),
                root.findViewById(R.id.btnSendLink), root.findViewById(R.id.vfTrip),
                root.findViewById(R.id.recycleTrip));
    }
}
