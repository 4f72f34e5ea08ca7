package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/item_complaint_history.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ComplaintItemBinding {
    public final RelativeLayout root;
    public final ImageView imgStatus;
    public final TextView txtComplaintType;
    public final TextView txtCulprit;
    public final TextView txtDate;
    public final TextView txtName;

    public ComplaintItemBinding(RelativeLayout root, ImageView imgStatus, TextView txtComplaintType,
            TextView txtCulprit, TextView txtDate, TextView txtName) {
        this.root = root;
        this.imgStatus = imgStatus;
        this.txtComplaintType = txtComplaintType;
        this.txtCulprit = txtCulprit;
        this.txtDate = txtDate;
        this.txtName = txtName;
    }

    public static ComplaintItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_complaint_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComplaintItemBinding bind(View root) {
        return new ComplaintItemBinding((RelativeLayout) root, root.findViewById(R.id.imgStatus),
                root.findViewById(R.id.txtComplaintType), root.findViewById(R.id.txtCulprit),
                root.findViewById(R.id.txtDate), root.findViewById(R.id.txtName));
    }
}
