/*
 * Checked-change listener that keeps a ComplaintDialog's accept and reject boxes from both being
 * checked.
 */
package app.ui;

import android.widget.CompoundButton;

public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ComplaintDialog dialog;

    public ExclusiveCheckListener(ComplaintDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ComplaintDialog dialog = this.dialog;
        // Only a checked accept box clears reject; unchecking accept leaves reject unchanged.
        if (dialog.getBinding().acceptCheckBox.isChecked()) {
            dialog.getBinding().rejectCheckBox.setChecked(false);
        }
    }
}
