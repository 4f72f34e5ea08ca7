/*
 * Holds the binding and dialog for a pricing view, plus a request callback that hands the outcome
 * to the main thread. On error it posts a UiResetTask with this instance. On success it posts a
 * task built from this instance and the results.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Dialog
import app.callbacks.ActivityTask
import app.callbacks.UiResetTask
import app.databinding.PricingDialogBinding
import app.network.RequestBuilder.RequestCallback
import ir.cybevik.operator.app.MyApplication

class WaitDialog {
    lateinit var binding: PricingDialogBinding
    lateinit var dialog: Dialog

    companion object {
        const val DEFAULT = 0
    }

    //====================================================
    // Callback Handlers
    //====================================================
    @JvmField val callback = object : RequestCallback() {
        override fun onError(reCall: ActivityTask, e: java.lang.Exception) {
            MyApplication.activityProvider.mainHandler.post(UiResetTask(3, this@WaitDialog))
        }

        // The lint suppression applies to this method only, which itself sets no text and just
        // posts the task.
        @SuppressLint("SetTextI18n")
        override fun onSuccess(reCall: ActivityTask, vararg result: Any) {
            MyApplication.activityProvider.mainHandler.post(io.sentry.android.core.i_2(2, this@WaitDialog, result))
        }
    }
}
