/*
 * Shows a cancelable complaint dialog for a trip. Its spinner of complaint types is filled either
 * from the local complaint reason database or from a JSON array passed in.
 * ComplaintTypeSelectedListener writes selectedId and selectedServiceName back into this object,
 * and the submit click posts them with the trip id to the AddComplaint action. show2 must run
 * before dismiss2 or the callback, because it assigns dialog and binding. The callback resets the
 * loader, then either closes the dialog with a success toast on code "0" or shows a failure toast.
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
import app.dao.ComplaintReasonTable
import app.databinding.RegisterComplaintBinding
import app.model.ServiceModel
import app.model.ServiceTypeModel
import app.network.HttpMethod
import app.network.RequestBuilder
import app.push.ErrorReporter
import app.tracking.KeyboardUtils
import app.view.ViewUtils
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.app.MyApplication.AppComponents
import ir.cybevik.operator.toosan.R
import okhttp3.FormBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RegisterComplaintDialog {
lateinit var binding : RegisterComplaintBinding
    @JvmField
    var selectedId : Int = 0
    @JvmField
    var editMode = false
    @JvmField
    var selectedServiceName :String = ""
    @JvmField
    val callback : RequestBuilder.RequestCallback= object : RequestBuilder.RequestCallback() {
        override fun onError(task: ActivityTask?, e: java.lang.Exception) {
            AppComponents.getHandler().post {
                binding.vfLoader.displayedChild = 0
            }
        }

        override fun onSuccess(task: ActivityTask?, vararg output: Any?) {
            AppComponents.getHandler().post {
                binding.vfLoader.displayedChild = 0
                val result = output.first() as JSONObject
                // Any code other than "0" keeps the dialog open, so the user can submit again.
                when (result.getString("code")) {
                    "0" -> {
                        dismiss2()
                        ToastUtils.makeText(AppComponents.appContext, "شکایت شما با موفقیت ثبت شد")
                    }
                    else -> {
                        ToastUtils.makeText(AppComponents.appContext, "ثبت با مشکل مواجه شده است")
                    }
                }
            }
        }

    }
/**
 * Assigned in show2. Calling dismiss2 before that throws UninitializedPropertyAccessException,
 * which the catch below reports.
 */
lateinit var dialog :Dialog
    fun dismiss2()
    {
        try {
dialog.dismiss()
            KeyboardUtils.hideKeyboard()
        }
     catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, "RegisterComplaintDialog class, dismiss method")

        }
    }
    fun show2(editable: Boolean,
        serviceTypeJson: String?,
        serviceModel: ServiceModel
    )
    {

dialog = Dialog(AppComponents.getServiceLocator())
    // The no-title feature must be requested before setContentView, so it is requested before the
    // layout is set.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    binding = RegisterComplaintBinding.inflate(LayoutInflater.from(dialog.context))
    binding.apply {
        dialog.setContentView(root)
        ViewUtils.applyRtl(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.9f
        params?.width = ViewGroup.LayoutParams.FILL_PARENT
        params?.windowAnimations = R.style.ExpandAnimation

        dialog.window?.attributes = params

        // Unlike LostThingsDialog, this one can be closed with a back press or an outside tap.
        dialog.setCancelable(true)
        editMode = editable


        try {

            val stations = ArrayList<ServiceTypeModel> ()
            val typeServiceModels = ArrayList<ComplaintReasonTable>()
            val stationx = ArrayList<String> ()

                // in edit mode without a server list, complaint types come from the local database
                if (editMode && serviceTypeJson == "") {
                    // Labels and reason objects come from two separate queries, so spinner row i
                    // matches reason i only if both queries return rows in the same order.
                    val complaintDescriptions = MyApplication.database.complaintReasonDao().getAllReasons()
                    val complaintReasons = MyApplication.database.complaintReasonDao().getCustomerReasons()
                    stationx.addAll(complaintDescriptions)
                    typeServiceModels.addAll(complaintReasons)
                }

                else {
                    // Malformed JSON throws JSONException here, which skips the adapter and
                    // listener setup below.
                    val jsonObjectx = JSONArray(serviceTypeJson)
                    for (i in 0 until jsonObjectx.length()) {
                        val jsonObject = jsonObjectx.getJSONObject(i)

                        val serviceTypeModel = ServiceTypeModel()
                        serviceTypeModel.name = jsonObject.getString("description")
                        serviceTypeModel.id = jsonObject.getInt("id")
                        stations.add(
                            serviceTypeModel
                        )
                        // Each element gives a label and an id; for example
                        // {"id":4,"description":"Late"} becomes the label Late with id 4 at the
                        // same position.
                        stationx.add(jsonObject.getString("description")) }
                }
                typeSpinner.isEnabled = true
                typeSpinner.adapter =
                    SpinnerAdapter(AppComponents.getServiceLocator(), stationx) as SpinnerAdapter?
            typeSpinner.onItemSelectedListener = ComplaintTypeSelectedListener(this@RegisterComplaintDialog,serviceTypeJson, typeServiceModels,stations)


        }
        catch (e : JSONException)
        {e.printStackTrace()
            Sentry.captureException(e)
        }


        val showAddressView = View.OnClickListener { v ->
            dismiss2() }
        imgClose.setOnClickListener(showAddressView)

        val onTaskClick = View.OnClickListener {

                binding.vfLoader.displayedChild = 1
                KeyboardUtils.hideKeyboard()
                val bodyBuilder = FormBody.Builder()
                // The numeric ids are added with addEncoded, while the free-text name goes through
                // add, which encodes it.
                bodyBuilder.addEncoded("tripId", serviceModel.id.toString())
                bodyBuilder.addEncoded("complaintId", selectedId.toString())
                bodyBuilder.add("complaintName", selectedServiceName)
                RequestBuilder.Builder()
                    .setRequiresAuth()
                    .setAction("AddComplaint")
                    .setMethod(HttpMethod.POST)
                    .setBody(bodyBuilder)
                    .setOnResponseListener(callback)
                    .build()
                    .execute()

        }
        btnSubmit.setOnClickListener(onTaskClick)
        // The dialog is shown only after the adapter, listener and both click handlers are in
        // place.
        dialog.show()
    }

    }

}
