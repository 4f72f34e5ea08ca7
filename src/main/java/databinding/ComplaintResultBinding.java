package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/complaint_result.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ComplaintResultBinding {
    public final ScrollView root;
    public final RadioGroup rgBlameComplaint;
    public final LinearLayout llComplaintType;
    public final Spinner spComplaintType;
    public final CheckBox chbLockDriver;
    public final EditText edtLockTime;
    public final CheckBox chbUnlockDriver;
    public final CheckBox chbFined;
    public final CheckBox chbOutDriver;
    public final CheckBox chbLockCustomer;

    private ComplaintResultBinding(ScrollView root, RadioGroup rgBlameComplaint,
            LinearLayout llComplaintType, Spinner spComplaintType, CheckBox chbLockDriver,
            EditText edtLockTime, CheckBox chbUnlockDriver, CheckBox chbFined, CheckBox chbOutDriver,
            CheckBox chbLockCustomer) {
        this.root = root;
        this.rgBlameComplaint = rgBlameComplaint;
        this.llComplaintType = llComplaintType;
        this.spComplaintType = spComplaintType;
        this.chbLockDriver = chbLockDriver;
        this.edtLockTime = edtLockTime;
        this.chbUnlockDriver = chbUnlockDriver;
        this.chbFined = chbFined;
        this.chbOutDriver = chbOutDriver;
        this.chbLockCustomer = chbLockCustomer;
    }

    public static ComplaintResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.complaint_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComplaintResultBinding bind(View root) {
        return new ComplaintResultBinding((ScrollView) root, root.findViewById(R.id.rgBlameComplaint),
                root.findViewById(R.id.llComplaintType), root.findViewById(R.id.spComplaintType),
                root.findViewById(R.id.chbLockDriver), root.findViewById(R.id.edtLockTime),
                root.findViewById(R.id.chbUnlockDriver), root.findViewById(R.id.chbFined),
                root.findViewById(R.id.chbOutDriver), root.findViewById(R.id.chbLockCustomer));
    }
}
