/*
 * Holds a dialog, its binding and a request callback that passes results to runnables posted on
 * the app Handler. Nothing shown here assigns dialog or binding, so both must be set before
 * dismiss3 or anything that reads them runs.
 */
package app.ui

import android.app.Dialog
import app.callbacks.ActivityTask
import app.callbacks.ResponseRunnable
import app.core.ViewResetRunnable
import app.databinding.SetMistakeBinding
import app.network.RequestBuilder
import app.push.ErrorReporter
import app.tracking.KeyboardUtils
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication.AppComponents

class SetMistakeDialog {
    lateinit var dialog: Dialog
    lateinit var binding : SetMistakeBinding
    @JvmField
    val callback : RequestBuilder.RequestCallback= object : RequestBuilder.RequestCallback() {
        override fun onError(task: ActivityTask?, e: java.lang.Exception) {
            // Errors and successes each hand this dialog to a separate runnable; success also
            // passes the raw output.
            AppComponents.getHandler().post(ViewResetRunnable(2, this@SetMistakeDialog))
        }

        override fun onSuccess(task: ActivityTask?, vararg output: Any?) {
            AppComponents.getHandler().post(ResponseRunnable(this@SetMistakeDialog, output))
        }

    }

    /**
     * Calling this before dialog is assigned throws UninitializedPropertyAccessException, which is
     * caught and reported.
     */
    fun dismiss3()
    {
        try {
            dialog.dismiss()
            KeyboardUtils.hideKeyboard()

        }
     catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, "SetMistakeDialog class, dismiss method")
        }
    }
}
