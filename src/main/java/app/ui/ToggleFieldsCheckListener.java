/*
 * Checked-change listener for a WaitDialog's range box. When range is checked, exact is unchecked,
 * the from and to fields are enabled, and the exact field is disabled and cleared.
 */
package app.ui;

import android.widget.CompoundButton;

public final class ToggleFieldsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WaitDialog dialog;

    public ToggleFieldsCheckListener(WaitDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WaitDialog dialog = this.dialog;
        // Unchecking range leaves every field as it was.
        if (dialog.getBinding().rangeCheckBox.isChecked()) {
            dialog.getBinding().exactCheckBox.setChecked(false);
            dialog.getBinding().fromEdit.setEnabled(true);
            dialog.getBinding().toEdit.setEnabled(true);
            dialog.getBinding().exactEdit.setEnabled(false);
            dialog.getBinding().exactEdit.setText("");
        }
    }
}
