package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.item_mobile}, written by hand (this build has no view-binding generator).
 */
public final class MobileItemBinding {
    public final LinearLayout root;
    public final TextView txtMobile;

    public MobileItemBinding(LinearLayout root, TextView txtMobile) {
        this.root = root;
        this.txtMobile = txtMobile;
    }

    public static MobileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MobileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MobileItemBinding bind(View root) {
        return new MobileItemBinding((LinearLayout) root,
                root.findViewById(R.id.txtMobile));
    }
}
