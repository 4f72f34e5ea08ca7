/*
 * Handles the Done action of the station search field. Empty input is rejected with a toast.
 * Otherwise it fills the owner's typeValue and textValue based on the spinner position and calls
 * send with them.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import ir.cybevik.operator.app.MyApplication;
import app.util.Formatter;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DescriptionSender owner;

    public SearchEditorActionListener(DescriptionSender stationSearchDialog) {
        this.owner = stationSearchDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = true;
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false so the system handles them.
        if (i == 6) {
            if (this.owner.binding.edtSearch.getText().toString().isEmpty()) {
                Context context = MyApplication.appContext;
                MyApplication.ActivityProvider.showToast(0, "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
                // Returning false leaves the default Done handling in place.
                return false;
            } else if (this.owner.binding.spinnerSearchType.getSelectedItemPosition() == 0) {
                this.owner.typeValue = Formatter.toEnglishDigits(this.owner.binding.edtSearch.getText().toString());
                this.owner.textValue = "0";
            } else if (this.owner.binding.spinnerSearchType.getSelectedItemPosition() == 1) {
                this.owner.typeValue = "0";
                this.owner.textValue = this.owner.binding.edtSearch.getText().toString();
            }
            this.owner.send(this.owner.typeValue, this.owner.textValue);
        } else {
            z = false;
        }
        return z;
    }
}
