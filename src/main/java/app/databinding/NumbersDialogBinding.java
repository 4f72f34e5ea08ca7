package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.dialog_numbers}, written by hand (this build has no view-binding generator).
 */
public final class NumbersDialogBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final TextView txtMobileNumber;
    public final TextView txtTellNumber;

    // Other names the callers use for views above.
    public final ImageView closeButton;
    public final TextView mobileText;
    public final TextView tellText;

    public NumbersDialogBinding(LinearLayout root, ImageView imgClose, TextView txtMobileNumber, TextView txtTellNumber) {
        this.root = root;
        this.imgClose = imgClose;
        this.txtMobileNumber = txtMobileNumber;
        this.txtTellNumber = txtTellNumber;
        this.closeButton = imgClose;
        this.mobileText = txtMobileNumber;
        this.tellText = txtTellNumber;
    }

    public static NumbersDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NumbersDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NumbersDialogBinding bind(View root) {
        return new NumbersDialogBinding((LinearLayout) root,
                root.findViewById(R.id.imgClose),
                root.findViewById(R.id.txtMobileNumber),
                root.findViewById(R.id.txtTellNumber));
    }
}
