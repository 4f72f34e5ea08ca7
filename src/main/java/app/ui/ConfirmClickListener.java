/*
 * Handles the confirm button of EditAddressDialog2: it stores the typed address on the dialog,
 * then asks the user to confirm through a MessageDialog built by DialogFactory. Only the positive
 * button runs a ReserveRequestTask carrying the service, source address and station ids; the
 * negative button is given no action.
 */
package app.ui;

import android.view.View;

import helpers.DialogFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final EditAddressDialog2 dialog;
    public final int serviceId;
    public final int sourceAddressId;
    public final int sourceStationCode;

    public ConfirmClickListener(EditAddressDialog2 dialog, int serviceId, int sourceAddressId, int sourceStationCode) {
        this.dialog = dialog;
        this.serviceId = serviceId;
        this.sourceAddressId = sourceAddressId;
        this.sourceStationCode = sourceStationCode;
    }

    @Override
    public final void onClick(View view) {
        EditAddressDialog2 dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Saved on the dialog before the question is shown, because ReserveRequestTask later reads
        // dialog.address and not the input field.
        dialog.address = dialog.getBinding().addressInput.getText().toString();
        MessageDialog builder =
                DialogFactory.create("\u0627\u0632 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0622\u062f\u0631\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
        int sourceAddressId = this.sourceAddressId;
        int sourceStationCode = this.sourceStationCode;
        builder.setPositiveButton(new ReserveRequestTask(dialog, serviceId, sourceAddressId, sourceStationCode), "\u0628\u0644\u0647");
        builder.setNegativeButton(null, "\u062e\u06cc\u0631");
        builder.show();
    }
}
