package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_list.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DialogListBinding {
    public final RelativeLayout root;
    /** The root again, under the name the Java callers read. */
    public final RelativeLayout rootView;
    public final ImageView imgClose;
    public final ListView list;

    public DialogListBinding(RelativeLayout root, ImageView imgClose, ListView list) {
        this.root = root;
        this.imgClose = imgClose;
        this.list = list;
        this.rootView = root;
    }

    public static DialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogListBinding bind(View root) {
        return new DialogListBinding((RelativeLayout) root, root.findViewById(R.id.imgClose),
                root.findViewById(R.id.list));
    }
}
