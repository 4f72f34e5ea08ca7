package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.item_new_mistakes}, written by hand (this build has no view-binding generator).
 */
public final class MistakesItemBinding {
    public final CardView root;
    public final Button btnAccept;
    public final ImageView imgDanger1;
    public final ImageView imgDanger2;
    public final TextView txtMistakeType;
    public final TextView txtMistakesDate;
    public final TextView txtMistakesTime;
    public final ViewFlipper vfAccept;

    // Other names the callers use for views above.
    public final ViewFlipper flipper;
    public final ViewFlipper viewFlipper;

    public MistakesItemBinding(CardView root, Button btnAccept, ImageView imgDanger1, ImageView imgDanger2, TextView txtMistakeType, TextView txtMistakesDate, TextView txtMistakesTime, ViewFlipper vfAccept) {
        this.root = root;
        this.btnAccept = btnAccept;
        this.imgDanger1 = imgDanger1;
        this.imgDanger2 = imgDanger2;
        this.txtMistakeType = txtMistakeType;
        this.txtMistakesDate = txtMistakesDate;
        this.txtMistakesTime = txtMistakesTime;
        this.vfAccept = vfAccept;
        this.flipper = vfAccept;
        this.viewFlipper = vfAccept;
    }

    public static MistakesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MistakesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_mistakes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MistakesItemBinding bind(View root) {
        return new MistakesItemBinding((CardView) root,
                root.findViewById(R.id.btnAccept),
                root.findViewById(R.id.imgDanger1),
                root.findViewById(R.id.imgDanger2),
                root.findViewById(R.id.txtMistakeType),
                root.findViewById(R.id.txtMistakesDate),
                root.findViewById(R.id.txtMistakesTime),
                root.findViewById(R.id.vfAccept));
    }
}
