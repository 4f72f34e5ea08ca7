/*
 * When the trip options dialog is dismissed, resets the views under the activity's binding root.
 */
package app.callbacks

import ir.cybevik.operator.activity.ServiceRegisterActivity
import app.ui.TripOptionsDialog

internal class ServiceRegisterLayoutCallback(private val activity: ServiceRegisterActivity) : TripOptionsDialog.OnDismissListener {
    override fun onDismiss() {
        activity.resetViews(activity.binding.root)
    }
}
