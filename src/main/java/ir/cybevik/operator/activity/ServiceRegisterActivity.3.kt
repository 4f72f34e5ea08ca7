/*
 * Holds the form state of a service-registration screen and the helpers that drive it. The
 * companion object exposes many private fields through static getters and setters that take the
 * activity explicitly, so listeners and adapters elsewhere can read and write that state. Typed
 * street text is split into words and each word is looked up in the local SameNameStreet table,
 * and the matches are handed to updateSameNameStreets. Station lists arrive as JSON, are parsed
 * into AddressesModel entries plus KeyModel entries for an autocomplete adapter, and a fare
 * request built from the address mode and origin station is answered through fareCallback.
 * resetViews puts the fields and widgets back to their starting values.
 */
package ir.cybevik.operator.activity

import app.adapter.AddressAdapter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import base.BaseActivity
import app.callbacks.AddressItemClickListener
import app.callbacks.FocusListener
import app.config2.Endpoints
import app.dao.CargoCostTable
import app.dao.CargoWeightTable
import databinding.ServiceRegisterBinding
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R
import app.model.AddressesModel
import app.model.KeyModel
import app.model.SameNameStreetsModel
import network.RequestBuilder
import org.json.JSONArray
import org.json.JSONObject
import org.linphone.core.RegistrationState
import app.push.ErrorReporter

class ServiceRegisterActivity : BaseActivity() {

    //region ===========================================
    //region ================PROPERTIES ==============
    //region =========================================

    private lateinit var binding: ServiceRegisterBinding

    /**
     * Address entries for the form, read and replaced only through the companion's getAddressList
     * and setAddressList.
     */
    private var addressList: ArrayList<AddressesModel>? = null
    /**
     * A second address list, reached through getFilteredAddresses and setFilteredAddresses.
     */
    private var completedItems: ArrayList<AddressesModel>? = null
    private var cargoCostModels: List<CargoCostTable>? = null

    /**
     * Starts at 1. resetViews sets it to 0 before calling showStep(1).
     */
    private var currentStep = 1
    private var isBusy = false

    /**
     * The defaults on these and the following fields match the values resetViews assigns, so a
     * reset returns the screen to its first-launch state.
     */
    private var cityPickState = 0
    private var pickMode = 1
    private var originType = 1
    private var destinationType = 0

    private var lineNumber = 0
    private var batteryLevel = 0
    private var addressMode = 0
    private var attemptLimit = 0

    private var cityIndex = 0
    private var dateIndex = 0
    private var maxPassengers = 0
    private var cargoCostId = 1

    private var networkState = 0
    /**
     * Written from outside through setOriginIndex and reset to 0 by resetViews.
     */
    private var originAddressId = 0
    private var destinationIndex = 0

    private var carTypeId = 1
    private var carTypeName = ""

    private var email = "0"
    private var classCode = "0"
    private var brandName = " "

    /**
     * Station code kept as text. "0" is the starting value, and the companion's getDestStationCode
     * and setDestStationCode read and write it.
     */
    private var destStationCode = "0"
    private var countryCode = ""

    private var city = "0"
    private var postalCode = "0"
    private var billingAddress = "0"
    private var cardNumber = " "
    private var classSeparator = " "
    private var selectedValue: String? = null

    private var editIdOne = 0

    private var editIdThree = 0
    private var firstName = ""
    private var isChecked = false

    /**
     * Public and never reassigned, so other code can add CargoWeightTable rows to it directly.
     */
    val pendingRecords = ArrayList<CargoWeightTable>()

    private var firstFlagUnused = 0

    private var cityCount = 0

    private var isFirstLoad = false
    private var callHandled = false
    private var isReturning = false

    private var childCount = 0
    private var originCode = " "
    private var destinationCode = " "

    private var connectionState = 0
    private var failureCount = 0
    private var pendingState = 0

    private var dateCode = "1"
    private var firstDisplay = " "

    /**
     * Passed as the listener of the fare request that setRequestParams sends.
     */
    val fareCallback: ServerListener

