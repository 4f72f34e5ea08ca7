/*
 * Records the chosen spinner entry's id on the activity. Position 0 stands for no choice and
 * stores 0, so later entries are offset by one; for example, position 3 reads pendingRecords[2].
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import ir.cybevik.operator.activity.ServiceRegisterActivity

internal class ServiceRegisterCityListener(private val activity: ServiceRegisterActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            activity.firstFlagUnused = 0
        } else {
            activity.firstFlagUnused = activity.pendingRecords[position - 1].id
        }
    }
}
