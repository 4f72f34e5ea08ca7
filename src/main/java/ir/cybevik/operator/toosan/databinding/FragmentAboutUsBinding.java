package ir.cybevik.operator.toosan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_about_us}, written by hand (this build has no view-binding generator).
 */
public final class FragmentAboutUsBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final TextView txtAboutUs;
    public final LinearLayout llCall;
    public final TextView txtVersion;

    private FragmentAboutUsBinding(LinearLayout root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        txtAboutUs = root.findViewById(R.id.txtAboutUs);
        llCall = root.findViewById(R.id.llCall);
        txtVersion = root.findViewById(R.id.txtVersion);
    }

    public static FragmentAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAboutUsBinding bind(View root) {
        return new FragmentAboutUsBinding((LinearLayout) root);
    }
}
