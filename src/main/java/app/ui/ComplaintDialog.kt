/*
 * Sends a complaint about a trip to the server and hands the outcome back to the main thread.
 * sendComplaint switches the bound flipper to its second child, shows a loading indicator and
 * posts the culprit, result, mistake and SIP number, plus the stored reasonId, as one request. The
 * shared complaintCallback then posts an error task or a response runnable to the main handler.
 * binding is lateinit, so it must be assigned before sendComplaint runs.
 */
package app.ui

import android.app.Dialog
import app.callbacks.ActivityTask
import app.callbacks.MainActionTask
import app.config2.Endpoints
import app.databinding.SaveMistakeResultBinding
import app.network.RequestBuilder
import app.network.RequestBuilder.RequestCallback
import ir.cybevik.operator.app.MyApplication

class ComplaintDialog {
    lateinit var dialog: Dialog
    lateinit var binding: SaveMistakeResultBinding

    @JvmField
    var reasonId = 0
    @JvmField
    var culpritId = 0
    @JvmField
    var resultId = 0
    @JvmField
    var mistakeId = 0

    /**
     * reasonId comes from the field rather than an argument, so it has to be set before this call;
     * the other three ids are taken from the arguments, not from the fields above.
     */
    fun sendComplaint(culprit: Int, result: Int, mistake: Int, sip: Int) {
        LoadingDialogHelper.show("")
        binding.flipper.displayedChild = 1

        val req = RequestBuilder.create(Endpoints.SEND_COMPLAINT).apply {
            addParam("culprit", culprit)
            addParam("resultId", result)
            addParam("mistakeId", mistake)
            addParam("sipNumber", sip)
            addParam("reasonId", reasonId)
        }

        // The callback is attached before sendPost so that the response is routed back to this
        // dialog.
        req.callback = complaintCallback
        req.sendPost()
    }

    //=====================================================================================
    // Callback Handlers
    //=====================================================================================
    private val complaintCallback = object : RequestCallback() {
        override fun onError(task: ActivityTask?, e: java.lang.Exception?) {
            // Both outcomes are posted to the main handler, so the follow-up work runs on the main
            // thread's looper, and each task carries this dialog instance.
            MyApplication.activityProvider.mainHandler.post(MainActionTask(3, this@ComplaintDialog))
        }

        override fun onSuccess(task: ActivityTask?, vararg result: Any) {
            MyApplication.activityProvider.mainHandler.post(
                ResponseRunnable(
                    this@ComplaintDialog,
                    result,
                    2
                )
            )
        }
    }
}
