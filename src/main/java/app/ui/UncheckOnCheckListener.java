/*
 * Keeps checkBoxD and checkOther of a ComplaintDialog apart: when checkBoxD is checked, per the
 * binding rather than the isChecked argument, checkOther is unchecked.
 */
package app.ui;

import android.widget.CompoundButton;

public final class UncheckOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ComplaintDialog owner;

    public UncheckOnCheckListener(ComplaintDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        ComplaintDialog owner = this.owner;
        if (owner.getBinding().checkBoxD.isChecked())
            owner.getBinding().checkOther.setChecked(false);
    }
}
