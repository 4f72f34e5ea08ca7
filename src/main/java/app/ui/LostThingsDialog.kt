/*
 * Shows a dialog for reporting a lost item on a trip. A spinner lists item types read from a JSON
 * array in shared preferences. Submitting posts the trip id, the comment text and selectedId to
 * the AddLostObject action. show must run first, because it creates both the dialog and the
 * binding that dismiss and the callback use. The callback puts vfLoader back on child 0, then
 * closes the dialog when the response code is "0" or "3".
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.adapter.SpinnerAdapter
import app.callbacks.ActivityTask
import app.databinding.LostThingsBinding
import app.model.LostThingsModel
import app.network.HttpMethod
import app.network.RequestBuilder
import app.push.ErrorReporter
import app.tracking.KeyboardUtils
import app.view.ViewUtils
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication.AppComponents
import ir.cybevik.operator.toosan.R
import okhttp3.FormBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LostThingsDialog {
/**
 * This is assigned in show. Reading it before then, for example from a callback, throws
 * UninitializedPropertyAccessException.
 */
lateinit var binding : LostThingsBinding
@JvmField
var selectedId = -1
    var dialog : Dialog? = null
    @JvmField
    val callback : RequestBuilder.RequestCallback= object : RequestBuilder.RequestCallback() {
        override fun onError(task: ActivityTask?, e: java.lang.Exception) {
            AppComponents.getHandler().post {
                // Child 0 is the idle view; show switches to child 1 while a request is running.
                binding.vfLoader.displayedChild = 0
            }
        }

        override fun onSuccess(task: ActivityTask?, vararg output: Any?) {
            AppComponents.getHandler().post {
                KeyboardUtils.hideKeyboard()
                binding.vfLoader.displayedChild = 0
                val result = output.first() as JSONObject
                // Code "0" closes the dialog with a success toast and "3" closes it silently. Any
                // other code only resets the loader and leaves the dialog open.
                when (result.getString("code")) {
                    "0" -> {
                        dismiss()
                        ToastUtils.makeText(AppComponents.appContext, "اطلاعات با موفقیت ارسال شد")
                    }
                    "3" -> {
                        dismiss()
                    }
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * If show never ran, dialog is null and only the keyboard is hidden. Exceptions are printed
     * and reported instead of being rethrown.
     */
    fun dismiss()
    {
        try {
            KeyboardUtils.hideKeyboard()
dialog?.dismiss()
        }
     catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, "LostThingsDialog class, dismiss method")
        }
    }
    fun show(tripId : Int) {
        dialog = Dialog(AppComponents.getServiceLocator())
        // Window features must be requested before setContentView, so this happens before the
        // layout is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = LostThingsBinding.inflate(LayoutInflater.from(dialog!!.context))
        binding.apply {

            dialog?.setContentView(root)
            ViewUtils.applyTypeface(root, AppComponents.getTypeface())
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            val params: WindowManager.LayoutParams? = dialog?.window?.attributes
            params?.gravity = Gravity.CENTER
            params?.dimAmount = 0.9f
            params?.width = ViewGroup.LayoutParams.FILL_PARENT
            params?.windowAnimations = R.style.ExpandAnimation
            dialog?.window?.attributes = params

            // Back presses and outside taps do not close the dialog; only imgClose or a response
            // with code "0" or "3" does.
            dialog?.setCancelable(false)

            val stations = ArrayList<LostThingsModel>()
            val stationx = ArrayList<String>()

try {
val preferences = AppComponents.getPreferences()
// If the stored array is missing or malformed, JSONException is caught below, and the spinner is
// left without an adapter or listener.
val jsonObjectx = JSONArray(preferences.sharedPreferences.getString(preferences.lostObjectsKey, ""))
    // stations and stationx are filled in step, so spinner row i shows the name of stations[i].
    for (i in 0 until jsonObjectx.length()) {
        val jsonFarfetch = jsonObjectx.getJSONObject(i)
        stations.add(
            LostThingsModel(
                jsonFarfetch.getInt("id"),
                jsonFarfetch.getString("name")
            )
        )
        stationx.add(jsonFarfetch.getString("name"))
    }
    spType.isEnabled = true
    spType.adapter =
        SpinnerAdapter(AppComponents.getServiceLocator(), stationx) as SpinnerAdapter?
    spType.onItemSelectedListener = StationSpinnerListener(this@LostThingsDialog, stations)

}
catch (e : JSONException)
{e.printStackTrace()
Sentry.captureException(e)
ErrorReporter.reportError(e, "LostThingsDialog class, initSpinner method")
}


            val showAddressView = View.OnClickListener { v ->
                dismiss() }
            imgClose.setOnClickListener(showAddressView)

            val onTaskClick = View.OnClickListener {

                    // Child 1 stays visible until the callback posts the switch back to 0.
                    vfLoader.displayedChild = 1
                    KeyboardUtils.hideKeyboard()
                    val bodyBuilder = FormBody.Builder()
                    // add() form-encodes each value, so free text in the comment is escaped before
                    // sending.
                    bodyBuilder.add("tripId", tripId.toString())
                    bodyBuilder.add("description", edtComment.text.toString())
                    // selectedId is read when the button is clicked, not when this listener is
                    // created.
                    bodyBuilder.add("ff_lost_object_id", selectedId.toString())
                    RequestBuilder.Builder()
                        .setRequiresAuth()
                        .setAction("AddLostObject")
                        .setMethod(HttpMethod.POST)
                        .setBody(bodyBuilder)
                        .setOnResponseListener(callback)
                        .build()
                        .execute()

            }
            btnSubmit.setOnClickListener(onTaskClick)
            dialog?.show()
        }

    }
}
