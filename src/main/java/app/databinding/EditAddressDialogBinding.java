package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_edit_address_determination.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class EditAddressDialogBinding {
    public final LinearLayout root;
    /** The root again, under the name the Java callers read. */
    public final LinearLayout rootView;
    public final Button btnSubmit;
    public final EditText edtDest1;
    public final EditText edtDest2;
    public final EditText edtDest3;
    public final EditText edtDestSt1;
    public final EditText edtDestSt2;
    public final EditText edtDestSt3;
    public final EditText edtOrigin;
    public final EditText edtOriginSt;
    public final ImageView imgClose;
    public final LinearLayout llDest2;
    public final LinearLayout llDest3;
    public final Spinner spCity;
    /** The first destination address, under the name EditAddressDialog reads. */
    public final EditText address1;
    /** The second destination address, under the name EditAddressDialog reads. */
    public final EditText address2;
    /** The third destination address, under the name EditAddressDialog reads. */
    public final EditText address3;

    public EditAddressDialogBinding(LinearLayout root, Button btnSubmit, EditText edtDest1,
            EditText edtDest2, EditText edtDest3, EditText edtDestSt1, EditText edtDestSt2,
            EditText edtDestSt3, EditText edtOrigin, EditText edtOriginSt, ImageView imgClose,
            LinearLayout llDest2, LinearLayout llDest3, Spinner spCity) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.edtDest1 = edtDest1;
        this.edtDest2 = edtDest2;
        this.edtDest3 = edtDest3;
        this.edtDestSt1 = edtDestSt1;
        this.edtDestSt2 = edtDestSt2;
        this.edtDestSt3 = edtDestSt3;
        this.edtOrigin = edtOrigin;
        this.edtOriginSt = edtOriginSt;
        this.imgClose = imgClose;
        this.llDest2 = llDest2;
        this.llDest3 = llDest3;
        this.spCity = spCity;
        this.rootView = root;
        this.address1 = edtDest1;
        this.address2 = edtDest2;
        this.address3 = edtDest3;
    }

    public static EditAddressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditAddressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_address_determination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditAddressDialogBinding bind(View root) {
        return new EditAddressDialogBinding((LinearLayout) root, root.findViewById(R.id.btnSubmit),
                root.findViewById(R.id.edtDest1), root.findViewById(R.id.edtDest2),
                root.findViewById(R.id.edtDest3), root.findViewById(R.id.edtDestSt1),
                root.findViewById(R.id.edtDestSt2), root.findViewById(R.id.edtDestSt3),
                root.findViewById(R.id.edtOrigin), root.findViewById(R.id.edtOriginSt),
                root.findViewById(R.id.imgClose), root.findViewById(R.id.llDest2),
                root.findViewById(R.id.llDest3), root.findViewById(R.id.spCity));
    }
}
