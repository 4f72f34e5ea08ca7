/*
 * Shows the text returned by the call dialog in the activity's p view.
 */
package app.callbacks

import ir.cybevik.operator.activity.ServiceRegisterActivity
import app.ui.CallDialog

internal class ServiceRegisterTextSetter(private val activity: ServiceRegisterActivity) : CallDialog.Listener {
    override fun onResult(text: String) {
        activity.binding.p.text = text
    }
}
