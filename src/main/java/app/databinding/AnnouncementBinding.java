package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_description.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class AnnouncementBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final EditText edtDescription;
    public final ImageView imgClose;
    public final ViewFlipper vfLoader;
    /** The description field, under the name app.ui.DialogClickListener reads. */
    public final EditText edtAddress;

    public AnnouncementBinding(LinearLayout root, Button btnSubmit, EditText edtDescription,
            ImageView imgClose, ViewFlipper vfLoader) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.edtDescription = edtDescription;
        this.imgClose = imgClose;
        this.vfLoader = vfLoader;
        this.edtAddress = edtDescription;
    }

    public static AnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnnouncementBinding bind(View root) {
        return new AnnouncementBinding((LinearLayout) root, root.findViewById(R.id.btnSubmit),
                root.findViewById(R.id.edtDescription), root.findViewById(R.id.imgClose),
                root.findViewById(R.id.vfLoader));
    }
}
