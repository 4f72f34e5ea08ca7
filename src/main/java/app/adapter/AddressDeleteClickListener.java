/*
 * Shows a yes/no confirmation dialog for archiving one address row; only the yes button starts an
 * AddressSyncTask with the stored adapter and position.
 */
package app.adapter;

import android.view.View;

import app.ui.MessageDialog;

public final class AddressDeleteClickListener implements View.OnClickListener {
    public final LastAddressAdapter adapter;
    public final int position;

    public AddressDeleteClickListener(LastAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // getClass() throws NullPointerException here if adapter is null, before any dialog is
        // built.
        adapter.getClass();
        var messageDialog = new MessageDialog();
        messageDialog.setMessage("از  بایگانی آدرس اطمینان دارید؟");
        messageDialog.setPositiveButton(new AddressSyncTask(adapter, position), "بله");
        messageDialog.setNegativeButton(null, "خیر");
        messageDialog.show();
    }
}
