/*
 * Reacts to spinner selection in the station search dialog. It colors the selected text white and
 * clears the search field on every call except the first. It also sets the field to number input
 * for position 0 or text input for position 1.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SearchTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DescriptionSender owner;

    public SearchTypeSelectedListener(DescriptionSender stationSearchDialog) {
        this.owner = stationSearchDialog;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(-1);
        // When isSpinnerReady is false, the existing text is kept. The flag is then set true, so
        // every later selection clears the field.
        if (this.owner.isSpinnerReady) {
            this.owner.binding.edtSearch.setText("");
        }
        this.owner.isSpinnerReady = true;
        if (this.owner.binding.spinnerSearchType.getSelectedItemPosition() == 0) {
            // 2 is InputType.TYPE_CLASS_NUMBER and 1 is TYPE_CLASS_TEXT. Other positions keep the
            // current input type.
            this.owner.binding.edtSearch.setInputType(2);
        }
        if (this.owner.binding.spinnerSearchType.getSelectedItemPosition() == 1) {
            this.owner.binding.edtSearch.setInputType(1);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
