package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.item_pending_mistake}, written by hand (this build has no view-binding generator).
 */
public final class PendingMistakeItemBinding {
    public final CardView root;
    public final TextView txtMistakesDate;
    public final TextView txtMistakesTime;
    public final TextView txtPassengerName;

    public PendingMistakeItemBinding(CardView root, TextView txtMistakesDate, TextView txtMistakesTime, TextView txtPassengerName) {
        this.root = root;
        this.txtMistakesDate = txtMistakesDate;
        this.txtMistakesTime = txtMistakesTime;
        this.txtPassengerName = txtPassengerName;
    }

    public static PendingMistakeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PendingMistakeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pending_mistake, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PendingMistakeItemBinding bind(View root) {
        return new PendingMistakeItemBinding((CardView) root,
                root.findViewById(R.id.txtMistakesDate),
                root.findViewById(R.id.txtMistakesTime),
                root.findViewById(R.id.txtPassengerName));
    }
}
