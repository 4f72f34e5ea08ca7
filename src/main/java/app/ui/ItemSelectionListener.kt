/*
 * Copies the id of the selected hire type into the owning HireDialog's selectedId. Positions index
 * items directly, so spinner rows must match items one to one. Nothing selected leaves the id
 * unchanged.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model.HireTypeModel

class ItemSelectionListener(
    val owner: HireDialog,
    val items: ArrayList<HireTypeModel>

) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, rowId: Long) {
        val itemId = items[position].id
        owner.selectedId = itemId
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
