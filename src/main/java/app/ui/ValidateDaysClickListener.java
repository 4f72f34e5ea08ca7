package app.ui;

import android.view.View;

import helpers.DialogFactory;
import ir.cybevik.operator.app.MyApplication;
import app.tracking.KeyboardUtils;

public final class ValidateDaysClickListener implements View.OnClickListener {
    public final LockDriverDialog dialog;
    public final int dayCount;

    public ValidateDaysClickListener(LockDriverDialog dialog, int dayCount) {
        this.dialog = dialog;
        this.dayCount = dayCount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LockDriverDialog dialog = this.dialog;
        if (dialog.getBinding().dayCountEdit.getText().toString().length() == 0) {
            MyApplication.Companion.showToast(0,
                    "\u062a\u0639\u062f\u0627\u062f \u0631\u0648\u0632 \u0647\u0627\u06cc \u0642\u0641\u0644 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f");
        } else {
            KeyboardUtils.hideKeyboard();
            dialog.lockTime = dialog.getBinding().dayCountEdit.getText().toString();
            MessageDialog builder = DialogFactory.confirm("\u0622\u06cc\u0627 \u0627\u0632 \u0642\u0641\u0644 \u06a9\u0631\u062f\u0646 \u0631\u0627\u0646\u0646\u062f\u0647 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
            builder.setPositiveButton(new DriverLockTask(dialog, dayCount), "\u0628\u0644\u0647");
            builder.setNegativeButton(null, "\u062e\u06cc\u0631");
            builder.show();
        }
    }
}
