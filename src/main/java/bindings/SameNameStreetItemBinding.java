package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.item_same_name_street_in_fragment}, written by hand (this build has no view-binding generator).
 */
public final class SameNameStreetItemBinding {
    public final CardView root;
    public final TextView txtAroundStreet;
    public final TextView txtSameNameStreet;

    public SameNameStreetItemBinding(CardView root, TextView txtAroundStreet, TextView txtSameNameStreet) {
        this.root = root;
        this.txtAroundStreet = txtAroundStreet;
        this.txtSameNameStreet = txtSameNameStreet;
    }

    public static SameNameStreetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SameNameStreetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_same_name_street_in_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SameNameStreetItemBinding bind(View root) {
        return new SameNameStreetItemBinding((CardView) root,
                root.findViewById(R.id.txtAroundStreet),
                root.findViewById(R.id.txtSameNameStreet));
    }
}
