package ir.cybevik.operator.toosan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_login}, written by hand (this build has no view-binding generator).
 */
public final class FragmentLoginBinding {
    public final LinearLayout root;
    public final EditText edtUserName;
    public final EditText edtPassword;
    public final LinearLayout llRules;
    public final CheckBox chkTerms;
    public final TextView txtRules;
    public final ViewFlipper vfEnter;
    public final Button btnLogin;
    public final LinearLayout llAnother;

    // Other names the callers use for views above.
    public final EditText usernameEdit;
    public final EditText passwordEdit;
    public final ViewFlipper viewFlipper;

    private FragmentLoginBinding(LinearLayout root) {
        this.root = root;
        edtUserName = root.findViewById(R.id.edtUserName);
        edtPassword = root.findViewById(R.id.edtPassword);
        llRules = root.findViewById(R.id.llRules);
        chkTerms = root.findViewById(R.id.chkTerms);
        txtRules = root.findViewById(R.id.txtRules);
        vfEnter = root.findViewById(R.id.vfEnter);
        btnLogin = root.findViewById(R.id.btnLogin);
        llAnother = root.findViewById(R.id.llAnother);
        usernameEdit = edtUserName;
        passwordEdit = edtPassword;
        viewFlipper = vfEnter;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View root) {
        return new FragmentLoginBinding((LinearLayout) root);
    }
}
