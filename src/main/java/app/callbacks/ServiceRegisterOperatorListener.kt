/*
 * Stores the chosen spinner entry's id and name on the activity. Position 0 clears them to 0 and
 * an empty string, and other positions read notifications one index lower; for example, position 1
 * uses notifications[0].
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import ir.cybevik.operator.activity.ServiceRegisterActivity

internal class ServiceRegisterOperatorListener(private val activity: ServiceRegisterActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            activity.pendingState = 0
            activity.countryCode = ""
        } else {
            activity.pendingState = activity.notifications[position - 1].id
            activity.countryCode = activity.notifications[position - 1].name
        }
    }
}
