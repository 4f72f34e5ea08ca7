/*
 * Confirming the progress dialog shows the activity's active call, and cancelling does nothing.
 */
package app.callbacks

import app.ui.ProgressDialog
import ir.cybevik.operator.activity.ServiceRegisterActivity

class ServiceRegisterDialogListener(@JvmField val activity: ServiceRegisterActivity) : ProgressDialog.Listener {

    override fun onConfirmed() {
        activity.showActiveCall()
    }

    override fun onCancelled() {}
}
