/*
 * Shared click listener whose type decides how its two objects are read. Type 0 passes the text of
 * an address dialog to a result listener and then closes that dialog. Every other type treats the
 * pair as a recent-calls dialog and a number, and dials the number. Objects that do not match the
 * type fail with a ClassCastException.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import ir.cybevik.operator.toosan.R;
import app.push.ErrorReporter;
import app.util.SessionManager;
import io.sentry.Sentry;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DialogClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                DialogHolder.ResultListener resultListener = (DialogHolder.ResultListener) obj2;
                DialogHolder dialogHolder = (DialogHolder) obj;
                Intrinsics.checkNotNullParameter(resultListener, "$listener");
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                // The listener receives the text before the dialog is dismissed, so it is called
                // even if dismissing then fails.
                resultListener.onResult(((EditText) dialogHolder.getBinding().edtAddress).getText().toString());
                try {
                    dialogHolder.getDialog().dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "EditAddressDialog class, dismiss method");
                    return;
                }
            default:
                RecentOperatorCallsDialog recentOperatorCallsDialog = (RecentOperatorCallsDialog) obj2;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(recentOperatorCallsDialog, "this$0");
                Intrinsics.checkNotNullParameter(str, "$mobile");
                SessionManager.getInstance().getClass();
                // Session playback stops before the radio check, so it stops even when no call is
                // placed.
                SessionManager.stop();
                // Only the mobile option dials. With any other radio button checked, the click
                // does nothing after stopping playback.
                if (recentOperatorCallsDialog.getBinding().rgCallType.getCheckedRadioButtonId() == R.id.rbMobile) {
                    // Adds a leading zero when missing: "123" becomes "0123", while "0123" stays
                    // as it is.
                    if (!str.startsWith("0")) {
                        str = "0".concat(str);
                    }
                    recentOperatorCallsDialog.dial("/src", str, "/4");
                }
                return;
        }
    }
}
