package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_host.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class DialogHostBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final TextView tvProgress;

    private DialogHostBinding(LinearLayout root, ProgressBar progressBar, TextView tvProgress) {
        this.root = root;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    public static DialogHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHostBinding bind(View root) {
        return new DialogHostBinding((LinearLayout) root, root.findViewById(R.id.progressBar),
                root.findViewById(R.id.tvProgress));
    }
}
