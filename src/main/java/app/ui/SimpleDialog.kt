package app.ui

import android.app.Dialog
import app.databinding.SimpleDialogBinding
import app.push.ErrorReporter
import io.sentry.Sentry

class SimpleDialog {

    companion object {
        const val DEFAULT = 0
    }

    /**
     * A failing dismiss is logged and reported to Sentry and ErrorReporter, never rethrown.
     */
    fun dismissDialog() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, javaClass.simpleName + " class, dismiss method")
        }
    }

    lateinit var binding: SimpleDialogBinding
    lateinit var dialog : Dialog
}
