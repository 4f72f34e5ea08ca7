package app.databinding;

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
 * View binding of {@code R.layout.lost_things}, written by hand (this build has no view-binding generator).
 */
public final class LostThingsBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final Spinner spType;
    public final EditText edtComment;
    public final ViewFlipper vfLoader;
    public final Button btnSubmit;

    // Other names the callers use for views above.
    public final EditText edtDescription;
    public final ViewFlipper flipper;
    public final ViewFlipper viewFlipper;

    private LostThingsBinding(LinearLayout root) {
        this.root = root;
        imgClose = root.findViewById(R.id.imgClose);
        spType = root.findViewById(R.id.spType);
        edtComment = root.findViewById(R.id.edtComment);
        vfLoader = root.findViewById(R.id.vfLoader);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        edtDescription = edtComment;
        flipper = vfLoader;
        viewFlipper = vfLoader;
    }

    public static LostThingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LostThingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lost_things, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LostThingsBinding bind(View root) {
        return new LostThingsBinding((LinearLayout) root);
    }
}
