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
 * View binding of {@code R.layout.dialog_lock_driver}, written by hand (this build has no view-binding generator).
 */
public final class LockDriverDialogBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final Spinner spLockType;
    public final EditText dayCountEdit;
    public final ViewFlipper viewFlipper;
    public final Button btnSubmit;

    // Other names the callers use for views above.
    public final ViewFlipper flipper;

    private LockDriverDialogBinding(LinearLayout root) {
        this.root = root;
        imgClose = root.findViewById(R.id.imgClose);
        spLockType = root.findViewById(R.id.spLockType);
        dayCountEdit = root.findViewById(R.id.dayCountEdit);
        viewFlipper = root.findViewById(R.id.viewFlipper);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        flipper = viewFlipper;
    }

    public static LockDriverDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockDriverDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lock_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockDriverDialogBinding bind(View root) {
        return new LockDriverDialogBinding((LinearLayout) root);
    }
}
