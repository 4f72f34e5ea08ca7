package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.register_complaint}, written by hand (this build has no view-binding generator).
 */
public final class RegisterComplaintBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final Spinner typeSpinner;
    public final ViewFlipper vfLoader;
    public final Button btnSubmit;

    // Other names the callers use for views above.
    public final ViewFlipper contentFlipper;
    public final ViewFlipper viewFlipper;

    private RegisterComplaintBinding(LinearLayout root) {
        this.root = root;
        imgClose = root.findViewById(R.id.imgClose);
        typeSpinner = root.findViewById(R.id.typeSpinner);
        vfLoader = root.findViewById(R.id.vfLoader);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        contentFlipper = vfLoader;
        viewFlipper = vfLoader;
    }

    public static RegisterComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.register_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterComplaintBinding bind(View root) {
        return new RegisterComplaintBinding((LinearLayout) root);
    }
}
