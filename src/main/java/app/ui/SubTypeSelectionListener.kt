/*
 * Sets the ComplaintDialog's reasonId from the spinner selection, with 0 meaning that no reason
 * was chosen.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model.MistakeReasonsModel

class SubTypeSelectionListener(
    val owner: ComplaintDialog,
    val subTypes: ArrayList<MistakeReasonsModel>,

) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, rowId: Long) {
        // Row 0 is a leading entry with no reason, so later rows shift by one: row 3 reads
        // subTypes[2].
        if (position == 0) {
            owner.reasonId = 0
        } else {
            val itemId = subTypes[position - 1].id
            owner.reasonId = itemId
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
