/*
 * Collects up to three edited trip destinations from the dialog's views and turns them into a JSON
 * array for the server. createDestinationArray reads each slot's station field, address text,
 * stored ids and edit flag, and checks each station against the local station table. It shows a
 * toast and returns null on the first invalid entry. The station ids, ids and edit flags are
 * public fields read when the array is built, and binding must be bound first. dismissDialog
 * closes the dialog and reports any failure, and callback posts request outcomes to the main
 * handler.
 */
package app.ui

import android.app.Dialog
import android.util.Log
import app.adapter.CallbackRunnable
import app.callbacks.ActivityTask
import app.model.CityModel
import app.network.RequestBuilder.RequestCallback
import app.util.Formatter
import app.databinding.EditAddressDialogBinding
import io.sentry.Sentry
import app.push.ErrorReporter
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.dataBase.MyDB
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Seprateclass for Edit Address dialog creation
 */
class EditAddressDialog {
    lateinit var dialog: Dialog
    lateinit var binding: EditAddressDialogBinding
    @JvmField
    val destinations: ArrayList<CityModel> = ArrayList()
    var destinationCount = 0
    /**
     * The database handle is obtained when this object is constructed, using the activity
     * provider's context.
     */
    @JvmField val db: MyDB = MyDB.getInstance(MyApplication.activityProvider.context)

    //----------------------------------------------------------------------
    // Edited addresses info
    ////---------------------------------------------------------------------
    @JvmField
    var firstStationId = 0
    @JvmField
    var secondStationId = 0
    @JvmField
    var thirdStationId = 0
    /**
     * These string ids default to "0" and are sent as "_id", while the integer station ids above
     * are sent as "id".
     */
    @JvmField
    var firstId = "0"
    @JvmField
    var secondId = "0"
    @JvmField
    var thirdId = "0"

    @JvmField
    var hasEditedFirst = false
    @JvmField
    var minCount = 1

    @JvmField
    var isEdited = false
    var isEditedFirst = false
    var isEditedSecond = false
    @JvmField
    var isEditedThird = false

    // =======================================================================
    // Creates a JSON array of destination data (station, address, edit state)
    // =======================================================================
    fun createDestinationArray(destinationCount: Int): JSONArray? {
        return try {
            val array = JSONArray()
            var finalStation = "0"
            var finalAddress: String = ""
            var finalId = 0
            var finalEdited = false
            var foundId = "0"

            for (index in 0 until destinationCount) {
                // Indices past the third keep the values of the previous destination
                when (index) {
                    0 -> {
                        finalId = firstStationId
                        foundId = firstId
                        finalEdited = isEditedFirst
                        finalAddress = binding.address1.text.toString()
                        finalStation = Formatter.toEnglishDigits(binding.edtDestSt1.text.toString())
                    }
                    1 -> {
                        finalId = secondStationId
                        foundId = secondId
                        finalEdited = isEditedSecond
                        finalAddress = binding.address2.text.toString()
                        finalStation = Formatter.toEnglishDigits(binding.edtDestSt2.text.toString())
                    }
                    2 -> {
                        finalId = thirdStationId
                        foundId = thirdId
                        finalEdited = isEditedThird
                        finalAddress = binding.address3.text.toString()
                        finalStation = Formatter.toEnglishDigits(binding.edtDestSt3.text.toString())
                    }
                }
                // The equality test is not trimmed. " 0 " passes this check, trims to "0", parses
                // to 0 and goes on to the station lookup.
                if (finalStation == "0" || finalStation.trim().isEmpty()) {
                    MyApplication.activityProvider.showToast(0, "لطفا ایستگاه مقصد را وارد کنید")
                    return null
                }
                // At this point finalStation may still fail to parse as an Int. The station list is queried
                // again for every destination.
                val stationNumber = finalStation.trim().toIntOrNull()
                // Text such as "12a" parses to null and is rejected with the same toast as an
                // unknown station. "-3" parses and is looked up.
                if (stationNumber == null || !db.stationDao().hasStation(stationNumber)) {
                    MyApplication.activityProvider.showToast(0, "مقصد وارد شده در لیست ایستگاه ها موجود نمیباشد، لطفا انرا اصلاح کنید")
                    return null
                }

                //--- Base Values ---
                val jsonObject = JSONObject().apply {
                    put("isEdited", finalEdited)
                    put("address", finalAddress)
                    put("station", stationNumber)
                    put("_id", foundId)
                    put("id", finalId)
                }
                // Indices rise from 0 without gaps, so the array stays dense and its order matches
                // the destination slots.
                array.put(index, jsonObject)
            }

            Log.i("TAG", "createDestinationArr: $array")
            array
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
            null
        }
    }

    /**
     * The catch covers any Exception, including the one raised when the lateinit dialog was never
     * assigned. Such failures are logged and reported to Sentry and ErrorReporter rather than
     * thrown.
     */
    fun dismissDialog() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, "EditAddressDialog class, dismiss method")
        }
    }

    interface DoneListener {
        fun onDone()
    }

    @JvmField
    var listener: DoneListener? = null


    // =================================================================
    // Callback
    // =================================================================
    @JvmField val callback: RequestCallback = EditAddressCallback()

    /**
     * This is a nested class, not an inner one, so it holds no reference to the dialog. Neither
     * posted task is given the dialog: errors post a CallbackRunnable, and success posts an
     * ActivityTask that wraps the results.
     */
    class EditAddressCallback : RequestCallback() {
        override fun onError(task: ActivityTask?, e: java.lang.Exception?) {
            MyApplication.activityProvider.mainHandler.post(CallbackRunnable(1))
        }

        override fun onSuccess(task: ActivityTask?, vararg result: Any) {
            MyApplication.activityProvider.mainHandler.post(ActivityTask(2, result))
        }

    }
}
