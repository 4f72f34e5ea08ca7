/*
 * Stores the id of the selected entry as originType. Unlike the other spinner listeners there is
 * no placeholder row, so position indexes accountList directly.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import ir.cybevik.operator.activity.ServiceRegisterActivity

internal class ServiceRegisterTypeListener(private val activity: ServiceRegisterActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.originType = activity.accountList[position].id
    }
}
