/*
 * Click handler that closes a SimpleDialog and opens the complaints history for a customer, using
 * the typeId and id fixed at construction.
 */
package app.ui;

import android.view.View;

public final class CustomerClickListener implements View.OnClickListener {
    public final SimpleDialog dialog;
    public final int typeId;
    public final int id;

    public CustomerClickListener(SimpleDialog dialog, int typeId, int id) {
        this.dialog = dialog;
        this.typeId = typeId;
        this.id = id;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SimpleDialog dialog = this.dialog;
        dialog.dismissDialog();
        // The "customer" literal selects whose history is requested; DriverClickListener passes
        // "driver" here.
        new ComplaintsHistoryDialog().showComplaintsHistory("customer", typeId, id);
    }
}
