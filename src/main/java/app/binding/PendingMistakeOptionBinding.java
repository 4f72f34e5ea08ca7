package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.dialog_pending_mistake_option}, written by hand (this build has no view-binding generator).
 */
public final class PendingMistakeOptionBinding {
    public final RelativeLayout root;
    public final ImageView imgClose;
    public final LinearLayout llRecentCall;
    public final LinearLayout llSearchService;

    public PendingMistakeOptionBinding(RelativeLayout root, ImageView imgClose, LinearLayout llRecentCall, LinearLayout llSearchService) {
        this.root = root;
        this.imgClose = imgClose;
        this.llRecentCall = llRecentCall;
        this.llSearchService = llSearchService;
    }

    public static PendingMistakeOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PendingMistakeOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pending_mistake_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PendingMistakeOptionBinding bind(View root) {
        return new PendingMistakeOptionBinding((RelativeLayout) root,
                root.findViewById(R.id.imgClose),
                root.findViewById(R.id.llRecentCall),
                root.findViewById(R.id.llSearchService));
    }
}
