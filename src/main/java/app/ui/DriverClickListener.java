/*
 * Click handler that closes a SimpleDialog and opens a driver's complaints history for the typeId
 * and id fixed at construction.
 */
package app.ui;

import android.view.View;

public final class DriverClickListener implements View.OnClickListener {
    public final SimpleDialog dialog;
    public final int typeId;
    public final int id;

    public DriverClickListener(SimpleDialog dialog, int typeId, int id) {
        this.dialog = dialog;
        this.typeId = typeId;
        this.id = id;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SimpleDialog dialog = this.dialog;
        dialog.dismissDialog();
        // This is the same flow as CustomerClickListener, differing only in the "driver" literal.
        new ComplaintsHistoryDialog().showComplaintsHistory("driver", typeId, id);
    }
}
