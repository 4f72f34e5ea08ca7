package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_overlay_permission.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DialogOverlayPermissionBinding {
    public final RelativeLayout root;
    public final Button btnDismiss;
    public final Button btnGoToSetting;

    public DialogOverlayPermissionBinding(RelativeLayout root, Button btnDismiss, Button btnGoToSetting) {
        this.root = root;
        this.btnDismiss = btnDismiss;
        this.btnGoToSetting = btnGoToSetting;
    }

    public static DialogOverlayPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOverlayPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_overlay_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOverlayPermissionBinding bind(View root) {
        return new DialogOverlayPermissionBinding((RelativeLayout) root, root.findViewById(R.id.btnDismiss),
                root.findViewById(R.id.btnGoToSetting));
    }
}
