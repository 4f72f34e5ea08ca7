/*
 * Runs a service registration screen: it walks the user through overlay, microphone and
 * phone-state permission checks before queue entry, handles exit requests and confirmation, and
 * builds the destination list as JSON from the form fields. Form state is read through binding,
 * and disableAll and enableAll walk the view tree to lock or unlock the form. Same-name street
 * results are merged into one of four lists picked by a string key. Private fields such as edit
 * ids, destination ids and counts are shared by these methods and exposed through getters. binding
 * and dataBase are lateinit, so they must be assigned before any method that reads them runs.
 */
package ir.cybevik.operator.activity

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import base.BaseActivity
import app.config2.Endpoints
import app.dao.CheckOutCargoCustomerTable
import app.dao.OperatorsDatabaseHelper
import databinding.ServiceRegisterBinding
import app.tracking.KeyboardUtils
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.model.CityModel
import app.model.SameNameStreetsModel
import network.RequestBuilder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionUtils
import app.ui.LoadingDialogHelper
import app.ui.MessageDialog
import app.ui.OverlayPermissionDialog
import utils.DialogFactory
import utils.toEnglishDigits
import java.io.IOException
import java.util.stream.Collectors

class ServiceRegisterActivity : BaseActivity() {

//    CONSTANTS
    private val logTag: String = ServiceRegisterActivity::class.java.simpleName

//    Selected
    private var editIdOne: Int = 0
    private var originAddress: Int = 0

    /**
     * Written as the "edit" value of the second destination object in createDestinationArray.
     */
    private var destinationType: Int = 0
    /**
     * Set on every pass of the destination loop, so after createDestinationArray it holds only the
     * result for the last destination built.
     */
    private var isDestinationCorrect = false
    /**
     * Written as the "edit" value of the third destination object.
     */
    private var editIdThree: Int = 0
    private var lineNumber = 199
    /**
     * Used as the destinationId of the third destination.
     */
    private var dateIndex = 0
    private var cityCount: Int = 0
    private var stationLimit: Int = 0
    /**
     * Handed out by getAccountList as this same instance, so callers that change the returned list
     * change this field.
     */
    private val accountList: ArrayList<CheckOutCargoCustomerTable> = arrayListOf()
    private val callRecords: ArrayList<CityModel> = arrayListOf()

    // Keys that tell which list updateSameNameStreets fills
    private val originStreetsType: String = "origin"
    private val destinationStreetsType: String = "destination"
    private val destinationTwoStreetsType: String = "destinationTwo"
    private val destinationThreeStreetsType: String = "destinationThree"

    /**
     * Public and replaced wholesale, not appended to, each time updateSameNameStreets is called
     * with the matching type key.
     */
    var originSameNameStreets: ArrayList<SameNameStreetsModel> = arrayListOf()
    var destinationSameNameStreets: ArrayList<SameNameStreetsModel> = arrayListOf()
    var destinationTwoSameNameStreets: ArrayList<SameNameStreetsModel> = arrayListOf()
    var destinationThreeSameNameStreets: ArrayList<SameNameStreetsModel> = arrayListOf()

    /**
     * Used as the destinationId of the second destination in createDestinationArray.
     */
    private var currentStep: Int = 0

    /**
     * lateinit: getDataBase throws UninitializedPropertyAccessException if called before
     * assignment.
     */
    private lateinit var dataBase: OperatorsDatabaseHelper

    private lateinit var binding: ServiceRegisterBinding

