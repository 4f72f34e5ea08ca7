package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_driver_info.xml, written by hand
 * (this build has no view-binding generator).
 * The national-code view has the id txtٔNationalCode (a hamza mark after "txt", as the callers spell it).
 */
public final class DialogDriverInfoBinding {
    public final LinearLayout root;
    /** The root again, under the name the Java callers read. */
    public final LinearLayout rootView;
    public final TextView txtCarClass;
    public final TextView txtGender;
    public final TextView txtIban;
    public final TextView txtName;
    public final TextView txtNationalCode;
    public final TextView txtVin;

    public DialogDriverInfoBinding(LinearLayout root, TextView txtCarClass, TextView txtGender,
            TextView txtIban, TextView txtName, TextView txtNationalCode, TextView txtVin) {
        this.root = root;
        this.txtCarClass = txtCarClass;
        this.txtGender = txtGender;
        this.txtIban = txtIban;
        this.txtName = txtName;
        this.txtNationalCode = txtNationalCode;
        this.txtVin = txtVin;
        this.rootView = root;
    }

    public static DialogDriverInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDriverInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_driver_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDriverInfoBinding bind(View root) {
        return new DialogDriverInfoBinding((LinearLayout) root, root.findViewById(R.id.txtCarClass),
                root.findViewById(R.id.txtGender), root.findViewById(R.id.txtIban),
                root.findViewById(R.id.txtName), root.findViewById(R.id.txtٔNationalCode),
                root.findViewById(R.id.txtVin));
    }
}
