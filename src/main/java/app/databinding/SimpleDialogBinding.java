package app.databinding;

import android.view.View;

/**
 * Binding type of app.ui.SimpleDialog (the contact-options dialog). Nothing in the tree inflates
 * that dialog or reads its views, so it holds only its root.
 */
public final class SimpleDialogBinding {
    public final View root;

    public SimpleDialogBinding(View root) {
        this.root = root;
    }
}
