package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/item_new_complaint.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ComplaintItemBinding2 {
    public final CardView root;
    public final Button btnAccept;
    public final TextView txtDate;
    public final TextView txtTime;
    public final ViewFlipper vfAccept;

    public ComplaintItemBinding2(CardView root, Button btnAccept, TextView txtDate, TextView txtTime,
            ViewFlipper vfAccept) {
        this.root = root;
        this.btnAccept = btnAccept;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
        this.vfAccept = vfAccept;
    }

    public static ComplaintItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComplaintItemBinding2 bind(View root) {
        return new ComplaintItemBinding2((CardView) root, root.findViewById(R.id.btnAccept),
                root.findViewById(R.id.txtDate), root.findViewById(R.id.txtTime),
                root.findViewById(R.id.vfAccept));
    }
}
