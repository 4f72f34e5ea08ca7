/*
 * Stores the text returned by the dialog as the activity's originCode, replacing any earlier
 * value.
 */
package app.callbacks

import ir.cybevik.operator.activity.ServiceRegisterActivity
import app.ui.DialogHolder

internal class ServiceRegisterTextCallback(private val activity: ServiceRegisterActivity) : DialogHolder.ResultListener {
    override fun onResult(value: String) {
        activity.originCode = value
    }
}