    /**
     * Checks one gate at a time and stops at the first that fails, so each call shows at most one
     * dialog. The order is overlay, then microphone, then phone state. Only when all three pass is
     * the user asked to confirm joining the queue.
     */
    fun checkPermissions() {
        KeyboardUtils.hideKeyboard()
        // The overlay check comes first, and its failure shows the overlay dialog instead of
        // asking for any runtime permission.
        if (!Settings.canDrawOverlays(MyApplication.appComponents.getActivity())) {
            val overlayPermissionDialog = OverlayPermissionDialog()
            overlayPermissionDialog.showDialog()
        } else {
            val resultRecord = PermissionUtils.checkPermission(
                    MyApplication.appComponents.getActivity(), Manifest.permission.RECORD_AUDIO
            )
            if (resultRecord != PackageManager.PERMISSION_GRANTED) {
                val permissionDialog = DialogFactory.create("برای برقراری تماس، اجازه دسترسی به میکروفون اجباری است، لطفا مجوز را تایید کنید. ")
                // Completing askAudioPermission hands the actual permission request to whoever
                // awaits it; this method only shows the explanation.
                permissionDialog.setPositiveButton({ HandlerUtils.askAudioPermission.complete() }, "اجازه میدم")
                permissionDialog.show()
            } else {
                val resultState = PermissionUtils.checkPermission(
                        MyApplication.appComponents.getActivity(), Manifest.permission.READ_PHONE_STATE
                )
                if (resultState != PackageManager.PERMISSION_GRANTED) {
                    val permissionDialog = DialogFactory.create("برای برقراری تماس، اجازه دسترسی به وضعیت تماس ها اجباری است، لطفا مجوز را تایید کنید. ")
                    permissionDialog.setPositiveButton({ HandlerUtils.askPhonePermission.complete() }, "اجازه میدم")
                    permissionDialog.show()
                } else {
                    // Reached only with overlay, RECORD_AUDIO and READ_PHONE_STATE all granted.
                    val messageDialog = DialogFactory.create("مطمئنی میخوای وارد صف بشی؟")
                    // showServiceDialog runs before askServiceType is completed, so the dialog is
                    // already up when the waiter resumes.
                    messageDialog.setPositiveButton({
                        showServiceDialog()
                        HandlerUtils.askServiceType.complete()
                    }, "مطمئنم")
                    // A null action means the negative button only dismisses the dialog.
                    messageDialog.setNegativeButton(null, "نیستم")
                    messageDialog.show()
                }
            }
        }
    }

    /**
     * Branches on isLoggedIn: the true branch shows only a message, and the false branch sends the
     * EXIT request with a loading dialog that exitListener later hides.
     */
    fun handleExit() {
        if (MyApplication.appComponents.getPreferences().isLoggedIn()) {
            MyApplication.appComponents.showMessage(0, getString(R.string.exit))
        } else {
            LoadingDialogHelper.show("")
            val request = RequestBuilder.newRequest(Endpoints.EXIT)
            request.addParam("", "")
            request.listener = exitListener
            request.send()
        }
    }

    @JvmField
    val exitListener: Callback = object : Callback {
        // Hides the loading dialog even when the request fails, so the screen does not stay
        // blocked, then reports the IOException to Sentry.
        override fun onFailure(call: Call, e: IOException) {
            LoadingDialogHelper.hide()
            e.printStackTrace()
            Sentry.captureException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            LoadingDialogHelper.hide()
            // Only a 401 gives feedback; every other response code just hides the loading dialog.
            if (response.code() == 401)
                MyApplication.appComponents.showMessage(0, getString(R.string.noUserFound))
        }
    }

    fun showExitDialog() {
        KeyboardUtils.hideKeyboard()
        val messageDialog = MessageDialog()
        messageDialog.setMessage("مطمئنی میخوای خارج بشی؟")
        // finishAffinity closes this activity and the ones below it in the same task that share
        // its affinity.
        messageDialog.setPositiveButton({ finishAffinity() }, "مطمئنم")
        messageDialog.setNegativeButton(null, "نیستم")
        messageDialog.show()
    }

    fun getCityCount(): Int {
        return cityCount
    }

    fun getAccountList(): ArrayList<CheckOutCargoCustomerTable> {
        return accountList
    }

    fun getStationLimit(): Int {
        return stationLimit
    }

    fun getCallRecords(): ArrayList<CityModel> {
        return callRecords
    }

    fun getLineNumber(): Int {
        return lineNumber
    }

    fun getDataBase(): OperatorsDatabaseHelper {
        return dataBase
    }

