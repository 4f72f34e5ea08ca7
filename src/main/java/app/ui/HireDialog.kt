/*
 * Holds the state of a hire dialog: the binding, the shown Dialog, the hire type id chosen in the
 * spinner and a dismiss callback. Results from the network listener are not handled inline. They
 * are posted to the service locator's handler as tasks that carry this dialog, so the work runs on
 * that handler's thread and not on the callback thread.
 */
package app.ui

import android.app.Dialog
import app.callbacks.ActivityTask
import app.callbacks.MainActionTask
import app.push.ErrorReporter
import app.network.RequestBuilder
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import databinding.DialogHireBinding

class HireDialog {
    lateinit var binding: DialogHireBinding
    var dialog: Dialog? = null
    @JvmField
    var selectedId = 0
    @JvmField var callback: TripOptionsDialog.OnDismissListener? = null


    /**
     * Any exception from dismissing is printed, sent to error tracking and reported, and is never
     * rethrown. A null dialog is skipped.
     */
    fun dismissDialog() {
        try {
            val dialog = this.dialog
            dialog?.dismiss()
        } catch (exception: Exception) {
            exception.printStackTrace()
            Sentry.captureException(exception)
            ErrorReporter.reportError(exception, "HireDialog class, dismiss method")
        }
    }


    @JvmField val listener: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask, exception: Exception) {
            MyApplication.ServiceLocator.getHandler().post(MainActionTask(1, this@HireDialog))
        }

        override fun onResponse(task: ActivityTask, vararg arguments: Any) {
            MyApplication.ServiceLocator.getHandler().post(ResponseRunnable(arguments, this@HireDialog, 0))
        }
    }
}
