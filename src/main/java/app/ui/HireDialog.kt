package app.ui

import android.app.Dialog
import app.callbacks.ActivityTask
import app.callbacks.MainActionTask
import app.push.ErrorReporter
import app.network.RequestBuilder
import io.sentry.c2_2
import ir.cybevik.operator.app.MyApplication
import databinding.DialogHireBinding
import events.Callback

class HireDialog {
    private lateinit var binding: DialogHireBinding
    var dialog: Dialog? = null
    var selectedId = 0
    var callback: Callback? = null

    fun getBinding(): DialogHireBinding {
        return binding
    }


    fun dismissDialog() {
        try {
            // Read once so the null check and dismiss use the same reference.
            val dialog = this.dialog
            dialog?.dismiss()
        } catch (exception: Exception) {
            exception.printStackTrace()
            c2_2.a(exception)
            ErrorReporter.reportError(exception, "HireDialog class, dismiss method")
        }
    }


    /**
     * Both outcomes are posted to the handler, so UI work runs on its thread rather than the
     * request's.
     */
    val listener: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask, exception: Exception) {
            MyApplication.ServiceLocator.getHandler().post(MainActionTask(1, this@HireDialog))
        }

        override fun onResponse(task: ActivityTask, vararg arguments: Any) {
            MyApplication.ServiceLocator.getHandler().post(ResponseRunnable(arguments, this@HireDialog, 0))
        }
    }
}
