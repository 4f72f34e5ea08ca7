package t4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.pending_mistakes}, written by hand (this build has no view-binding generator).
 */
public final class PendingMistakesBinding {
    public final LinearLayout root;
    public final ViewFlipper viewFlipper;
    public final RecyclerView recyclerView;

    private PendingMistakesBinding(LinearLayout root) {
        this.root = root;
        viewFlipper = root.findViewById(R.id.viewFlipper);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static PendingMistakesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PendingMistakesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pending_mistakes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PendingMistakesBinding bind(View root) {
        return new PendingMistakesBinding((LinearLayout) root);
    }
}