    /**
     * Builds one JSON object per destination, up to three, from the matching address and station
     * fields. For example, destinationCount 2 gives objects at indexes 0 and 1, with
     * destinationIds originAddress and currentStep. Returns null if a JSONException is thrown.
     */
    fun createDestinationArray(destinationCount: Int): JSONArray? {
        try {
            // Declared outside the loop, so an index with no when branch (3 or more) reuses the
            // values left by the previous pass and gets no "edit" key.
            var itemType = 0
            var itemCity = ""
            var itemPlate = "0"
            val destinationArray = JSONArray()
            for (i in 0 until destinationCount) {
                val destinationObj = JSONObject()
                when (i) {
                    0 -> {
                        destinationObj.put("edit", editIdOne)
                        itemType = originAddress
                        itemCity = binding.edtDestinationAddress.text.toString()
                        // The station becomes "0" when destinations are enabled and the field is
                        // blank or only whitespace. Otherwise the raw text is passed through
                        // toEnglishDigits.
                        itemPlate = if (MyApplication.appComponents.getPreferences().isDestinationEnabled() && binding.edtDestinationStation.text.trim().isEmpty())
                            "0"
                        else
                            toEnglishDigits(binding.edtDestinationStation.text.toString())
                    }
                    1 -> {
                        destinationObj.put("edit", destinationType)
                        itemType = currentStep
                        itemCity = binding.edtDestinationAddressTwo.text.toString()
                        itemPlate = if (MyApplication.appComponents.getPreferences().isDestinationEnabled() && binding.edtDestinationStationTwo.text.trim().isEmpty())
                            "0"
                        else
                            toEnglishDigits(binding.edtDestinationStationTwo.text.toString())
                    }
                    2 -> {
                        destinationObj.put("edit", editIdThree)
                        itemType = dateIndex
                        itemCity = binding.edtDestinationAddressThree.text.toString()
                        itemPlate = if (MyApplication.appComponents.getPreferences()
                                        .isDestinationEnabled() && binding.edtDestinationStationThree.text.trim()
                                        .isEmpty()
                        )
                            "0"
                        else
                            toEnglishDigits(binding.edtDestinationStationThree.text.toString())
                    }
                }
                // True only when the station just chosen is the literal "0", whether it came from
                // the blank-field rule or was typed.
                isDestinationCorrect = itemPlate == "0"
                destinationObj.put("destinationId", itemType)
                destinationObj.put("destinationAddress", itemCity)
                destinationObj.put("destinationStation", itemPlate)
                // Putting at index i keeps the array order equal to the destination order.
                destinationArray.put(i, destinationObj)
            }
            Log.i(logTag, "createDestinationArr: $destinationArray")
            return destinationArray
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
        return null
    }

    /**
     * Recurses through every ViewGroup and disables each leaf view, except the listed call,
     * activation, options and back controls, which stay usable.
     */
    fun disableAll(view: View) {
        binding.txtDisabledHint.visibility = View.INVISIBLE
        if (view is ViewGroup)
            for (i in 0 until view.childCount)
                disableAll(view.getChildAt(i))
        else {
            // Returning here only skips this leaf; its siblings are still visited by the caller's
            // loop.
            if (view.id == R.id.edtTell || view.id == R.id.edtMobile || view.id == R.id.btnDeActivate || view.id == R.id.btnActivate || view.id == R.id.btnOptions || view.id == R.id.imgBack || view.id == R.id.imgCallOption)
                return
            view.isEnabled = false
            // Runs for every disabled leaf, so these named controls are disabled as long as at
            // least one non-excluded leaf exists, wherever they sit in the tree.
            binding.spnServiceType.isEnabled = false
            binding.spnOriginStation.isEnabled = false
            binding.spnCarClass.isEnabled = false
            binding.spnCarType.isEnabled = false
            binding.spnCargoType.isEnabled = false
            binding.spnCargoWeight.isEnabled = false
            binding.spnCargoCost.isEnabled = false
            binding.plateNumber.isEnabled = false
            binding.plateSerial.isEnabled = false
            binding.plateLetter.isEnabled = false
            binding.plateCity.isEnabled = false
            binding.layoutCarInfo.isEnabled = false
            binding.layoutCargoInfo.isEnabled = false
            binding.edtDescription.isEnabled = false
            binding.edtPrice.isEnabled = false
            binding.edtPassengerCount.isEnabled = false
            binding.edtServiceDate.isEnabled = false
            binding.edtServiceTime.isEnabled = false
            binding.imgOriginSearch.isEnabled = false
            binding.imgDestinationSearch.isEnabled = false
            binding.imgDestinationThreeSearch.isEnabled = false
            binding.imgDestinationTwoSearch.isEnabled = false
            binding.swWaiting.isEnabled = false
            binding.swRoundTrip.isEnabled = false
            binding.swUrgent.isEnabled = false
            binding.swStopOver.isEnabled = false
            binding.btnRegister.isEnabled = false
        }
    }

    /**
     * Mirrors disableAll but has no exclusion list, so every leaf under view is enabled. It does
     * not change txtDisabledHint.
     */
    fun enableAll(view: View) {
        if (view is ViewGroup)
            for (i in 0 until view.childCount)
                enableAll(view.getChildAt(i))
        else {
            // Runs for each leaf found by the recursion; an empty ViewGroup leaves the named
            // controls below unchanged.
            view.isEnabled = true
            binding.spnServiceType.isEnabled = true
            binding.spnOriginStation.isEnabled = true
            binding.spnCarClass.isEnabled = true
            binding.spnCarType.isEnabled = true
            binding.spnCargoType.isEnabled = true
            binding.spnCargoWeight.isEnabled = true
            binding.spnCargoCost.isEnabled = true
            binding.plateNumber.isEnabled = true
            binding.plateSerial.isEnabled = true
            binding.plateLetter.isEnabled = true
            binding.plateCity.isEnabled = true
            binding.layoutCarInfo.isEnabled = true
            binding.layoutCargoInfo.isEnabled = true
            binding.edtDescription.isEnabled = true
            binding.edtPrice.isEnabled = true
            binding.edtPassengerCount.isEnabled = true
            binding.edtServiceDate.isEnabled = true
            binding.edtServiceTime.isEnabled = true
            binding.imgOriginSearch.isEnabled = true
            binding.imgDestinationSearch.isEnabled = true
            binding.imgDestinationThreeSearch.isEnabled = true
            binding.imgDestinationTwoSearch.isEnabled = true
            binding.swWaiting.isEnabled = true
            binding.swRoundTrip.isEnabled = true
            binding.swUrgent.isEnabled = true
            binding.swStopOver.isEnabled = true
            binding.btnRegister.isEnabled = true
        }
    }

    /**
     * Shows imgW, appends the new results to resultSameNameStreets, then replaces the list named
     * by type with a deduplicated copy.
     */
    fun updateSameNameStreets(
        type: String,
        cityStationArrayList: ArrayList<SameNameStreetsModel>,
        resultSameNameStreets: ArrayList<SameNameStreetsModel>,
        imgW: ImageView
    ) {
        imgW.visibility = View.VISIBLE
        // Changes the caller's list in place, so it keeps growing across calls if the same list is
        // passed again.
        resultSameNameStreets.addAll(cityStationArrayList) // remove duplicates
        // distinct relies on SameNameStreetsModel equality and keeps the first occurrence of each
        // element in its original order.
        val shopsArrayList =
                resultSameNameStreets.stream().distinct().collect(Collectors.toList()) as ArrayList<*>
        // A type that matches none of the four keys updates no field, but imgW is still shown and
        // resultSameNameStreets still grows.
        if (type == originStreetsType)
            this.originSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
        else if (type == destinationStreetsType)
            this.destinationSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
        else if (type == destinationTwoStreetsType)
            this.destinationTwoSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
        else if (type == destinationThreeStreetsType)
            this.destinationThreeSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
    }
}
