package androidx.fragment.app;

import app.ui.DescriptionSender;

/**
 * The app's callback for the station lookup opened from the progress dialog (DispatchClickListener kind 1):
 * there is no form to fill, so a chosen station only closes the lookup.
 */
public final class w0 implements DescriptionSender.Callback {
    @Override
    public void setStatusText(String text) {
        DescriptionSender.dismissDialog();
    }
}
