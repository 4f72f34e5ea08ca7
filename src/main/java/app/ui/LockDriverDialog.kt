/*
 * Builds and shows a dialog for locking a driver, with a spinner of service types parsed from a
 * JSON string. Each showLockDriverDialog call creates a fresh Dialog on the current activity,
 * styles its window and fills the spinner. It also wires the close handler and a submit handler
 * that receives the type. The spinner listener writes selectedServiceId back to this object, and
 * callback posts request outcomes with this instance to the main handler. dismissDialog closes the
 * dialog and hides the keyboard, reporting failures instead of throwing them.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import app.adapter.SpinnerAdapter
import app.callbacks.ActivityTask
import app.callbacks.ClickHandler
import app.callbacks.MainHideTask
import app.callbacks.RunnableDispatcher
import app.model.ServiceModel
import app.network.RequestBuilder.RequestCallback
import app.tracking.KeyboardUtils
import app.push.ErrorReporter
import app.view.ViewUtils
import app.databinding.LockDriverDialogBinding
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

class LockDriverDialog {
    lateinit var dialog: Dialog
    lateinit var binding: LockDriverDialogBinding
    /**
     * selectedServiceId stays 0 until the spinner reports a selection.
     */
    @JvmField
    var selectedServiceId: Int = 0
    @JvmField
    var lockTime = ""

    // =======================================================================
    // Dismiss Dialog Safely
    // =======================================================================
    fun dismissDialog()   {
        // hideKeyboard shares the try with dismiss, so it runs only if dismiss did not throw.
        try {
            dialog.dismiss()
            KeyboardUtils.hideKeyboard()
        } catch (e: Exception)  {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, "LockDriverDialog class, dismiss method")
        }
    }

    // =======================================================================
    // Show Lock Driver Dialog
    // =======================================================================
    fun showLockDriverDialog(type: Int, serviceTypes: String?) {
        val context = MyApplication.activityProvider.currentActivity

        // The feature is requested inside apply, before setContentView below, because Android
        // requires that order.
        dialog = Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // -----------------------------------------------------------------------
        // Inflate Layout & Bind Views
        // -----------------------------------------------------------------------
        val view = LayoutInflater.from(dialog.context)
            .inflate(R.layout.dialog_lock_driver, null, false)

        binding = LockDriverDialogBinding.bind(view)
        dialog.setContentView(binding.root)

        ViewUtils.setupWindowInsets(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        // -----------------------------------------------------------------------
        // Configure Window Parameters
        // -----------------------------------------------------------------------
        val params: WindowManager.LayoutParams? = dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.9f
            width = WindowManager.LayoutParams.MATCH_PARENT
            windowAnimations = R.style.ExpandAnimation
        }
        dialog.window?.attributes = params
        dialog.setCancelable(true)

        // -----------------------------------------------------------------------
        // Populate Service Spinner
        // -----------------------------------------------------------------------
        try {
            val services = ArrayList<ServiceModel>()
            val descriptions = ArrayList<String>()
            val array = JSONArray(serviceTypes)

            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                services.add(ServiceModel().apply {
                    description = obj.getString("description")
                    id = obj.getInt("id")
                })
                // services and descriptions grow together, so a spinner position indexes both
                // lists: position 1 shows descriptions[1] and selects services[1].id.
                descriptions.add(obj.getString("description"))
            }

            binding.spLockType.apply {
                isEnabled = true
                adapter = SpinnerAdapter(MyApplication.activityProvider.currentActivity, descriptions)
                onItemSelectedListener = ServiceSpinnerListener(this@LockDriverDialog, services)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }

        // -----------------------------------------------------------------------
        // Set Listeners & Show Dialog
        // -----------------------------------------------------------------------
        binding.imgClose.setOnClickListener(ClickHandler(2, this))
        // The submit handler gets this dialog and the type passed to showLockDriverDialog.
        binding.btnSubmit.setOnClickListener(ValidateDaysClickListener(this, type))

        dialog.show()
    }

    // =======================================================================
    // Callback
    // =======================================================================
    @JvmField val callback = object : RequestCallback() {
        override fun onError(task: ActivityTask?, e: java.lang.Exception?) {
            MyApplication.activityProvider.mainHandler.post(MainHideTask(1, this@LockDriverDialog))
        }

        override fun onSuccess(task: ActivityTask?, vararg result: Any) {
            MyApplication.activityProvider.mainHandler.post(RunnableDispatcher(this@LockDriverDialog, result, 3))
        }

    }
}
