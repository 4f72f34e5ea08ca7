package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.dialog_pricing}, written by hand (this build has no view-binding generator).
 * rbByStation (station mode, stations from/to) and rbByTime (time mode, minutes) exclude each other through
 * the check listeners; defaultOption is the mode checked when the dialog opens.
 */
public final class PricingDialogBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final EditText edtStationDestination;
    public final EditText edtStationOrigin;
    public final EditText edtTime;
    public final ImageView imgClose;
    public final LinearLayout llPrice;
    public final RadioButton rbByStation;
    public final RadioButton rbByTime;
    public final TextView txtPrice;
    public final ViewFlipper vfLoader;

    // Other names the callers use for views above.
    public final RadioButton stationMode;
    public final RadioButton rangeCheckBox;
    public final RadioButton defaultOption;
    public final RadioButton timeMode;
    public final RadioButton exactCheckBox;
    public final EditText edtFirstStation;
    public final EditText fromEdit;
    public final EditText edtSecondStation;
    public final EditText toEdit;
    public final EditText edtMinutes;
    public final EditText exactEdit;
    public final TextView priceText;
    public final LinearLayout priceView;
    public final LinearLayout loadingView;
    public final ViewFlipper flipper;
    public final ViewFlipper viewFlipper;

    public PricingDialogBinding(LinearLayout root, Button btnSubmit, EditText edtStationDestination, EditText edtStationOrigin, EditText edtTime, ImageView imgClose, LinearLayout llPrice, RadioButton rbByStation, RadioButton rbByTime, TextView txtPrice, ViewFlipper vfLoader) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.edtStationDestination = edtStationDestination;
        this.edtStationOrigin = edtStationOrigin;
        this.edtTime = edtTime;
        this.imgClose = imgClose;
        this.llPrice = llPrice;
        this.rbByStation = rbByStation;
        this.rbByTime = rbByTime;
        this.txtPrice = txtPrice;
        this.vfLoader = vfLoader;
        this.stationMode = rbByStation;
        this.rangeCheckBox = rbByStation;
        this.defaultOption = rbByStation;
        this.timeMode = rbByTime;
        this.exactCheckBox = rbByTime;
        this.edtFirstStation = edtStationOrigin;
        this.fromEdit = edtStationOrigin;
        this.edtSecondStation = edtStationDestination;
        this.toEdit = edtStationDestination;
        this.edtMinutes = edtTime;
        this.exactEdit = edtTime;
        this.priceText = txtPrice;
        this.priceView = llPrice;
        this.loadingView = llPrice;
        this.flipper = vfLoader;
        this.viewFlipper = vfLoader;
    }

    public static PricingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PricingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pricing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PricingDialogBinding bind(View root) {
        return new PricingDialogBinding((LinearLayout) root,
                root.findViewById(R.id.btnSubmit),
                root.findViewById(R.id.edtStationDestination),
                root.findViewById(R.id.edtStationOrigin),
                root.findViewById(R.id.edtTime),
                root.findViewById(R.id.imgClose),
                root.findViewById(R.id.llPrice),
                root.findViewById(R.id.rbByStation),
                root.findViewById(R.id.rbByTime),
                root.findViewById(R.id.txtPrice),
                root.findViewById(R.id.vfLoader));
    }
}
