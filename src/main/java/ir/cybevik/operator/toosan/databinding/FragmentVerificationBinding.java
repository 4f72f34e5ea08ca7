package ir.cybevik.operator.toosan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_verification}, written by hand (this build has no view-binding generator).
 */
public final class FragmentVerificationBinding {
    public final LinearLayout root;
    public final EditText mobileInput;
    public final ViewFlipper submitFlipper;
    public final Button btnLogin;
    public final LinearLayout llAnother;

    // Other names the callers use for views above.
    public final ViewFlipper viewFlipper;

    private FragmentVerificationBinding(LinearLayout root) {
        this.root = root;
        mobileInput = root.findViewById(R.id.mobileInput);
        submitFlipper = root.findViewById(R.id.submitFlipper);
        btnLogin = root.findViewById(R.id.btnLogin);
        llAnother = root.findViewById(R.id.llAnother);
        viewFlipper = submitFlipper;
    }

    public static FragmentVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerificationBinding bind(View root) {
        return new FragmentVerificationBinding((LinearLayout) root);
    }
}
