/*
 * Shows a dialog that lists the complaint history of a driver or a customer, fetched from the
 * server. showComplaintsHistory replaces any dialog held in the shared companion field, ties its
 * dismissal to the owning activity's destruction through lifecycle callbacks, styles the window
 * and sends a GET request whose endpoint depends on the type. complaintCallback posts either the
 * result or the error to the main handler, together with this instance.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import app.adapter.ComplaintHistoryAdapter
import app.callbacks.ButtonClickListener
import app.config2.Endpoints
import app.core.HistoryResponseRunnable
import app.core.UiUpdateRunnable
import app.callbacks.ActivityTask
import app.model.RecordModel
import app.network.RequestBuilder
import app.network.RequestBuilder.RequestCallback
import app.databinding.ComplaintsHistoryDialogBinding
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.view.ViewUtils

class ComplaintsHistoryDialog {

    lateinit var binding: ComplaintsHistoryDialogBinding

    var driverId = 0
    var customerId = 0
    @JvmField
    var adapter: ComplaintHistoryAdapter? = null
    @JvmField
    var complaints: ArrayList<RecordModel>? = null

    fun showComplaintsHistory(type: String?, id: Int, customer: Int) {

        // Nothing is built when the current activity is finishing, so no dialog is attached to a
        // window that is going away.
        if (MyApplication.activityProvider.currentActivity.isFinishing) return

        // The dialog lives in the companion object, so every instance shares it and each call
        // dismisses and replaces the previous one.
        val owner = MyApplication.activityProvider.currentActivity
        dialog?.dismiss()
        dialog = Dialog(owner)
        val shown = dialog!!
        // Only onActivityDestroyed acts: it closes this dialog when its owner is destroyed, so the
        // dialog is not left attached to a dead window.
        val lifecycle = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                // Both checks use identity with the captured owner and the captured dialog. Other
                // activities being destroyed leave the dialog alone, and a newer dialog in the
                // companion field is never dismissed by this callback.
                if (a === owner) shown.dismiss()
            }
        }
        owner.application.registerActivityLifecycleCallbacks(lifecycle)
        // The dismiss listener removes the registration, so each dialog keeps its lifecycle
        // callback only while it is open. The field is cleared only while it still points at this
        // dialog, so a listener that runs after a newer dialog was stored does not null the newer
        // one.
        shown.setOnDismissListener {
            owner.application.unregisterActivityLifecycleCallbacks(lifecycle)
            if (dialog === shown) dialog = null
        }

        //--- Inflate layout with ViewBinding ---
        val view = LayoutInflater.from(dialog!!.context)
            .inflate(R.layout.dialog_complaints_history, null, false)
        binding = ComplaintsHistoryDialogBinding.bind(view)

        // requestFeature has to run before setContentView on the next lines, because Android
        // rejects feature requests once content has been added.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.attributes.windowAnimations = R.style.ExpandAnimation
        dialog!!.setContentView(binding.root)
        ViewUtils.setupWindowInsets(dialog!!.window!!.decorView)
        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))

        val lp: WindowManager.LayoutParams = dialog!!.window!!.attributes
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.9f

        // The window stretches to full width. The edited params are assigned back to the window so
        // that the changes take effect.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.windowAnimations = R.style.ExpandAnimation
        dialog!!.window!!.attributes = lp
        dialog!!.setCancelable(true)

        // The ids are stored before the request because the endpoints below are built from these
        // fields.
        driverId = id
        customerId = customer

        // Any other type, including null, sends no request and leaves the title and flipper
        // unchanged, yet the dialog is still shown.
        if (type == "driver") {
            binding.txtTitle.text = "سابقه شکایت های راننده"
            binding.vfComplaintHistory.displayedChild = 0

            // The id is appended straight to the endpoint string: an id of 42 requests
            // DRIVER_COMPLAINTS followed by "42".
            val req = RequestBuilder.create(Endpoints.DRIVER_COMPLAINTS + driverId).apply {
                callback = complaintCallback
            }
            req.sendGet()

        } else if (type == "customer") {
            binding.txtTitle.text = "سابقه شکایت های مهمان"
            binding.vfComplaintHistory.displayedChild = 0

            val req = RequestBuilder.create(Endpoints.CUSTOMER_COMPLAINTS + customerId).apply {
                callback = complaintCallback
            }

            req.sendGet()
        }

        binding.imgClose.setOnClickListener(ButtonClickListener(1, this))
        dialog!!.show()
    }


    private val complaintCallback = object : RequestCallback() {
        override fun onError(reCall: ActivityTask, e: java.lang.Exception) {
            MyApplication.activityProvider.mainHandler.post(UiUpdateRunnable(1, this@ComplaintsHistoryDialog))
        }

        override fun onSuccess(reCall: ActivityTask, vararg result: Any) {
            MyApplication.activityProvider.mainHandler.post(HistoryResponseRunnable(this@ComplaintsHistoryDialog, result, 1))
        }

    }

    companion object {
        @JvmField
        var dialog: Dialog? = null
    }
}
