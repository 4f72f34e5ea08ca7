/*
 * Checked-change listener for a WaitDialog's exact box. When exact is checked, the range box is
 * unchecked, the exact field is enabled, and the from and to fields are cleared and disabled.
 */
package app.ui;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WaitDialog dialog;

    public ToggleCheckListener(WaitDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WaitDialog dialog = this.dialog;
        // Unchecking exact changes nothing, so the fields keep their last state until range is
        // checked.
        if (dialog.getBinding().exactCheckBox.isChecked()) {
            dialog.getBinding().rangeCheckBox.setChecked(false);
            dialog.getBinding().exactEdit.setEnabled(true);
            dialog.getBinding().fromEdit.setText("");
            dialog.getBinding().toEdit.setText("");
            dialog.getBinding().fromEdit.setEnabled(false);
            dialog.getBinding().toEdit.setEnabled(false);
        }
    }
}
