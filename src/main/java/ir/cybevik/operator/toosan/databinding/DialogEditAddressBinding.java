package ir.cybevik.operator.toosan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_edit_address.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DialogEditAddressBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final EditText edtSourceAddress;
    public final EditText edtDestAddress;
    public final LinearLayout llDestTwo;
    public final EditText edtDestAddressTwo;
    public final LinearLayout llDestThree;
    public final EditText edtDestAddressThree;
    public final ViewFlipper viewFlipper;
    public final Button btnSubmit;
    /** The source address field, under the name ConfirmClickListener reads. */
    public final EditText addressInput;
    /** The submit flipper, under the name AddressResponseRunnable reads. */
    public final ViewFlipper addressFlipper;

    private DialogEditAddressBinding(LinearLayout root, ImageView imgClose, EditText edtSourceAddress,
            EditText edtDestAddress, LinearLayout llDestTwo, EditText edtDestAddressTwo,
            LinearLayout llDestThree, EditText edtDestAddressThree, ViewFlipper viewFlipper,
            Button btnSubmit) {
        this.root = root;
        this.imgClose = imgClose;
        this.edtSourceAddress = edtSourceAddress;
        this.edtDestAddress = edtDestAddress;
        this.llDestTwo = llDestTwo;
        this.edtDestAddressTwo = edtDestAddressTwo;
        this.llDestThree = llDestThree;
        this.edtDestAddressThree = edtDestAddressThree;
        this.viewFlipper = viewFlipper;
        this.btnSubmit = btnSubmit;
        this.addressInput = edtSourceAddress;
        this.addressFlipper = viewFlipper;
    }

    public static DialogEditAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEditAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditAddressBinding bind(View root) {
        return new DialogEditAddressBinding((LinearLayout) root, root.findViewById(R.id.imgClose),
                root.findViewById(R.id.edtSourceAddress), root.findViewById(R.id.edtDestAddress),
                root.findViewById(R.id.llDestTwo), root.findViewById(R.id.edtDestAddressTwo),
                root.findViewById(R.id.llDestThree), root.findViewById(R.id.edtDestAddressThree),
                root.findViewById(R.id.viewFlipper), root.findViewById(R.id.btnSubmit));
    }
}
