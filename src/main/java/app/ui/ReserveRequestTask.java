/*
 * Runs when the user confirms an address edit: it switches the dialog's view flipper to child 1
 * and sends an EDIT_ADDRESS JSON request with the service id, the source address fields and the
 * destinations built by the dialog. The reply goes to the dialog's requestCallback.
 */
package app.ui;

import app.config2.Endpoints;
import app.network.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ReserveRequestTask implements Runnable {
    public final EditAddressDialog2 dialog;
    public final int serviceId;
    public final int sourceAddressId;
    public final int sourceStationCode;

    public ReserveRequestTask(EditAddressDialog2 dialog, int serviceId, int sourceAddressId, int sourceStationCode) {
        this.dialog = dialog;
        this.serviceId = serviceId;
        this.sourceAddressId = sourceAddressId;
        this.sourceStationCode = sourceStationCode;
    }

    @Override
    public final void run() {
        EditAddressDialog2 dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Read from the field ConfirmClickListener filled, so text typed after confirming is not
        // sent.
        String address = dialog.address;
        dialog.getBinding().viewFlipper.setDisplayedChild(1);
        RequestBuilder builder = RequestBuilder.create(Endpoints.EDIT_ADDRESS);
        // Set before sendJson so the callback is attached when the request goes out.
        builder.callback = dialog.requestCallback;
        builder.putInt("serviceId", serviceId);
        builder.putInt("sourceAddressId", sourceAddressId);
        builder.putString("sourceAddress", address);
        builder.putInt("sourceStationCode", sourceStationCode);
        builder.put("destinations", dialog.buildDestinations(dialog.addressCount));
        builder.sendJson();
    }
}
