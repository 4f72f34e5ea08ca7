/*
 * Keeps checkBoxB and checkOther of a ComplaintDialog apart: when checkBoxB is checked, per the
 * binding rather than the isChecked argument, checkOther is unchecked.
 */
package app.ui;

import android.widget.CompoundButton;

public final class OptionBCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ComplaintDialog owner;

    public OptionBCheckListener(ComplaintDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        ComplaintDialog owner = this.owner;
        if (owner.getBinding().checkBoxB.isChecked())
            owner.getBinding().checkOther.setChecked(false);
    }
}
