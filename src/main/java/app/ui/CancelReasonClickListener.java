/*
 * Handles a tap on a cancel-reason row by asking for confirmation in a MessageDialog. Only the
 * positive button does anything: it runs a CancelReasonTask carrying the dialog, the reason type
 * and the tapped row position. The negative button gets no action.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class CancelReasonClickListener implements AdapterView.OnItemClickListener {
    public final ListDialog listDialog;
    public final int reasonType;

    public CancelReasonClickListener(ListDialog listDialog, int i) {
        this.listDialog = listDialog;
        this.reasonType = i;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        final ListDialog listDialog = this.listDialog;
        final int i2 = this.reasonType;
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u06a9\u0646\u0633\u0644 \u06a9\u0631\u062f\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
        // The row position i is passed on, not the row id j, so the task looks the reason up by
        // index in the list filtered by the same type.
        messageDialog.setPositiveButton(new CancelReasonTask(listDialog, i2, i), "\u0628\u0644\u0647");
        messageDialog.setNegativeButton(null, "\u062e\u06cc\u0631");
        messageDialog.show();
    }
}
