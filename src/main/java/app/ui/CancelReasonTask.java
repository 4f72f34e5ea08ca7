/*
 * Sends the cancel-service request after confirmation. It turns the tapped position into a
 * cancel-reason id, shows a loading dialog, and posts the dialog's serviceId together with that
 * id. The ListDialog's callback receives the response.
 */
package app.ui;

import app.config2.Endpoints;
import ir.cybevik.operator.app.MyApplication;
import app.network.RequestBuilder;
import app.dao.ReasonCancelTable;

public final class CancelReasonTask implements Runnable {
    public final ListDialog listDialog;
    public final int reasonType;
    public final int position;

    public CancelReasonTask(ListDialog listDialog, int i, int i2) {
        this.listDialog = listDialog;
        this.reasonType = i;
        this.position = i2;
    }

    @Override
    public final void run() {
        ListDialog listDialog = this.listDialog;
        listDialog.getClass();

        // Queries the reasons for this type again and indexes by position, so the order must match
        // what the adapter showed. An out-of-range position throws before the loading dialog or
        // any request is created.
        int id = ((ReasonCancelTable) MyApplication.database.reasonCancelDao().getReasonCancelsByType(this.reasonType).get(this.position)).id;
        LoadingDialogHelper.show("");
        RequestBuilder builder = RequestBuilder.create(Endpoints.CANCEL_SERVICE);
        builder.put("serviceId", listDialog.serviceId);
        builder.put("reasonCancelId", id);
        builder.callback = listDialog.callback;
        builder.execute();
    }
}
