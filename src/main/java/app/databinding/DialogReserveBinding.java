package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_reserve.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DialogReserveBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final ImageView imgClose;
    public final LinearLayout llDate;
    public final LinearLayout llTime;
    public final TextView txtTime;

    public DialogReserveBinding(LinearLayout root, Button btnSubmit, ImageView imgClose, LinearLayout llDate,
            LinearLayout llTime, TextView txtTime) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.imgClose = imgClose;
        this.llDate = llDate;
        this.llTime = llTime;
        this.txtTime = txtTime;
    }

    public static DialogReserveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogReserveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reserve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogReserveBinding bind(View root) {
        return new DialogReserveBinding((LinearLayout) root, root.findViewById(R.id.btnSubmit),
                root.findViewById(R.id.imgClose), root.findViewById(R.id.llDate),
                root.findViewById(R.id.llTime), root.findViewById(R.id.txtTime));
    }
}
