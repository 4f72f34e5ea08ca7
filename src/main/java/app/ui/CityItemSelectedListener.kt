/*
 * Records the chosen spinner row as a city id in the dialog's destinationCount field: row 0 stores
 * 0, and any later row n stores the id of destinations[n - 1].
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

class CityItemSelectedListener(val dialog : EditAddressDialog) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // On the placeholder row, 0 is stored directly, because position - 1 would index
        // destinations at -1.
        if (position == 0) {
            dialog.destinationCount = 0
        }
        else {
            // the first spinner row is a placeholder, so cities are shifted by one
            dialog.destinationCount = dialog.destinations[position - 1].getId()
            Log.i("TAG", "onItemSelected:cityId: ${dialog.destinationCount}")
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
