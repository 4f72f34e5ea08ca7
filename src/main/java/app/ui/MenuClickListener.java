/*
 * One click handler whose type picks the action: 0 closes the shared ReserveDialog, 1 closes
 * DescriptionSender's dialog, and every other value resets the session through SessionManager.
 */
package app.ui;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;

    public MenuClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0:
                app.ui.ReserveDialog.dismissDialog();
                break;
            case 1:
                app.ui.DescriptionSender.dismissDialog();
                break;
            default:
                app.util.SessionManager.getInstance().getClass();
                app.util.SessionManager.reset();
                break;
        }
    }
}
