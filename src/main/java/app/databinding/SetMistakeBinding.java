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
 * View binding of dialog_set_mistake (SetMistakeDialog). descriptionInput is edtMistake, and
 * flipper/viewFlipper are vfLoader, under the names other callers read.
 */
public final class SetMistakeBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final EditText edtMistake;
    public final ImageView imgClose;
    public final ViewFlipper vfLoader;
    public final EditText descriptionInput;
    public final ViewFlipper flipper;
    public final ViewFlipper viewFlipper;

    public SetMistakeBinding(LinearLayout root, Button btnSubmit, EditText edtMistake, ImageView imgClose,
            ViewFlipper vfLoader) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.edtMistake = edtMistake;
        this.imgClose = imgClose;
        this.vfLoader = vfLoader;
        this.descriptionInput = edtMistake;
        this.flipper = vfLoader;
        this.viewFlipper = vfLoader;
    }

    public static SetMistakeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetMistakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_set_mistake, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SetMistakeBinding bind(View view) {
        return new SetMistakeBinding((LinearLayout) view, view.findViewById(R.id.btnSubmit),
                view.findViewById(R.id.edtMistake), view.findViewById(R.id.imgClose),
                view.findViewById(R.id.vfLoader));
    }
}
