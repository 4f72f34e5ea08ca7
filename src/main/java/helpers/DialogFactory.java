package helpers;

import app.ui.MessageDialog;

/** A MessageDialog holding the given message; the caller sets its buttons and shows it. */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static MessageDialog create(String message) {
        MessageDialog dialog = new MessageDialog();
        dialog.setMessage(message);
        return dialog;
    }

    public static MessageDialog confirm(String message) {
        return create(message);
    }
}
