package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/item_same_name_streets_alert.xml, written by hand
 * (this build has no view-binding generator).
 * Row of SameNameStreetAlertAdapter; the root carries the id rlParent, so it is passed twice.
 */
public final class ExtendedTimeDialogBinding {
    public final RelativeLayout root;
    public final ImageView imgStatus;
    public final RelativeLayout rlParent;
    public final TextView txtAroundStreet;
    public final TextView txtSameNameStreetItem;

    public ExtendedTimeDialogBinding(RelativeLayout root, ImageView imgStatus, RelativeLayout rlParent,
            TextView txtAroundStreet, TextView txtSameNameStreetItem) {
        this.root = root;
        this.imgStatus = imgStatus;
        this.rlParent = rlParent;
        this.txtAroundStreet = txtAroundStreet;
        this.txtSameNameStreetItem = txtSameNameStreetItem;
    }

    public static ExtendedTimeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExtendedTimeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_same_name_streets_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExtendedTimeDialogBinding bind(View root) {
        return new ExtendedTimeDialogBinding((RelativeLayout) root, root.findViewById(R.id.imgStatus),
                (RelativeLayout) root, root.findViewById(R.id.txtAroundStreet),
                root.findViewById(R.id.txtSameNameStreetItem));
    }
}
