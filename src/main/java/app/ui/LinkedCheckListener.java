/*
 * Reacts to checkOther on a ComplaintDialog: when checked it clears the radio group, enables
 * editOther and tries to take mistakeId from its text; when unchecked it disables editOther.
 */
package app.ui;

import android.widget.CompoundButton;

public final class LinkedCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ComplaintDialog owner;

    public LinkedCheckListener(ComplaintDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        ComplaintDialog owner = this.owner;
        if (owner.getBinding().checkOther.isChecked()) {
            // Clearing the group stops a preset radio choice from staying selected alongside the
            // free-text option.
            owner.getBinding().radioGroup.clearCheck();
            owner.getBinding().editOther.setEnabled(true);
            try {
                // e.g. "12" sets mistakeId to 12, "" skips parsing, and "ab" is caught below; both
                // of the latter leave mistakeId as it was.
                if (owner.getBinding().editOther.getText().toString().length() > 0)
                    owner.mistakeId = Integer.parseInt(owner.getBinding().editOther.getText().toString());
            } catch (NumberFormatException e) {
                // A number too long for an int leaves mistakeId unchanged too; the submit asks again.
            }
        } else
            owner.getBinding().editOther.setEnabled(false);
    }
}
