package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_hire.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DialogHireBinding {
    public final LinearLayout root;
    public final EditText descriptionInput;
    public final ViewFlipper viewFlipper;
    /** The submit flipper, under the name SubmitRequestTask reads. */
    public final ViewFlipper flipper;
    public final ImageView imgClose;
    public final Spinner spType;
    public final Button btnSubmit;

    private DialogHireBinding(LinearLayout root, EditText descriptionInput, ViewFlipper viewFlipper) {
        this.root = root;
        this.descriptionInput = descriptionInput;
        this.viewFlipper = viewFlipper;
        this.flipper = viewFlipper;
        imgClose = root.findViewById(R.id.imgClose);
        spType = root.findViewById(R.id.spType);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static DialogHireBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHireBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHireBinding bind(View root) {
        return new DialogHireBinding((LinearLayout) root, root.findViewById(R.id.descriptionInput),
                root.findViewById(R.id.viewFlipper));
    }
}