    val cityListener: StepChangeListener
    val callStateListener2: CargoChangeListener

    private var firstLength = 0
    /**
     * When bindStationList runs for the origin, it stores the raw JSON text of the origin station
     * array here.
     */
    private var languageCode: String? = null
    /**
     * Holds the raw JSON text of the destination station array that bindStationList stores.
     */
    private var destinationAddressJson: String? = null

    private val backPressListener: FieldValidityWatcher

    //endregion

    companion object {

        /**
         * Each of these static accessors takes the activity instance as a parameter, giving code
         * outside the class access to its private fields.
         */
        @JvmStatic
        fun setOriginIndex(activity: ServiceRegisterActivity, i: Int) {
            activity.originAddressId = i
        }

        @JvmStatic
        fun resetDestinationIndex(activity: ServiceRegisterActivity) {
            activity.destinationIndex = 0
        }

        @JvmStatic
        fun setAddressList(activity: ServiceRegisterActivity, newList: ArrayList<AddressesModel>?) {
            activity.addressList = newList
        }

        @JvmStatic
        fun getAddressList(activity: ServiceRegisterActivity): ArrayList<AddressesModel>? {
            return activity.addressList
        }

        @JvmStatic
        fun getDestStationCode(activity: ServiceRegisterActivity): String {
            return activity.destStationCode
        }

        @JvmStatic
        fun setPendingIndex(activity: ServiceRegisterActivity, i: Int) {
            // Writes the networkState field.
            activity.networkState = i
        }

        @JvmStatic
        fun resetRouteIndex(activity: ServiceRegisterActivity) {
            // Sets maxPassengers back to 0.
            activity.maxPassengers = 0
        }

        @JvmStatic
        fun setDestStationCode(activity: ServiceRegisterActivity, code: String) {
            activity.destStationCode = code
        }

        @JvmStatic
        fun getFilteredAddresses(activity: ServiceRegisterActivity): ArrayList<AddressesModel>? {
            return activity.completedItems
        }

        @JvmStatic
        fun setFilteredAddresses(activity: ServiceRegisterActivity, list: ArrayList<AddressesModel>?) {
            activity.completedItems = list
        }

        /**
         * binding is lateinit, so calling this before it has been assigned throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getBinding(activity: ServiceRegisterActivity): ServiceRegisterBinding {
            return activity.binding
        }

        @JvmStatic
        fun getSelectedValue(activity: ServiceRegisterActivity): String? {
            return activity.selectedValue
        }

        @JvmStatic
        fun getBrandName(activity: ServiceRegisterActivity): String {
            return activity.brandName
        }

        /**
         * Walks the view tree depth first and gives every EditText, AutoCompleteTextView included
         * since it extends EditText, its own FocusListener. Other leaf views are left alone. Any
         * exception is printed, sent to Sentry and to ErrorReporter, and not rethrown.
         */
        @JvmStatic
        fun setCursorEnd(view: View) {
            try {
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) {
                        val innerView = view.getChildAt(i)
                        setCursorEnd(innerView)
                    }
                } else if (view is EditText) {
                    val focusListener = FocusListener(view)
                    view.setOnFocusChangeListener(focusListener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.captureException(e)
                ErrorReporter.reportError(e, "ServiceRegisterActivity class, setCursorEnd method")
            }
        }

        // Looks up same-name streets for every word of the typed text and shows or hides the hint icon.
        @JvmStatic
        fun refreshStreetSuggestions(activity: ServiceRegisterActivity, txt: String, city_code: Int, textLenOld: Int, textLenNew: Int, s: String, sameNameStreetsList: ArrayList<SameNameStreetsModel>?, imageView: ImageView){
            // If both the old and the new length are 0, the hint icon is hidden and no lookup
            // runs.
            if (textLenOld==0 && textLenNew == 0){
                imageView.visibility = View.GONE
            }else{
                // Lookups run only after the text contains a space. The shared list is cleared
                // first so it holds results for the current text only.
                if (s.toString().contains(" ") && sameNameStreetsList != null) {
                    sameNameStreetsList.clear()
                    // Digits are stripped and the text is split on single spaces. For example,
                    // "Main St2" becomes "Main St" and then the words "Main" and "St".
                    val my_string: String = s.toString().replace("[0-9]".toRegex(), "")

                    val strings = my_string.split(" ")
                    for (i in strings.indices) {
                        val street_name = strings[i]
                        // Words of three characters or fewer must match exactly. Longer words are
                        // matched as a prefix with LIKE, so "Main" searches "Main%".
                        if (street_name.length <= 3) {
                            // This first query only counts matching rows, and use closes its
                            // cursor. A second, identical query then loads the rows.
                            val whole_string_second = activity.dataBase.readableDatabase
                                .rawQuery("select * from SameNameStreet where streetsNameWithSameName = ? AND cityCode=" + city_code, arrayOf(street_name.trim()))
                            if (whole_string_second.use { it.count } != 0) {
                                var streets: ArrayList<SameNameStreetsModel>? = ArrayList()
                                val cursor = activity.dataBase.readableDatabase
                                    .rawQuery("select * from SameNameStreet where streetsNameWithSameName = ? AND cityCode=" + city_code, arrayOf(street_name.trim()))
                                if (cursor.count == 0) {
                                    streets = null
                                } else {
                                    // Each row becomes a SameNameStreetsModel built from the city
                                    // name, city code, street name and aroundStreet columns, read
                                    // by column name.
                                    cursor.moveToFirst()
                                    while (!cursor.isAfterLast) {
                                        val cityCode = cursor.getInt(cursor.getColumnIndex("cityCode"))
                                        val cityName = cursor.getString(cursor.getColumnIndex("cityName"))
                                        val streetName = cursor.getString(cursor.getColumnIndex("streetsNameWithSameName"))
                                        val aroundStreet = cursor.getString(cursor.getColumnIndex("aroundStreet"))
                                        streets.add(SameNameStreetsModel(cityName, cityCode, streetName, aroundStreet))
                                        cursor.moveToNext()
                                    }
                                }
                                cursor.close()
                                // The rows for this one word, the shared list and the icon go to
                                // updateSameNameStreets, once per word that has matches.
                                activity.updateSameNameStreets(txt, streets!!, sameNameStreetsList, imageView)
                            } else {
                                // If this word has no match, the icon is shown only when the
                                // shared list already holds entries at this point.
                                if (sameNameStreetsList.isEmpty()) {
                                    imageView.visibility = View.GONE
                                } else {
                                    imageView.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            // The prefix branch follows the same count, load and hand-off steps as
                            // the exact-match branch above.
                            val whole_string_second = activity.dataBase.readableDatabase
                                .rawQuery("select * from SameNameStreet where streetsNameWithSameName LIKE ? AND cityCode=" + city_code, arrayOf(street_name.trim() + "%"))
                            if (whole_string_second.use { it.count } != 0) {
                                var streets: ArrayList<SameNameStreetsModel>? = ArrayList()
                                val cursor = activity.dataBase.readableDatabase
                                    .rawQuery("select * from SameNameStreet where streetsNameWithSameName LIKE ? AND cityCode=" + city_code, arrayOf(street_name.trim() + "%"))
                                if (cursor.count == 0) {
                                    streets = null
                                } else {
                                    cursor.moveToFirst()
                                    while (!cursor.isAfterLast) {
                                        val cityCode = cursor.getInt(cursor.getColumnIndex("cityCode"))
                                        val cityName = cursor.getString(cursor.getColumnIndex("cityName"))
                                        val streetName = cursor.getString(cursor.getColumnIndex("streetsNameWithSameName"))
                                        val aroundStreet = cursor.getString(cursor.getColumnIndex("aroundStreet"))
                                        streets.add(SameNameStreetsModel(cityName, cityCode, streetName, aroundStreet))
                                        cursor.moveToNext()
                                    }
                                }
                                cursor.close()
                                activity.updateSameNameStreets(txt, streets!!, sameNameStreetsList, imageView)
                            } else {
                                if (sameNameStreetsList.isEmpty()) {
                                    imageView.visibility = View.GONE
                                } else {
                                    imageView.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }

        // Requests the fare for the selected address mode and the origin station.
        @JvmStatic
        fun setRequestParams(activity: ServiceRegisterActivity){
            // The request is sent only when addressMode is nonzero and the trimmed origin station
            // text is neither blank nor "0".
            if (activity.addressMode != 0 && !getBinding(activity).edtOriginStation.text.trim().toString().isEmpty() && getBinding(activity).edtOriginStation.text.trim().toString() != "0"){
                val request = RequestBuilder.create(Endpoints.fareRequest)
                // Parameters go in order: mode, then station. For example, addressMode 2 with
                // station "105" sends "2" and then "105".
                request.addParam(activity.addressMode.toString())
                request.addParam(getBinding(activity).edtOriginStation.text.trim().toString())
                request.listener = activity.fareCallback
                request.execute()
            }
        }

        // Fills the station list from the JSON array under the given key and wires the suggestions adapter.
        @JvmStatic
        fun bindStationList(
            activity: ServiceRegisterActivity,
            address: String,
            jsonObject5: JSONObject,
            list: ArrayList<AddressesModel>,
            isOrigin: Boolean,
            action3: Int,
            autoCompleteTextViewStartStation: AutoCompleteTextView,
            edtOriginStation: EditText
        ) {
            val addresses = ArrayList<KeyModel>()

            // The value under the key is read as a string and then parsed as a JSON array.
            // org.json throws JSONException if the key is missing or the text is not an array.
            val json_ad = jsonObject5.getString(address)
            val jsonObjectNew = JSONArray(json_ad)

            // The same raw JSON text is kept on the activity: in languageCode for the origin, or
            // in destinationAddressJson otherwise.
            if (isOrigin) {
                val json_ad2 = jsonObject5.getString(address)
                activity.languageCode = json_ad2
            } else {
                val json_ad2 = jsonObject5.getString(address)
                activity.destinationAddressJson = json_ad2
            }

            // Each element gives an AddressesModel with the address, its id and the station code,
            // and a KeyModel holding only the address text. The id comes from "orginAddressId" for
            // the origin and from "destinationAddressId" otherwise. The caller's list is not
            // cleared, so repeated calls append.
            for (index in 0 until jsonObjectNew.length()) {
                val jsonObject2 = jsonObjectNew.getJSONObject(index)
                val addressObject = AddressesModel(
                    jsonObject2.getString("address"),
                    jsonObject2.getInt(if (isOrigin) "orginAddressId" else "destinationAddressId"),
                    jsonObject2.getInt("stationCode")
                )
                val addresses1 = KeyModel().apply {
                    this.address = jsonObject2.getString("address")
                }
                list.add(addressObject)
                addresses.add(addresses1)
            }

            // The adapter and click listener are attached only on API 24 and above. On older
            // versions the caller's list is still filled, but the dropdown gets no adapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val arrayAdapterz: AddressAdapter = AddressAdapter(MyApplication.getContext(), addresses)
                autoCompleteTextViewStartStation.setAdapter(arrayAdapterz)
                // The click listener receives the origin flag, action3 and both views.
                autoCompleteTextViewStartStation.onItemClickListener =
                    AddressItemClickListener(isOrigin, activity, arrayAdapterz, autoCompleteTextViewStartStation, edtOriginStation, action3)
            }
        }

        // Picks the LED icon for the SIP registration state.
        @JvmStatic
        fun resolveLedIcon(activity: ServiceRegisterActivity, status: RegistrationState): Int {
            return try {
                // Both the core and its default proxy config may be missing. In that case
                // isRegistered is false.
                val core = LinphoneService.getCore()
                val proxy = core?.defaultProxyConfig

                val isRegistered = core != null &&
                        proxy != null &&
                        proxy.state == RegistrationState.Ok

                // Connected is shown only when the reported status is Ok and the default proxy is
                // also Ok. Progress shows in-progress whatever the core's state. Every other case,
                // including Ok with no core, shows the error LED.
                when {
                    status == RegistrationState.Ok && isRegistered ->
                        ir.cybevik.operator.toosan.R.drawable.ic_led_connected

                    status == RegistrationState.Progress ->
                        ir.cybevik.operator.toosan.R.drawable.ic_led_inprogress

                    else ->
                        ir.cybevik.operator.toosan.R.drawable.ic_led_error
                }

            } catch (e: Exception) {
                // Any exception while reading the core also falls back to the error LED.
                e.printStackTrace()
                Sentry.captureException(e)
                ir.cybevik.operator.toosan.R.drawable.ic_led_error
            }
        }
    }

    /**
     * Restores every form field to its default, resets the spinners, radios and return checkbox
     * through binding, then clears the passed view tree. Because it calls itself for each child,
     * the field and binding resets, including showStep(1), run again for every view visited.
     */
    fun resetViews(view: View) {
        cityPickState =0
        pickMode =1
        editIdOne =0
        destinationType =0
        editIdThree =0
        callHandled= false
        isBusy= false
        isFirstLoad= true
        // INVISIBLE keeps the loading indicator's space in the layout, unlike the GONE used for
        // the city views below.
        binding.loadingIndicator.visibility = View.INVISIBLE
        addressMode=0
        cityCount=0
        originType=1
        isReturning= false
        pendingState=0
        countryCode=""
        carTypeId=1
        firstName=""
        carTypeName=""
        cargoCostId=1
        firstFlagUnused=0
        dateCode="1"
        cityIndex=0
        email="0"
        classCode="0"
        lineNumber=0
        brandName=" "
        originAddressId=0
        networkState=0
        destStationCode="0"
        maxPassengers=0
        firstDisplay=" "
        attemptLimit=0
        firstLength=0
        billingAddress="0"
        destinationIndex=0
        cardNumber=" "
        currentStep=0
        batteryLevel=0
        city="0"
        failureCount=0
        classSeparator=" "
        dateIndex=0
        connectionState=0

        postalCode="0"
        childCount=0
        showStep(1)
        originCode=" "
        destinationCode=" "
        pickMode =1

        binding.cityLayout.visibility=View.GONE
        binding.cityTitle.visibility=View.GONE
        binding.addressHint.visibility=View.INVISIBLE
        // Each spinner goes back to its first entry.
        binding.spinnerCountry.setSelection(0);
        binding.spinnerState.setSelection(0)
        binding.spinnerCity.setSelection(0)
        binding.spinnerService.setSelection(0)
        binding.spinnerCar.setSelection(0)
        binding.spinnerClass.setSelection(0)
        binding.spinnerDate.setSelection(0)
        binding.spinnerLine.setSelection(0)
        binding.editFirstName.requestFocus()
        binding.editEmail.setText("")
        binding.radioOriginOne.isChecked=true
        binding.radioOriginTwo.isChecked=true
        binding.checkBoxReturn.isChecked=false
        isChecked= false
        binding.returnLayout.visibility=View.GONE

        // ریست EditText ها و View های دیگر
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                resetViews(child)
            }
        } else if (view is EditText) {
            // Text fields are emptied, and checkboxes reached in the tree are unchecked.
            view.text.clear()
        } else if (view is AutoCompleteTextView) {
            view.text.clear()
        } else if (view is CheckBox) {
            view.isChecked = false
        }

        // تنظیم ظاهر فیلدهای متنی
        binding.edtOriginStation.setBackgroundResource(R.drawable.edit_text_style)
        // The colour is looked up through the application context and applied to the title label
        // after the origin station field's background is restored.
        val textColor = ContextCompat.getColor(MyApplication.getContext(), R.color.title_edit_text)
        binding.labelTitle.setTextColor(textColor)
    }


}
