/*
 * Shows a centered dialog for editing a source address and up to three destination addresses, and
 * turns the edited destinations back into a JSON array. show3 must run first. It builds the
 * dialog, parses the address list into stored ids and station codes, fills the text fields and
 * wires the submit and close buttons. buildDestinations pairs those stored ids with the current
 * text of the fields. Request results for this dialog come through requestCallback and are posted
 * to the shared handler with this instance.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.callbacks.ActivityTask
import app.callbacks.AddressResponseRunnable
import app.callbacks.CallClickListener
import app.network.RequestBuilder
import app.core.AsyncActionRunnable
import app.util.Formatter
import app.view.ViewUtils
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import ir.cybevik.operator.toosan.databinding.DialogEditAddressBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EditAddressDialog2 {
    lateinit var dialog: Dialog
    lateinit var binding: DialogEditAddressBinding
    /**
     * These hold the ids and station codes of list entries 0, 1 and 2. show3 saves them so
     * buildDestinations can send them back with the edited text.
     */
    var sourceId: Int = 0
    var destOneId: Int = 0
    var destTwoId: Int = 0
    var sourceStationCode: Int = 0
    var destOneStationCode: Int = 0
    var destTwoStationCode: Int = 0
    /**
     * This is the full length of the parsed list, which can be more than 3 even though only three
     * entries are shown.
     */
    @JvmField
    var addressCount: Int = 0
    @JvmField var addressChangeLis: OnAddressSelectedListener? = null
    @JvmField
    var address: String = ""

    fun show3(reserveId: Int, driverId: Int, sourceAddress: String, routeId: Int, addressList: String, listener: OnAddressSelectedListener) {


        MyApplication.AppComponents.run {
            dialog = Dialog(getActivity())
        }
        // A window feature must be requested before setContentView, or the window throws an
        // exception.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(dialog.context)
        var wlp: WindowManager.LayoutParams? = null
        binding = DialogEditAddressBinding.bind(inflater.inflate(R.layout.dialog_edit_address, null, false))
        dialog.setContentView(binding.root)
        ViewUtils.applyStyle(binding.root)

        dialog.window?.run {
            // ColorDrawable(0) is fully transparent, so the default dialog frame is not drawn
            // behind the layout.
            setBackgroundDrawable(ColorDrawable(0))
        }
        wlp = dialog.window?.attributes

        wlp?.gravity = Gravity.CENTER
        wlp?.dimAmount = 0.9f
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp?.windowAnimations = R.style.ExpandAnimation


        // The edited attributes only take effect once they are assigned back to the window.
        dialog.window?.attributes = wlp

        dialog.setCancelable(true)


        this.addressChangeLis = listener
        // If addressList is not a JSON array, or an entry has no id, stationCode or address, a
        // JSONException is thrown. Nothing in this method catches it.
        val jsonArray = JSONArray(addressList)
        addressCount = jsonArray.length()
        // create source and 2 destination
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            // Only indexes 0 to 2 are handled. A four-entry list fills three fields and skips the
            // fourth. The second and third rows are made visible here only when their entry
            // exists.
            when (i) {
                0 -> {
                    sourceId = item.getInt("id")
                    sourceStationCode = item.getInt("stationCode")
                    binding.edtDestAddress.setText(Formatter.format(item.getString("address")))
                }
                1 -> {
                    destOneId = item.getInt("id")
                    destOneStationCode = item.getInt("stationCode")
                    binding.llDestTwo.visibility = View.VISIBLE
                    binding.edtDestAddressTwo.setText(Formatter.format(item.getString("address")))
                }
                2 -> {
                    destTwoId = item.getInt("id")
                    destTwoStationCode = item.getInt("stationCode")
                    binding.llDestThree.visibility = View.VISIBLE
                    binding.edtDestAddressThree.setText(Formatter.format(item.getString("address")))
                }
            }
        }

        binding.edtSourceAddress.setText(Formatter.format(sourceAddress))

        // The submit listener receives this dialog together with the reserve, driver and route
        // ids. The close listener receives this dialog with code 2.
        binding.btnSubmit.setOnClickListener(ConfirmClickListener(this, reserveId, driverId, routeId))
        binding.imgClose.setOnClickListener(CallClickListener(2, this))

        dialog.show()
    }

    fun interface OnAddressSelectedListener {
        fun onResult(address: String, array: JSONArray?)
    }

    @JvmField
    val requestCallback = object : RequestBuilder.RequestCallback() {
        public override fun onSuccess(runnable: ActivityTask, vararg args: Any?) {
            // A success posts an AddressResponseRunnable with code 2 and the response arguments,
            // and a failure posts an AsyncActionRunnable with code 4.
            MyApplication.AppComponents.handler().post(AddressResponseRunnable(this@EditAddressDialog2, args, 2))
        }

        public override fun onFailure(runnable: ActivityTask, e: Exception) {
            MyApplication.AppComponents.handler().post(AsyncActionRunnable(4, this@EditAddressDialog2))
        }
    }

    /**
     * Builds one object for each index from 0 to count - 1, pairing a stored id and station code
     * with the current field text. For example, count 2 gives objects for indexes 0 and 1, read
     * from edtDestAddress and edtDestAddressTwo. Because the loop variables keep their values
     * between iterations, any index above 2 reuses the values set for index 2.
     */
    fun buildDestinations(count: Int): JSONArray? {
        var jsonObj: JSONObject
        try {
            var addressId = 0
            var stationCode = 0
            var addressTxt = ""
            val jsonArray = JSONArray()

            for (i in 0 until count) {
                when (i) {
                    0 -> {
                        addressId = sourceId
                        stationCode = sourceStationCode
                        addressTxt = binding.edtDestAddress.text.toString()
                    }
                    1 -> {
                        addressId = destOneId
                        stationCode = destOneStationCode
                        addressTxt = binding.edtDestAddressTwo.text.toString()
                    }
                    2 -> {
                        addressId = destTwoId
                        stationCode = destTwoStationCode
                        addressTxt = binding.edtDestAddressThree.text.toString()
                    }
                }

                jsonObj = JSONObject()
                jsonObj.put("destinationAddressId", addressId)
                jsonObj.put("destinationAddress", addressTxt)
                jsonObj.put("destinationStationCode", stationCode)

                jsonArray.put(i, jsonObj)

            }
            Log.i("TAG", "createDestinationArr: $jsonArray")
            return jsonArray

        } catch (e: JSONException) {
            // A JSONException is printed, reported to Sentry, and the method then returns null.
            e.printStackTrace()
            Sentry.captureException(e)
        }

        return null


    }
}
