/*
 * Copies the id of the LostThingsModel at the selected spinner position into the dialog's
 * selectedId, so the list must follow the spinner's entry order. When nothing is selected, the
 * last id stays in place.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model.LostThingsModel
import java.util.ArrayList

/**
 * Handles selection events for the spinner inside LostThingsDialog.
 */
class StationSpinnerListener(
    private val dialog: LostThingsDialog,
    private val cities: ArrayList<LostThingsModel>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        dialog.selectedId = cities[position].id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No-op
    }
}
