package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chaos.view.PinView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_check_verification}, written by hand (this build has no view-binding generator).
 * Binding of VerificationFragment (the code-entry screen), under the name its callers use; not the
 * dialog app.ui.HireDialog.
 */
public final class HireDialog {
    public final LinearLayout root;
    public final Button btnLogin;
    public final CheckBox cbRules;
    public final LinearLayout llChangeNumber;
    public final LinearLayout llResendCode;
    public final LinearLayout llRules;
    public final PinView pin;
    public final TextView txtPhoneNumber;
    public final TextView txtResendCode;
    public final TextView txtRules;
    public final ViewFlipper vfEnter;
    public final ViewFlipper vfTime;

    // Other names the callers use for views above.
    public final CheckBox chkRules;
    public final CheckBox chkTerms;
    public final PinView edtCode;
    public final ViewFlipper flipper;
    public final ViewFlipper viewFlipper;

    public HireDialog(LinearLayout root, Button btnLogin, CheckBox cbRules, LinearLayout llChangeNumber, LinearLayout llResendCode, LinearLayout llRules, PinView pin, TextView txtPhoneNumber, TextView txtResendCode, TextView txtRules, ViewFlipper vfEnter, ViewFlipper vfTime) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.cbRules = cbRules;
        this.llChangeNumber = llChangeNumber;
        this.llResendCode = llResendCode;
        this.llRules = llRules;
        this.pin = pin;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtResendCode = txtResendCode;
        this.txtRules = txtRules;
        this.vfEnter = vfEnter;
        this.vfTime = vfTime;
        this.chkRules = cbRules;
        this.chkTerms = cbRules;
        this.edtCode = pin;
        this.flipper = vfEnter;
        this.viewFlipper = vfEnter;
    }

    public static HireDialog inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HireDialog inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HireDialog bind(View root) {
        return new HireDialog((LinearLayout) root,
                root.findViewById(R.id.btnLogin),
                root.findViewById(R.id.cbRules),
                root.findViewById(R.id.llChangeNumber),
                root.findViewById(R.id.llResendCode),
                root.findViewById(R.id.llRules),
                root.findViewById(R.id.pin),
                root.findViewById(R.id.txtPhoneNumber),
                root.findViewById(R.id.txtResendCode),
                root.findViewById(R.id.txtRules),
                root.findViewById(R.id.vfEnter),
                root.findViewById(R.id.vfTime));
    }
}
