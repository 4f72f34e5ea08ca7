/*
 * Drives the operator's trip registration form: it fills spinners from MyDB tables and stored
 * preferences, tracks which origin and destination addresses were picked and how much of each was
 * retyped, and builds the destination JSON and the fare and lookup requests that RequestBuilder
 * sends. Text watchers, spinner listeners and click listeners write into shared fields, which Java
 * collaborators read directly or through alias properties and getters. Request callbacks post
 * their replies to MyApplication.mainHandler as runnables. Linphone Core listeners and a status
 * receiver keep the call banner, the registration icon and the online colours current until
 * onPause, onStop and onDestroy detach them.
 */
package ir.cybevik.operator.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BaseActivity
import app.adapter.AddressAdapter
import app.adapter.SpinnerAdapter
import app.callbacks.ActionClickListener
import app.callbacks.ActionClickListener2
import app.callbacks.ActionTask
import app.callbacks.ActivityActionRunnable
import app.callbacks.ActivityTask
import app.callbacks.SearchActionClickListener
import app.callbacks.ServiceActionClickListener
import app.callbacks.ActivityUiThreadCallback
import app.callbacks.AddressItemClickListener
import app.callbacks.AudioPermissionRunnable
import app.callbacks.CallQualityUpdater
import app.callbacks.CarClassSelectListener
import app.callbacks.ClickDispatcher
import app.callbacks.CoreClickListener
import app.callbacks.FocusListener
import app.callbacks.LayoutUpdateTask
import app.callbacks.NoOpRunnable2
import app.callbacks.ResponseRunnable as DataResponseRunnable
import app.callbacks.ResponseRunnable3 as ListResponseRunnable
import app.callbacks.PermissionRequester
import app.callbacks.PhoneStateBackRunnable
import app.callbacks.ResponseRunnable2
import app.callbacks.ServerResponseRunnable
import app.callbacks.ServiceResponseTask
import app.callbacks.SimpleActionRunnable
import app.callbacks.ViewClickHandler2
import app.callbacks.ActionClickListener3
import app.callbacks.BackPressClickListener
import app.callbacks.ButtonClickListener
import app.callbacks.CallClickListener2
import app.callbacks.ClickHandler
import app.callbacks.ClickHandler2
import app.callbacks.DialogClickListener
import app.callbacks.DialogClickListener2
import app.callbacks.DispatchClickListener
import app.callbacks.MultiActionClickListener
import app.callbacks.MultiActionClickListener3
import app.callbacks.MultiClickListener2
import app.callbacks.ServiceClickListener
import app.callbacks.ServiceRegisterTask
import app.callbacks.ServiceRegisterCityListener
import app.callbacks.ServiceRegisterOperatorListener
import app.callbacks.ServiceRegisterTypeListener
import app.ui.DescriptionSender
import app.config2.Endpoints
import app.core.UiTaskRunnable
import app.core.ViewResetRunnable
import app.dao.CarClassTable
import app.dao.CarTypeTable
import app.dao.CargoCostTable
import app.dao.CargoTypeTable
import app.dao.CargoWeightTable
import app.dao.CheckOutCargoCustomerTable
import app.dao.OperatorsDatabaseHelper
import app.dao.ServiceTypeTable
import app.databinding.ServiceRegisterBinding
import app.model.AddressModel
import app.model.AddressesModel
import app.model.CityModel
import app.model.KeyModel
import app.model.SameNameStreetsModel
import app.network.RequestBuilder
import app.push.ErrorReporter
import app.tracking.KeyboardUtils
import app.ui.LoadingDialogHelper
import app.ui.MessageDialog
import app.ui.OverlayPermissionDialog
import app.ui.ScreenCallback
import app.util.Formatter
import app.util.Formatter.toEnglishDigits
import helpers.DialogFactory
import io.sentry.Sentry
import io.sentry.b2_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.dataBase.MyDB
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.ProxyConfig
import org.linphone.core.RegistrationState
import startup.StartupChecker
import text.PersianText
import java.io.IOException
import java.util.stream.Collectors

/**
 * Form for registering a service with an origin and up to three destinations. It also tracks SIP
 * call and registration state through Core listeners.
 *
 * Service registration screen: spinners for cities, car types, cargo costs, service types,
 * passenger counts and stop times, the destination steps, the status colours and the
 * exit confirmation dialog.
 *
 * The class was committed as six slices (ServiceRegisterActivity.kt and .2 to .6.kt), each a
 * different naming of the same screen. Here they are one class. Where the slices and their
 * collaborators name one value differently, one field holds it (a public field where Java code
 * reads it) and the other names are properties over that field.
 */
class ServiceRegisterActivity : BaseActivity() {

    /**
     * Tag for the Log.i call in createDestinationArray; it resolves to the class's simple name.
     */
    @JvmField
    val logTag: String = ServiceRegisterActivity::class.java.simpleName
    /**
     * Reading binding before it is assigned throws UninitializedPropertyAccessException; it is
     * never null.
     * Assigned only once the layout is inflated; updateStatusColors checks isInitialized so it can
     * run before that without throwing.
     */
    lateinit var binding: ServiceRegisterBinding
    /**
     * Database handle returned by getDatabase, obtained with the same
     * MyDB.getInstance(MyApplication.appContext) call as db.
     */
    @JvmField
    val database: MyDB = MyDB.getInstance(MyApplication.appContext)

    var bankID: Int = 0
    // The destination step (1 to 3) is held in attemptCount, the name the Java collaborators use.
    var currentStep: Int
        get() = attemptCount
        set(value) { attemptCount = value }
    var totalStep: Int = 0
    var typeName: String? = null
    /**
     * Set from carTypeModels at the position the car type spinner reports; resetViews puts back 1,
     * not 0, so a cleared form still carries car type id 1.
     */
    @JvmField
    var carTypeId: Int = 0;
    @JvmField
    var carTypeName: String = "";
    /**
     * Position 0 of the cargo cost spinner (its leading unselected row) and resetViews both set 1;
     * any other position n takes cargoCostModels[n - 1].id.
     */
    @JvmField
    var cargoCostId: Int = 0;
    // Edit flag of the second destination ("edit" of its entry in createDestinationArray).
    @JvmField
    var destinationType: Int = 0
    // Edit count of the first destination, held in firstDestinationEditCount.
    var destinationIndex: Int
        get() = firstDestinationEditCount
        set(value) { firstDestinationEditCount = value }
    // The origin address text, held in originAddress.
    var brandName: String
        get() = originAddress
        set(value) { originAddress = value }
    /**
     * Sent as the third parameter of the REGISTER_SERVICE request in submitRequest; resetViews
     * restores "0".
     */
    var classCode: String? = "0"
    var firstFlag: Int = 0
    /**
     * Address text of the third destination, read as thirdDestName; loadAddresses sets it when
     * field 3 is picked, and resetViews returns it to a single space.
     */
    @JvmField
    var classSeparator: String = " "
    var destinationName: String? = null
    // Length of the picked origin address, held in originAddressLength.
    var networkState: Int
        get() = originAddressLength
        set(value) { originAddressLength = value }
    /**
     * Address id of the picked origin; originStreetId and the companion's setOriginIndex write the
     * same field, and originWatcher clears it to 0 once the origin text is emptied or mostly
     * retyped.
     */
    @JvmField
    var originAddressId: Int = 0
    @JvmField
    var originType: Int = 1
    /**
     * The customer id that getStationLimit and getLineNumber both return; setLineNumber writes it
     * and resetViews clears it to 0.
     */
    @JvmField
    var lineNumber: Int = 0
    /**
     * loadAddresses reads it when a destination row is picked: 1, 2 or 3 fills that destination's
     * text, id, length and station code, and any other value fills nothing.
     */
    @JvmField
    var activeAddressField: Int = 0 // 1=first , 2=second, 3=third , other=none
    /**
     * Id of the service type chosen in serviceTypeSpinner, taken from listedTypes at the selected
     * position; getServiceType returns it.
     */
    @JvmField
    var mode: Int = 0
    @JvmField
    var hasPermission: Boolean = false
    // Station code of the picked origin, held in originStationCode.
    var destStationCode: String
        get() = originStationCode
        set(value) { originStationCode = value }
    /**
     * Holds the raw JSON text of the origin address list, stored both by bindStationList and by
     * the picker's onAddressJson when origins are loaded.
     */
    @JvmField
    var languageCode: String? = null
    @JvmField
    var isBusy: Boolean = false
    @JvmField
    var pendingState: Int = 0

    /**
     * Cargo types read by loadCargoLists; row n + 1 of the cargo spinner shows element n, after
     * the leading unselected row.
     */
    val cargoTypeList: ArrayList<CargoTypeTable> = ArrayList()
    // The cargo types of the cargo spinner, as ServiceRegisterOperatorListener names them.
    val notifications: ArrayList<CargoTypeTable>
        get() = cargoTypeList
    @JvmField
    val callRecords: ArrayList<CityModel> = arrayListOf()
    val editTexts: ArrayList<CargoWeightTable> = ArrayList()
    lateinit var cityList: List<ServiceTypeTable?>
    /**
     * Car classes from carClassDao, cleared and refilled by setupCarClassSpinner; row n + 1 of
     * carClassSelector shows element n.
     */
    @JvmField
    val destinationStations: ArrayList<CarClassTable?> = ArrayList()
    var carItems: List<CarTypeTable?>? = null
    /**
     * Checkout customers for spnCheckout, cleared and refilled by loadCargoLists; unlike the cargo
     * spinners, row n shows element n because that spinner has no leading row.
     */
    @JvmField
    val accountList: ArrayList<CheckOutCargoCustomerTable> = arrayListOf()
    var stringItems: ArrayList<String>? = null

    /**
     * Passenger count as the text of the chosen passenger row, "1" to "6"; resetViews restores
     * "1".
     */
    @JvmField
    var dateCode: String = "1";
    var regex: String? = null
    // The origin station list of the suggestions, held in originAddresses.
    var addressList: ArrayList<AddressesModel>?
        get() = originAddresses
        set(value) { originAddresses = value }
    /**
     * Cargo cost rows behind the cargo cost spinner, reassigned every time loadCargoCosts runs for
     * a class.
     */
    lateinit var cargoCostModels: List<CargoCostTable>

    /**
     * onResume posts a new CallQualityUpdater one second later only while this is null.
     */
    @JvmField
    var callTimerTask: Runnable? = null
    /**
     * Origin change flag, also reached as originChanged: 1 once the origin text or code differs
     * from a pick that is still held, 0 after a pick, a dropped pick or a reset.
     */
    @JvmField
    var cityPickState: Int = 0
    /**
     * The Core's current call as last shown by showActiveCall; returning the banner to idle does
     * not clear it.
     */
    var activeCall: Call? = null
    @JvmField
    var isCallAnswered: Boolean = false
    /**
     * Return-trip flag read through isReturnTrip; setChecked and setReturnTrip both write it, and
     * picking an origin sets it from the address's isCredit unless addressMode is 1.
     */
    @JvmField
    var isChecked: Boolean = false

    var routeIndex: Int = 0
    // Address id of the first destination, held in firstDestinationAddressId.
    var attemptLimit: Int
        get() = firstDestinationAddressId
        set(value) { firstDestinationAddressId = value }
    // Stop time in minutes (sent as "stopTime").
    @JvmField
    var cityIndex: Int = 0
    /**
     * The chosen city id, also reached as cityId: 0 while the city spinner is on its leading row,
     * else the id of cityModels[position - 1]; every same-name lookup filters by it.
     */
    @JvmField
    var cityCount: Int = 0
    // Length of the picked first destination, held in firstDestinationAddressLength.
    var firstLength: Int
        get() = firstDestinationAddressLength
        set(value) { firstDestinationAddressLength = value }
    var inputLength: Int = 0
    // Edit count of the origin, held in originEditCount.
    var maxPassengers: Int
        get() = originEditCount
        set(value) { originEditCount = value }
    // Edit count of the second destination, held in secondDestinationEditCount.
    var failureCount: Int
        get() = secondDestinationEditCount
        set(value) { secondDestinationEditCount = value }

    @JvmField
    var errorMessage: String? = null
    var network: String? = null
    @JvmField
    var email: String = "0"
    // Text of the picked first destination, held in firstDestinationAddress.
    var firstDisplay: String
        get() = firstDestinationAddress
        set(value) { firstDestinationAddress = value }
    var node: String? = null
    // The description (sent as "description"); the origin's station code is originStationCode.
    @JvmField
    var originCode: String = " "
    var apiBaseUrl: String? = null
    var apiKey: String? = null
    @JvmField
    var countryCode: String = ""

    /**
     * Edit count of the third destination, also thirdDestEditCount: thirdDestWatcher increments it
     * on each change and loadAddresses resets it to 0 when the third destination is picked.
     */
    @JvmField
    var childCount: Int = 0
    /**
     * Length of the picked third destination's text, also thirdDestSelectedLength;
     * thirdDestWatcher drops the pick once the edit count reaches half of it.
     */
    @JvmField
    var connectionState: Int = 0
    // Length of the picked second destination, held in secondDestinationAddressLength.
    var batteryLevel: Int
        get() = secondDestinationAddressLength
        set(value) { secondDestinationAddressLength = value }
    /**
     * Stop time in minutes, set from the time spinner position; held in cityIndex.
     */
    var editIdOne: Int
        get() = cityIndex
        set(value) { cityIndex = value }
    var callHandled: Boolean = false
    // Edit flag of the third destination.
    var editIdThree: Int = 0
    var pEditIdOne: Int = 0
    @JvmField
    var autoRetry: Boolean = false
    @JvmField
    var isReturning: Boolean = false
    /**
     * The Linphone Core whose calls this screen reads. While it is null, showActiveCall changes
     * nothing, onResume finds no calls, and onPause and onDestroy skip removing listeners.
     */
    @JvmField
    var linphoneCore: Core? = null
    @JvmField
    var isFirstLoad: Boolean = false
    var connectionType: String? = null
    // Filled by ViewClickHandler2 and sent by AsyncActionRunnable (as serviceParamObject); nothing
    // assigns it, so it starts as an empty object.
    @JvmField
    var requestJson: JSONObject? = JSONObject()
    /**
     * Rebuilt from scratch by every loadAddresses call, then handed to the address picker.
     */
    lateinit var addressModels: kotlin.collections.ArrayList<AddressModel>
    var extraAddressModels: ArrayList<AddressModel>? = null
    var ussdCodeHidden: String? = null
    var pUssdCodeHidden: String? = null
    var adapter: OperatorsDatabaseHelper? = null

    /**
     * Same-name streets of the third destination, read and written as
     * destinationThreeSameNameStreets; updateSameNameStreets replaces it with a new list, so a
     * reference taken earlier keeps the old contents.
     */
    @JvmField
    var retryRequests: ArrayList<SameNameStreetsModel>? = ArrayList()
    var cachedRequests: ArrayList<SameNameStreetsModel>? = null
    var failedRequests: ArrayList<SameNameStreetsModel>? = null
    /**
     * Same-name streets of the origin; originSameNameStreets reads it with !!, so a null here
     * makes that getter throw.
     */
    @JvmField
    var originSameNameList: ArrayList<SameNameStreetsModel>? = arrayListOf()

    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val product: String = Build.PRODUCT
    @JvmField
    val display: String = Build.DISPLAY

    // Fields under the names the Java collaborators read and write.

    // The destination step (1 to 3), set with showStep.
    @JvmField
    var attemptCount = 1
    // A caller's number that arrived while the form was busy; "0" when there is none.
    @JvmField
    var phoneNumberNew = "0"
    // The same object as requestJson.
    @JvmField
    val serviceParamObject: JSONObject? = requestJson
    // The customer's name as the customer lookup returned it (sent as "editNameFlag" when changed).
    @JvmField
    var countryName = ""
    // isCreditCustomer of the customer lookup.
    @JvmField
    var customerCredit = 0
    // The customer's mobile numbers.
    @JvmField
    var extraOptions: ArrayList<String>? = null
    /**
     * Same-name streets of the second destination, reached as destinationTwoSameNameStreets and
     * replaced by each lookup that finds matches.
     */
    @JvmField
    var serviceData: ArrayList<SameNameStreetsModel>? = ArrayList()
    /**
     * Same-name streets of the first destination, reached as destinationSameNameStreets and
     * replaced by updateSameNameStreets with the distinct matches.
     */
    @JvmField
    var destinationSameNameList: ArrayList<SameNameStreetsModel>? = arrayListOf()
    // Reset by DialogActionClickListener(0) together with the second origin/destination fields.
    @JvmField
    var x = 0
    @JvmField
    var y = " "
    @JvmField
    var airline = "0"
    @JvmField
    var message2 = 0
    @JvmField
    var cv = 0
    @JvmField
    var cn = 0

    // The picked origin and first two destinations (AddressItemClickListener, loadAddresses and
    // the watchers). The third destination is classSeparator, connectionState, dateIndex,
    // postalCode and childCount.
    @JvmField
    var originAddresses: ArrayList<AddressesModel>? = null
    @JvmField
    var destinationAddresses: ArrayList<AddressesModel>? = null
    /**
     * Text of the picked origin address; brandName and originName read it, and it holds a single
     * space while nothing is picked.
     */
    @JvmField
    var originAddress = " "
    /**
     * Length of the picked origin text; originWatcher drops the pick once originEditCount goes
     * past half of it, with integer division, so 11 gives a limit of 5 and the sixth change drops
     * it.
     */
    @JvmField
    var originAddressLength = 0
    /**
     * Station code of the picked origin as text; originWatcher resets it to "0" when the pick is
     * dropped, and originCodeWatcher compares the typed code against it.
     */
    @JvmField
    var originStationCode = "0"
    /**
     * First destination fields, filled together when loadAddresses picks field 1;
     * firstDestWatcher, the code watcher and createDestinationArray read them, mostly through the
     * aliases firstDisplay, attemptLimit, firstLength and billingAddress.
     */
    @JvmField
    var firstDestinationAddress = " "
    @JvmField
    var firstDestinationAddressId = 0
    @JvmField
    var firstDestinationAddressLength = 0
    @JvmField
    var firstDestinationEditCount = 0
    @JvmField
    var firstDestinationStationCode = "0"
    /**
     * Second destination fields, filled when field 2 is picked; the aliases cardNumber,
     * secondDestStreetId, batteryLevel, failureCount and city map onto them.
     */
    @JvmField
    var secondDestinationAddress = " "
    @JvmField
    var secondDestinationAddressId = 0
    @JvmField
    var secondDestinationAddressLength = 0
    @JvmField
    var secondDestinationEditCount = 0
    @JvmField
    var secondDestinationStationCode = "0"
    @JvmField
    var thirdDestinationAddress = " "
    @JvmField
    var thirdDestinationAddressId = 0
    @JvmField
    var thirdDestinationAddressLength = 0
    @JvmField
    var thirdDestinationEditCount = 0
    @JvmField
    var thirdDestinationStationCode = "0"


    /**
     * Aliases of the picked address ids; the origin maps to originAddressId and the first two
     * destinations to their own id fields.
     */
    var originStreetId: Int
        get() = originAddressId
        set(value) { originAddressId = value }
    var selectedPosition = 0
    var firstDestStreetId: Int
        get() = firstDestinationAddressId
        set(value) { firstDestinationAddressId = value }
    var secondDestStreetId: Int
        get() = secondDestinationAddressId
        set(value) { secondDestinationAddressId = value }
    var thirdDestStreetId: Int
        get() = dateIndex
        set(value) { dateIndex = value }
    /**
     * The stop time in minutes shares cityIndex with editIdOne; the trip stop spinner in
     * setupTimeSpinner writes it.
     */
    var stopTimeMinutes: Int
        get() = cityIndex
        set(value) { cityIndex = value }
    var originChanged: Int
        get() = cityPickState
        set(value) { cityPickState = value }
    /**
     * First destination change flag, sent as "edit" of the first entry by createDestinationArray:
     * 1 while the text was retyped under half the picked length or a code was typed with a pick
     * held, 0 otherwise.
     */
    var firstDestChanged = 0
    /**
     * Cleared by originWatcher, together with hiding the origin details layout, when the origin
     * pick is dropped.
     */
    var isOriginSelected = false
    var secondDestChanged: Int
        get() = destinationType
        set(value) { destinationType = value }
    var thirdDestChanged: Int
        get() = editIdThree
        set(value) { editIdThree = value }
    /**
     * While true, a caller's number arriving on StreamsRunning goes to secondCallerNumber instead
     * of filling the phone field and triggering a search.
     */
    var isFormBusy = false
    lateinit var carTypes: List<CarTypeTable>
    /**
     * Timer runnable the call listener removes from LinphoneService.handler on Released and End;
     * on Connected a new CallQualityUpdater is posted only while this is null.
     */
    var callTimer: Runnable? = null
    /**
     * Set by the call listener on every state change before any branch reads it; reading it before
     * the first change throws UninitializedPropertyAccessException.
     */
    lateinit var call: Call
    var isCallMuted = false
    var isSpeakerOn = false
    /**
     * Origin edit count: originWatcher increments it on every text change, and a pick, the phone
     * watcher's reset and resetRouteIndex set it back to 0.
     */
    @JvmField
    var originEditCount = 0
    var firstDestEditCount: Int
        get() = firstDestinationEditCount
        set(value) { firstDestinationEditCount = value }
    var secondDestEditCount: Int
        get() = secondDestinationEditCount
        set(value) { secondDestinationEditCount = value }
    var thirdDestEditCount: Int
        get() = childCount
        set(value) { childCount = value }
    var originSelectedLength: Int
        get() = originAddressLength
        set(value) { originAddressLength = value }
    var firstDestSelectedLength: Int
        get() = firstDestinationAddressLength
        set(value) { firstDestinationAddressLength = value }
    var secondDestSelectedLength: Int
        get() = secondDestinationAddressLength
        set(value) { secondDestinationAddressLength = value }
    var thirdDestSelectedLength: Int
        get() = connectionState
        set(value) { connectionState = value }
    var serviceId = 0
    var customerId = 0
    // The chosen city (city spinner, customer lookup), held in cityCount, which is sent as cityId.
    var cityId: Int
        get() = cityCount
        set(value) { cityCount = value }

    val tag = "ServiceRegisterActivity"
    /**
     * MyDB handle the loaders and checkOriginCode read, obtained the same way as database.
     */
    val db = MyDB.getInstance(MyApplication.appContext)
    var serviceTypeId = 1
    var serviceTypeName = ""
    var carClassId = 1
    var carClassName = ""
    var cargoTypeId = 1
    var cargoTypeName = ""
    var passengerCount = "1"
    var stopTime = "0"
    /**
     * Minutes chosen in the in-taxi stop spinner, kept as text apart from the trip stop time.
     */
    var stopTimeInTaxi = "0"
    /**
     * The caller's number from the last StreamsRunning state that filled the form.
     */
    var callerNumber = "0"
    /**
     * A caller's number that arrived while isFormBusy was true; it shares phoneNumberNew, which
     * onResume also writes.
     */
    var secondCallerNumber: String
        get() = phoneNumberNew
        set(value) { phoneNumberNew = value }
    var serviceCount = 1
    val carClasses = ArrayList<CarClassTable>()
    val cities = ArrayList<CityModel>()
    val cargoTypes = ArrayList<CargoTypeTable>()
    val checkoutCustomers = ArrayList<CheckOutCargoCustomerTable>()
    val cargoWeights = ArrayList<CargoWeightTable>()
    var originPoint = " "
    var destPoint = " "
    var selectedIndex = -1
    var originName: String
        get() = originAddress
        set(value) { originAddress = value }
    var firstDestName: String
        get() = firstDestinationAddress
        set(value) { firstDestinationAddress = value }
    var secondDestName: String
        get() = secondDestinationAddress
        set(value) { secondDestinationAddress = value }
    var thirdDestName: String
        get() = classSeparator
        set(value) { classSeparator = value }
    var firstDestCode: String
        get() = firstDestinationStationCode
        set(value) { firstDestinationStationCode = value }
    var secondDestCode: String
        get() = secondDestinationStationCode
        set(value) { secondDestinationStationCode = value }
    var thirdDestCode: String
        get() = postalCode
        set(value) { postalCode = value }
    var description = ""
    var pageNumber = 1
    /**
     * True while the origin code field is blank; originCodeWatcher sets it on blank text and
     * checkOriginCode clears it.
     */
    var originCodeEmpty = true
    var originNotAllowedMessage =
        "\u0627\u062c\u0627\u0632\u0647 \u062b\u0628\u062a \u062f\u0631 \u0645\u0628\u062f\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"
    var serviceDate = ""
    var serviceTime = ""
    /**
     * Working lists the watchers pass to the same-name lookup; each lookup clears its list and
     * then accumulates the matches of every word, while the distinct result goes to the
     * SameNameStreets properties.
     */
    var originSameNames = ArrayList<SameNameStreetsModel>()
    var firstDestSameNames = ArrayList<SameNameStreetsModel>()
    var secondDestSameNames = ArrayList<SameNameStreetsModel>()
    var thirdDestSameNames = ArrayList<SameNameStreetsModel>()
    /**
     * Each key must equal one of the private StreetsType strings, or updateSameNameStreets stores
     * no result for that field.
     */
    val originKey = "origin"
    // The keys are the list types updateSameNameStreets tells apart (they read "firstDest",
    // "secondDest" and "thirdDest", which matched none of them).
    val firstDestKey = "destination"
    val secondDestKey = "destinationTwo"
    val thirdDestKey = "destinationThree"

    /**
     * Success posts ServiceResponseTask with the reply arguments and failure posts
     * PermissionRequester(1), both to MyApplication.mainHandler; CityChangeListener delegates
     * here.
     */
    val serviceResponseCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(PermissionRequester(1))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(ServiceResponseTask(this@ServiceRegisterActivity, args))
        }
    }

    /**
     * Success posts ResponseRunnable2 with the arguments and failure SimpleActionRunnable(0);
     * exitListener calls onSuccess directly with the EXIT reply body.
     */
    val responseCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(SimpleActionRunnable(0))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            // ResponseRunnable2 takes (activity, args); ResponseRunnable has no such constructor.
            MyApplication.mainHandler.post(ResponseRunnable2(this@ServiceRegisterActivity, args))
        }
    }

    /**
     * ResponseListener delegates here: success posts ServerResponseRunnable with the arguments,
     * failure PhoneStateBackRunnable(0).
     */
    val serverResponseCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(PhoneStateBackRunnable(0))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(ServerResponseRunnable(this@ServiceRegisterActivity, args))
        }
    }

    /**
     * Watches edtOrigin. A pick is held while the text stays close to it: each change counts as
     * one edit, and past half the picked length the pick's id and station code are cleared. Every
     * change also runs the same-name lookup for the origin.
     */
    val originWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Emptying the origin also empties the code field, which in turn lets
            // originCodeWatcher restore its normal look.
            if (editable.toString().isEmpty()) {
                originStreetId = 0
                originSelectedLength = 0
                binding.edtOriginCode.text.clear()
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Worked case: originSelectedLength 11 gives a limit of 11 * 50 / 100 = 5, so changes one
        // to five keep the pick and set originChanged to 1, and the sixth drops it. With no pick
        // the length is 0, so the very first change takes the dropping branch.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Once more than half of the selected name has been retyped, the selection is dropped
            if (++originEditCount > originSelectedLength * 50 / 100) {
                isOriginSelected = false
                binding.layoutOriginDetails.visibility = View.GONE
                originStationCode = "0"
                originStreetId = 0
                binding.edtOriginCode.setText("")
                originChanged = 0
            } else {
                originChanged = 1
            }
            // The trailing space makes the text contain a space, which refreshStreetSuggestions
            // requires before it searches anything, and it closes the last word.
            var text: CharSequence = charSequence
            if (!text.toString().endsWith(" ")) {
                text = "$text "
            }
            // The lookup ends in updateSameNameStreets, which uses java.util.stream, available
            // from API 24; on older devices no lookup runs and the icon keeps its state.
            if (Build.VERSION.SDK_INT >= 24) {
                searchSameNameStreets(
                    originKey,
                    cityId,
                    start,
                    count,
                    Formatter.toEnglishDigits(text.toString()),
                    originSameNames,
                    binding.imgSameNameOrigin
                )
            }
        }
    }

    /**
     * Watches edtOriginCode: blank text restores the normal look, any other text is checked
     * against the station table, and a code differing from the held pick's station code marks the
     * origin as changed.
     */
    val originCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.trim().isEmpty()) {
                binding.edtOriginCode.setBackgroundResource(R.drawable.edit_text_style)
                val color = ContextCompat.getColor(MyApplication.appContext, R.color.colorBlack)
                binding.tvOriginCodeTitle.setTextColor(color)
                originCodeEmpty = true
                return
            }
            // checkOriginCode runs before the change test and clears originCodeEmpty, so the flag
            // reflects the non-blank text.
            checkOriginCode()
            if (originStationCode != editable.toString() && originStreetId != 0) {
                originChanged = 1
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Watches edtFirstDest like originWatcher does the origin, but compares with >=, so for a
     * picked length of 10 the fifth change (5 >= 5) drops the pick; its lookup uses firstDestKey
     * and no layout is hidden.
     */
    val firstDestWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString().isEmpty()) {
                firstDestStreetId = 0
                firstDestSelectedLength = 0
                binding.edtFirstDestCode.text.clear()
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (++firstDestEditCount >= firstDestSelectedLength * 50 / 100) {
                firstDestCode = "0"
                binding.edtFirstDestCode.setText("")
                firstDestStreetId = 0
                firstDestChanged = 0
            } else {
                firstDestChanged = 1
            }
            var text: CharSequence = charSequence
            if (!text.toString().endsWith(" ")) {
                text = "$text "
            }
            if (Build.VERSION.SDK_INT >= 24) {
                searchSameNameStreets(
                    firstDestKey,
                    cityId,
                    start,
                    count,
                    Formatter.toEnglishDigits(text.toString()),
                    firstDestSameNames,
                    binding.imgSameNameFirstDest
                )
            }
        }
    }

    /**
     * Marks the first destination as changed when a code is typed while a picked address id is
     * held; blank text changes nothing.
     */
    val firstDestCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.length == 0) {
                return
            }
            if (firstDestStreetId != 0) {
                firstDestChanged = 1
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Same rule as firstDestCodeWatcher, applied to the second destination's id and flag.
     */
    val secondDestCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.length == 0) {
                return
            }
            if (secondDestStreetId != 0) {
                secondDestChanged = 1
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Same rule again for the third destination, whose id lives in dateIndex and flag in
     * editIdThree.
     */
    val thirdDestCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.length == 0) {
                return
            }
            if (thirdDestStreetId != 0) {
                thirdDestChanged = 1
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Second destination counterpart of firstDestWatcher with the same >= limit; its flag is
     * destinationType, which createDestinationArray sends as the second entry's "edit".
     */
    val secondDestWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString().isEmpty()) {
                secondDestStreetId = 0
                secondDestSelectedLength = 0
                binding.edtSecondDestCode.text.clear()
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (++secondDestEditCount >= secondDestSelectedLength * 50 / 100) {
                secondDestCode = "0"
                binding.edtSecondDestCode.setText("")
                secondDestStreetId = 0
                secondDestChanged = 0
            } else {
                secondDestChanged = 1
            }
            var text: CharSequence = charSequence
            if (!text.toString().endsWith(" ")) {
                text = "$text "
            }
            if (Build.VERSION.SDK_INT >= 24) {
                searchSameNameStreets(
                    secondDestKey,
                    cityId,
                    start,
                    count,
                    Formatter.toEnglishDigits(text.toString()),
                    secondDestSameNames,
                    binding.imgSameNameSecondDest
                )
            }
        }
    }

    /**
     * Third destination counterpart: its counter is childCount, its length connectionState, its
     * code postalCode and its flag editIdThree.
     */
    val thirdDestWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString().isEmpty()) {
                thirdDestStreetId = 0
                thirdDestSelectedLength = 0
                binding.edtThirdDestCode.text.clear()
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (++thirdDestEditCount >= thirdDestSelectedLength * 50 / 100) {
                thirdDestCode = "0"
                binding.edtThirdDestCode.setText("")
                thirdDestStreetId = 0
                thirdDestChanged = 0
            } else {
                thirdDestChanged = 1
            }
            var text: CharSequence = charSequence
            if (!text.toString().endsWith(" ")) {
                text = "$text "
            }
            if (Build.VERSION.SDK_INT >= 24) {
                searchSameNameStreets(
                    thirdDestKey,
                    cityId,
                    start,
                    count,
                    Formatter.toEnglishDigits(text.toString()),
                    thirdDestSameNames,
                    binding.imgSameNameThirdDest
                )
            }
        }
    }

    /**
     * Watches edtPhone. After each change the cursor goes to the end and digits needing
     * normalization are replaced through PersianText.normalize; a valid number is copied into the
     * contact field, anything else clears the customer and trip fields.
     */
    val phoneWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val edtPhone = binding.edtPhone
            edtPhone.setSelection(edtPhone.text.length)
            // setText here runs this watcher again, this time on the normalized text.
            if (PersianText.needsNormalization(editable.toString())) {
                binding.edtPhone.setText(PersianText.normalize(editable.toString()))
            }
            if (PersianText.isValidNumber(editable.toString())) {
                binding.edtContactNumber.setText(editable)
            } else {
                // An invalid or partial number resets the origin, the customer labels, the first
                // destination, the description and the round-trip, service and urgency controls;
                // the origin code becomes "0", which originCodeWatcher then checks like any typed
                // code.
                binding.edtOrigin.setText("")
                binding.tvCustomerName.setText("")
                binding.tvCustomerHistory.setText("")
                binding.edtOriginCode.setText("0")
                binding.edtFirstDestCode.setText("")
                binding.edtFirstDest.setText("")
                binding.edtDescription.setText("")
                originEditCount = 0
                binding.chkRoundTrip.isChecked = false
                binding.layoutRoundTrip.visibility = View.GONE
                binding.rbNormalService.isChecked = true
                binding.chkUrgent.isChecked = false
                // While no valid number is entered, focus moves on from both number fields to
                // edtMobile.
                binding.edtPhone.nextFocusDownId = R.id.edtMobile
                binding.edtContactNumber.nextFocusDownId = R.id.edtMobile
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Runs before afterTextChanged on every keystroke: the form is cleared with the number
        // kept through clearFields, the service type goes back to its first row, and the car type,
        // car class and both stop spinners are rebuilt.
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            clearFields(binding.root)
            binding.spServiceType.setSelection(0)
            setupCarTypeSpinner()
            setupCarClassSpinner()
            setupStopTimeSpinner(binding.spStopTime)
            setupStopTimeSpinner(binding.spStopTimeInTaxi)
        }
    }

    /**
     * Gives edtContactNumber the error background unless its text is a valid number or empty;
     * digits are normalized the same way as in phoneWatcher.
     */
    val contactNumberWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val edtContactNumber = binding.edtContactNumber
            edtContactNumber.setSelection(edtContactNumber.text.length)
            if (PersianText.needsNormalization(editable.toString())) {
                binding.edtContactNumber.setText(PersianText.normalize(editable.toString()))
            }
            if (PersianText.isValidNumber(editable.toString())) {
                binding.edtContactNumber.setBackgroundResource(R.drawable.edit_text_style)
            } else if (editable != null && editable.length == 0) {
                binding.edtContactNumber.setBackgroundResource(R.drawable.edit_text_style)
            } else {
                binding.edtContactNumber.setBackgroundResource(R.drawable.bg_error)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * SubmitCallback forwards the customer lookup reply here; success posts ListResponseRunnable
     * with the arguments cast to Array<Any> and 0.
     */
    val listResponseCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(b2_2(1, this@ServiceRegisterActivity))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(ListResponseRunnable(this@ServiceRegisterActivity, args as Array<Any>, 0))
        }
    }

    /**
     * ProfileListener delegates here for the registration reply; both branches post a runnable
     * built with this activity to the main handler.
     */
    val statusCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(UiTaskRunnable(1, this@ServiceRegisterActivity))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(
                io.sentry.android.core.f_2(2, this@ServiceRegisterActivity, args)
            )
        }
    }

    /**
     * Success posts DataResponseRunnable with the arguments first and the activity second; failure
     * posts ViewResetRunnable(1).
     */
    val dataResponseCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(ViewResetRunnable(1, this@ServiceRegisterActivity))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(DataResponseRunnable(args, this@ServiceRegisterActivity, 0))
        }
    }

    /**
     * Call state listener, reached through callStateListener. It records the call, swaps the call
     * icon, keeps the banner in step through updateCallViews and starts or stops the quality
     * updater; on StreamsRunning it may put the caller's number into the form.
     */
    val callListener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call1: Call, state: Call.State, message: String) {
            // call is assigned before any branch so that the StreamsRunning branch can read its
            // remote address.
            call = call1
            if (state == Call.State.IncomingReceived) {
                onIncomingCall()
            } else if (state == Call.State.Released) {
                binding.imgCallStatus.setImageResource(R.drawable.ic_call_dialog_disable)
                updateCallViews()
                val timer = callTimer
                if (timer != null) {
                    LinphoneService.handler.removeCallbacks(timer)
                    callTimer = null
                }
            } else if (state == Call.State.Connected) {
                if (callTimer == null) {
                    LinphoneService.handler.postDelayed(CallQualityUpdater(this@ServiceRegisterActivity), 1000L)
                }
                binding.imgCallStatus.setImageResource(R.drawable.ic_call_dialog_enable)
                updateCallViews()
            } else if (state == Call.State.Error) {
                updateCallViews()
            } else if (state == Call.State.End) {
                binding.layoutCallTimer.visibility = View.INVISIBLE
                updateCallViews()
                val timer = callTimer
                if (timer != null) {
                    LinphoneService.handler.removeCallbacks(timer)
                    callTimer = null
                }
            } else if (state == Call.State.StreamsRunning) {
                // The auto-fill preference gates the whole branch; with it off, the number is
                // neither put in the form nor stored.
                if (!MyApplication.preferences.autoFillCallerNumber) {
                    return
                }
                // An idle form gets the number and a search click; a busy form keeps it in
                // secondCallerNumber instead.
                if (!isFormBusy) {
                    val username: String = call.remoteAddress.username
                    callerNumber = username
                    callState = username   // in the form now: a later resume does not put it in again
                    binding.edtPhone.setText(PersianText.normalize(username))
                    binding.btnSearchNumber.performClick()
                } else {
                    val username: String = call.remoteAddress.username
                    secondCallerNumber = username
                }
            }
        }
    }

    /**
     * Registration listener: the LED follows the state of the Core's default proxy, or of any
     * proxy while there is no default, and the icon gets a fresh click listener each time.
     */
    val registrationListener = object : CoreListenerStub() {
        override fun onRegistrationStateChanged(
            lc: Core,
            proxy: ProxyConfig,
            state: RegistrationState,
            message: String
        ) {
            // A change on a proxy other than the default, while a default exists, leaves the icon
            // as it is.
            if (linphoneCore?.defaultProxyConfig != null && linphoneCore?.defaultProxyConfig == proxy) {
                binding.imgRegistrationStatus.setImageResource(registrationStatusIcon(state))
            } else if (linphoneCore?.defaultProxyConfig == null) {
                binding.imgRegistrationStatus.setImageResource(registrationStatusIcon(state))
            }
            // An IllegalStateException from setting the listener is reported to Sentry instead of
            // ending the callback.
            try {
                binding.imgRegistrationStatus.setOnClickListener(CoreClickListener(0))
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Sentry.captureException(e)
            }
        }
    }

    /**
     * Handles the user status broadcast: userStatus false, also when the extra is missing,
     * highlights offline and stores setInQueue(false); true highlights online and stores
     * setInQueue(true); a non-empty messageUserStatus is shown in a dialog.
     */
    val userStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("messageUserStatus")
            val userStatus = intent.getBooleanExtra("userStatus", false)
            if (!userStatus) {
                binding.layoutOffline.setBackgroundResource(R.drawable.bg_pink_edge)
                binding.layoutOnline.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                onUserOffline()
            } else {
                binding.layoutOnline.setBackgroundResource(R.drawable.bg_green_edge)
                binding.layoutOffline.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                onUserOnline()
            }
            // The server's word on the change is shown to the operator.
            if (!message.isNullOrEmpty()) {
                val statusDialog = MessageDialog()
                statusDialog.setMessage(message)
                statusDialog.setPositiveButton(null, "باشه")
                statusDialog.show()
            }
        }
    }

    // The destination station list of the suggestions, held in destinationAddresses.
    private var completedItems: ArrayList<AddressesModel>?
        get() = destinationAddresses
        set(value) { destinationAddresses = value }

    private var pickMode = 1
    // The car class (sent as "carClass").
    @JvmField
    var addressMode = 0

    // Address id of the third destination.
    @JvmField
    var dateIndex = 0

    /**
     * Unset text values use "0" or a single space rather than an empty string, and resetViews
     * restores these exact values.
     */
    // Station code of the picked second destination, held in secondDestinationStationCode.
    var city: String
        get() = secondDestinationStationCode
        set(value) { secondDestinationStationCode = value }
    // Station code of the third destination.
    @JvmField
    var postalCode = "0"
    // Station code of the picked first destination, held in firstDestinationStationCode.
    var billingAddress: String
        get() = firstDestinationStationCode
        set(value) { firstDestinationStationCode = value }
    // Text of the picked second destination, held in secondDestinationAddress.
    var cardNumber: String
        get() = secondDestinationAddress
        set(value) { secondDestinationAddress = value }
    /**
     * Read only through the companion's getSelectedValue.
     */
    private var selectedValue: String? = null

    /**
     * Returned by getSelectedCity; setFirstName writes it and resetViews clears it.
     */
    private var firstName = ""

    /**
     * Cargo weights behind spnCargoWeight, cleared and refilled by loadCargoLists; row n + 1 shows
     * element n.
     */
    val pendingRecords = ArrayList<CargoWeightTable>()

    @JvmField
    var firstFlagUnused = 0

    @JvmField
    var destinationCode = " "

    @JvmField
    var destinationAddressJson: String? = null

    /**
     * Written by createDestinationArray for each entry it builds, so after the loop it tells
     * whether the last entry's station was sent as "0".
     */
    private var isDestinationCorrect = false

    // Keys that tell which list updateSameNameStreets fills
    private val originStreetsType: String = "origin"
    private val destinationStreetsType: String = "destination"
    private val destinationTwoStreetsType: String = "destinationTwo"
    private val destinationThreeStreetsType: String = "destinationThree"

    // The origin and first-destination lists are the ones the same-name dialogs show
    // (originSameNameList, destinationSameNameList).
    var originSameNameStreets: ArrayList<SameNameStreetsModel>
        get() = originSameNameList!!
        set(value) { originSameNameList = value }
    var destinationSameNameStreets: ArrayList<SameNameStreetsModel>
        get() = destinationSameNameList!!
        set(value) { destinationSameNameList = value }
    // Those of destinations 2 and 3 are the lists their icons show (serviceData, retryRequests).
    var destinationTwoSameNameStreets: ArrayList<SameNameStreetsModel>
        get() = serviceData!!
        set(value) { serviceData = value }
    var destinationThreeSameNameStreets: ArrayList<SameNameStreetsModel>
        get() = retryRequests!!
        set(value) { retryRequests = value }

    /**
     * SQLite helper created in onCreate; the same-name lookups query its readable database and
     * onDestroy closes it, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBase: OperatorsDatabaseHelper

    /**
     * Car types of the last loadCarTypes call; the car type listener indexes it by spinner
     * position.
     */
    lateinit var carTypeModels: List<CarTypeTable>
    /**
     * All stored service types, assigned by loadServiceTypes; getOriginStations returns this list.
     */
    lateinit var serviceTypeModels: List<ServiceTypeTable>

    /**
     * Cities parsed by loadCities, appended to on each call; the city listener reads element
     * position - 1.
     */
    val cityModels: ArrayList<CityModel> = ArrayList()

    var cityFirst: Int = 0;
    // 1 selects the first group of service type names, anything else the second
    var serviceListType: Int = 0;
    @JvmField
    var totalCost: Int = 0;
    // The customer's mobile numbers, held in extraOptions.
    var options: ArrayList<String>?
        get() = extraOptions
        set(value) { extraOptions = value }
    var labelText: String? = null;
    var captionText: String? = null;
    val isReturnTrip: Boolean
        get() = isChecked

    // The caller's number last put into the form by LayoutUpdateTask; "0" while none was.
    @JvmField
    var callState: String? = "0"

    /**
     * Listener objects Java collaborators take by these names; each delegates to a watcher or
     * callback object declared above, which is already set here because property initializers run
     * in declaration order.
     */
    val firstTextWatcher: FirstTextWatcher = FirstTextWatcher()
    val secondTextWatcher: SecondTextWatcher = SecondTextWatcher()
    val thirdTextWatcher: ThirdTextWatcher = ThirdTextWatcher()
    val bankAccountTextWatcher: BankAccountTextWatcher = BankAccountTextWatcher()
    @JvmField
    val onSuccessHandler: ResponseListener = ResponseListener()
    val onTimeoutHandler: OriginTextWatcher = OriginTextWatcher()
    @JvmField
    val onCityChange: CityChangeListener = CityChangeListener()
    val onPasswordHandler: PhoneWatcher = PhoneWatcher()
    @JvmField
    val onLogoutHandler: ProfileListener = ProfileListener()
    val numberWatcher: NumberWatcher = NumberWatcher()
    val firstFieldWatcher: FirstFieldWatcher = FirstFieldWatcher()
    val secondFieldWatcher: SecondFieldWatcher = SecondFieldWatcher()
    val fareCallback: ServerListener = ServerListener()

    private val cityListener = StepChangeListener()
    private val backPressListener = FieldValidityWatcher()

    /**
     * The Core's call state listener, removed again in onPause and onDestroy.
     */
    @JvmField
    val callStateListener = CallStateListener()
    @JvmField
    val callStateListener2 = CargoChangeListener()
    /**
     * The same object as callStateListener2, the registration listener onPause removes.
     */
    val cargoChangeListener: CargoChangeListener = callStateListener2
    private val dialogListener = PaymentChangeListener()
    /**
     * The customer lookup callback that submitRequest hands to RequestBuilder.
     */
    val contactListener = SubmitCallback(this)

    /**
     * Inflates the view tree first so binding exists before any watcher or loader touches it, then
     * attaches watchers and click listeners, fills the spinners from stored data and gives every
     * EditText a focus listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The helper is created before the watchers are attached, because every text change in an
        // address field runs a same-name query against it.
        dataBase = OperatorsDatabaseHelper(this)

        binding.edtOrigin.addTextChangedListener(originWatcher)
        binding.edtOriginCode.addTextChangedListener(originCodeWatcher)
        binding.edtFirstDest.addTextChangedListener(firstDestWatcher)
        binding.edtFirstDestCode.addTextChangedListener(firstDestCodeWatcher)
        binding.secondAddressView.addTextChangedListener(secondDestWatcher)
        binding.edtSecondDestCode.addTextChangedListener(secondDestCodeWatcher)
        binding.thirdAddressView.addTextChangedListener(thirdDestWatcher)
        binding.edtThirdDestCode.addTextChangedListener(thirdDestCodeWatcher)
        binding.edtPhone.addTextChangedListener(phoneWatcher)
        binding.edtContactNumber.addTextChangedListener(contactNumberWatcher)
        binding.imgSameNameOrigin.setOnClickListener(ServiceActionClickListener(0, this))
        binding.imgSameNameFirstDest.setOnClickListener(SearchActionClickListener(0, this))
        binding.btnSearchNumber.setOnClickListener(ClickDispatcher(0, this))
        // The register button's handler is the same one onSubmitClick runs.
        binding.btnRegister.setOnClickListener(ViewClickHandler2(0, this))

        // The form's other buttons, each with its listener.
        binding.btnOptions.setOnClickListener(ClickHandler(0, this))
        // Each press asks for one more destination; showStep refuses anything past the third with
        // a message.
        binding.addDestinationButton.setOnClickListener { showStep(attemptCount + 1) }
        binding.greenButton.setOnClickListener(ServiceClickListener(1, this))
        // The pink button runs ServiceRegisterTask(this, 0) directly inside the click.
        binding.pinkButton.setOnClickListener { ServiceRegisterTask(this, 0).run() }
        binding.imgBack.setOnClickListener(BackPressClickListener(0))
        binding.imgOriginSearch.setOnClickListener(DispatchClickListener(0, this))
        binding.imgDestinationSearch.setOnClickListener(ActionClickListener3(0, this))
        binding.imgDestinationTwoSearch.setOnClickListener(MultiClickListener2(0, this))
        binding.imgDestinationThreeSearch.setOnClickListener(CallClickListener2(0, this))
        binding.U.setOnClickListener(DialogClickListener(0, this))
        binding.btnClearForm.setOnClickListener(MultiActionClickListener(0, this))
        binding.imgOriginDescription.setOnClickListener(DialogClickListener2(1, this))
        // The station search dialog writes the chosen text straight into edtOriginStation.
        binding.imgStationSearch.setOnClickListener {
            DescriptionSender().show({ binding.edtOriginStation.setText(it) }, true, binding.edtOriginStation.text.toString(), true)
        }
        binding.activeCallLayout.setOnClickListener(MultiActionClickListener3(0, this))
        binding.imgSameNameSecondDest.setOnClickListener(ButtonClickListener(0, this))
        binding.imgSameNameThirdDest.setOnClickListener(ClickHandler2(1, this))
        binding.imgRemoveDestinationThree.setOnClickListener(ActionClickListener2(0, this))

        // Cities come from preferences; car classes, car types, cargo costs, service types and
        // cargo lists come from MyDB, with types and costs loaded for carClassId, which starts at
        // 1.
        loadCities()
        setupCarClassSpinner()
        loadCarTypes(carClassId)
        loadCargoCosts(carClassId)
        loadServiceTypes()
        loadCargoLists()
        setupPassengerSpinner()
        setupTimeSpinner(binding.spStopTime)
        setupTimeSpinner(binding.spStopTimeInTaxi)
        // setCursorEnd walks the whole tree, so it runs after every field exists.
        setCursorEnd(binding.root)

        // The call banner: its answer button (imgCallOption) answers the ringing call here.
        binding.imgAccept.setOnClickListener(ActionClickListener(0, this))
    }

    /**
     * Flags and helpers Java code reaches without an instance.
     */
    companion object {
        /**
         * True between onStart and onPause; the three flags below are copied from it in both.
         */
        @kotlin.jvm.JvmField
        var isForeground = false

        // Collaborators read the same flag as debugFlag, isRunning and isActive; onStart and
        // onPause keep them equal to isForeground.
        @JvmField
        var debugFlag = false
        @JvmField
        var isRunning = false
        @JvmField
        var isActive = false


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

        /**
         * Stores the picked origin's length, since networkState maps to originAddressLength.
         */
        @JvmStatic
        fun setPendingIndex(activity: ServiceRegisterActivity, i: Int) {
            activity.networkState = i
        }

        /**
         * Clears the origin edit count, since maxPassengers maps to originEditCount, so the origin
         * pick gets its full half-length allowance again.
         */
        @JvmStatic
        fun resetRouteIndex(activity: ServiceRegisterActivity) {
            activity.maxPassengers = 0
        }

        @JvmStatic
        fun setDestStationCode(activity: ServiceRegisterActivity, code: String) {
            activity.destStationCode = code
        }

        /**
         * Reads the destination station list through the private completedItems alias.
         */
        @JvmStatic
        fun getFilteredAddresses(activity: ServiceRegisterActivity): ArrayList<AddressesModel>? {
            return activity.completedItems
        }

        @JvmStatic
        fun setFilteredAddresses(activity: ServiceRegisterActivity, list: ArrayList<AddressesModel>?) {
            activity.completedItems = list
        }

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
         * Visits every view below the given one and gives each EditText a FocusListener. An
         * exception ends only the walk of the ViewGroup where it was thrown; the parent's loop
         * goes on after the report.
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
            // The change's start and count arrive as textLenOld and textLenNew; a change with both
            // 0 hides the icon and searches nothing.
            if (textLenOld==0 && textLenNew == 0){
                imageView.visibility = View.GONE
            }else{
                // The watchers always end the text with a space, so this search runs whenever a
                // list is passed.
                if (s.toString().contains(" ") && sameNameStreetsList != null) {
                    // The list is cleared once per call and then gathers the matches of every
                    // word, so the icon reflects the whole text.
                    sameNameStreetsList.clear()
                    // House numbers are removed before splitting, so only word parts are searched.
                    val my_string: String = s.toString().replace("[0-9]".toRegex(), "")

                    val strings = my_string.split(" ")
                    for (i in strings.indices) {
                        val street_name = strings[i]
                        // Words of up to three characters must match a stored name exactly; longer
                        // ones match as a prefix through LIKE, so "Park" also finds "Parkway".
                        if (street_name.length <= 3) {
                            // The first query only counts matching rows; the second reads them
                            // into models.
                            val whole_string_second = activity.dataBase.readableDatabase
                                .rawQuery("select * from SameNameStreet where streetsNameWithSameName = ? AND cityCode=" + city_code, arrayOf(street_name.trim()))
                            val matchCount = whole_string_second.count
                            whole_string_second.close()
                            if (matchCount != 0) {
                                var streets: ArrayList<SameNameStreetsModel>? = ArrayList()
                                val cursor = activity.dataBase.readableDatabase
                                    .rawQuery("select * from SameNameStreet where streetsNameWithSameName = ? AND cityCode=" + city_code, arrayOf(street_name.trim()))
                                if (cursor.count == 0) {
                                    streets = null
                                } else {
                                    cursor.moveToFirst()
                                    while (!cursor.isAfterLast) {
                                        val cityCode = cursor.getInt(cursor.getColumnIndex("cityCode"))
                                        val cityName = cursor.getString(cursor.getColumnIndex("cityName"))
                                        val streetName = cursor.getString(cursor.getColumnIndex("streetsNameWithSameName"))
                                        val aroundStreet = cursor.getString(cursor.getColumnIndex("aroundStreet"))
                                        streets!!.add(SameNameStreetsModel(cityName, cityCode, streetName, aroundStreet))
                                        cursor.moveToNext()
                                    }
                                }
                                cursor.close()
                                // Each matching word appends its rows to the working list, and the
                                // deduplicated result is stored for the field named by txt.
                                activity.updateSameNameStreets(txt, streets!!, sameNameStreetsList, imageView)
                            } else {
                                // A word with no match keeps the icon shown when earlier words
                                // found something.
                                if (sameNameStreetsList.isEmpty()) {
                                    imageView.visibility = View.GONE
                                } else {
                                    imageView.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            val whole_string_second = activity.dataBase.readableDatabase
                                .rawQuery("select * from SameNameStreet where streetsNameWithSameName LIKE ? AND cityCode=" + city_code, arrayOf(street_name.trim() + "%"))
                            val matchCount = whole_string_second.count
                            whole_string_second.close()
                            if (matchCount != 0) {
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
                                        streets!!.add(SameNameStreetsModel(cityName, cityCode, streetName, aroundStreet))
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
            // Worked case: addressMode 2 and station text " 15 " send the params "2" and "15";
            // addressMode 0, a blank station or "0" sends nothing and leaves the price field as it
            // is.
            if (activity.addressMode != 0 && !getBinding(activity).edtOriginStation.text.trim().toString().isEmpty() && getBinding(activity).edtOriginStation.text.trim().toString() != "0"){
                val request = RequestBuilder.create(Endpoints.fareRequest)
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

            // A missing key or text that is not a JSON array throws JSONException to the caller,
            // since nothing here catches it.
            val json_ad = jsonObject5.getString(address)
            val jsonObjectNew = JSONArray(json_ad)

            // The raw array text is kept: in languageCode for origins, in destinationAddressJson
            // for destinations.
            if (isOrigin) {
                val json_ad2 = jsonObject5.getString(address)
                activity.languageCode = json_ad2
            } else {
                val json_ad2 = jsonObject5.getString(address)
                activity.destinationAddressJson = json_ad2
            }

            // Origins read the id from "orginAddressId" and destinations from
            // "destinationAddressId"; the list argument gains one AddressesModel per element and
            // is not cleared first.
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

            // Below API 24 the lists are filled but the text view gets no adapter and no click
            // listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val arrayAdapterz: AddressAdapter = AddressAdapter(MyApplication.getContext(), addresses)
                autoCompleteTextViewStartStation.setAdapter(arrayAdapterz)
                autoCompleteTextViewStartStation.onItemClickListener =
                    AddressItemClickListener(isOrigin, activity, arrayAdapterz, autoCompleteTextViewStartStation, edtOriginStation, action3)
            }
        }

        // Picks the LED icon for the SIP registration state.
        @JvmStatic
        fun resolveLedIcon(activity: ServiceRegisterActivity, status: RegistrationState): Int {
            // Worked cases: status Ok with the default proxy in Ok gives the connected icon;
            // status Ok with the default proxy in Progress gives the error icon; status Progress
            // gives the in-progress icon whatever the proxy; anything thrown gives the error icon.
            return try {
                val core = LinphoneService.getCore()
                val proxy = core?.defaultProxyConfig

                // The connected icon needs the passed status to report Ok, and the core's default
                // proxy too when there is one. A missing core counts as not registered.
                val isRegistered = core != null &&
                        (proxy == null || proxy.state == RegistrationState.Ok)

                when {
                    status == RegistrationState.Ok && isRegistered ->
                        ir.cybevik.operator.toosan.R.drawable.ic_led_connected

                    status == RegistrationState.Progress ->
                        ir.cybevik.operator.toosan.R.drawable.ic_led_inprogress

                    else ->
                        ir.cybevik.operator.toosan.R.drawable.ic_led_error
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.captureException(e)
                ir.cybevik.operator.toosan.R.drawable.ic_led_error
            }
        }
    }

    /**
     * Clears the form for a new entry. It calls itself for each child view, so the field resets,
     * showStep(1) and the spinner and checkbox resets run once per visited view, while only leaf
     * views are emptied. With keepPhone set, edtPhone keeps its text and focus stays put.
     */
    fun resetViews(view: View) {
        cityPickState =0
        pickMode =1
        firstDestChanged =0 // written to editIdOne, which is also the stop time
        destinationType =0
        editIdThree =0
        callHandled= false
        isBusy= false
        isFirstLoad= true
        binding.loadingIndicator.visibility = View.INVISIBLE
        addressMode=0
        cityCount=0
        originType=1
        isReturning= false
        pendingState=0
        countryCode=""
        // Cargo cost id 1 and passenger count "1" match what the first rows of those spinners set.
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
        // Step 0 lasts only until showStep(1) below sets the step to 1 and hides destinations two
        // and three.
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
        binding.spinnerCountry.setSelection(0);
        binding.spinnerState.setSelection(0)
        binding.spinnerCity.setSelection(0)
        binding.spinnerService.setSelection(0)
        binding.spinnerCar.setSelection(0)
        binding.spinnerClass.setSelection(0)
        binding.spinnerDate.setSelection(0)
        binding.spinnerLine.setSelection(0)
        if (!keepPhone) binding.editFirstName.requestFocus()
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
        } else if (view is EditText && !(keepPhone && view === binding.edtPhone)) {
            // AutoCompleteTextView is an EditText subclass, so this clear also empties the address
            // fields.
            view.text.clear()
        } else if (view is AutoCompleteTextView) {
            view.text.clear()
        } else if (view is CheckBox) {
            view.isChecked = false
        }

        // تنظیم ظاهر فیلدهای متنی
        binding.edtOriginStation.setBackgroundResource(R.drawable.edit_text_style)
        // The station field and its label go back to the normal look even when an error look was
        // showing.
        val textColor = ContextCompat.getColor(MyApplication.getContext(), R.color.title_edit_text)
        binding.labelTitle.setTextColor(textColor)
    }


    /**
     * Walks the preconditions for joining the call queue one at a time: overlay permission, then
     * microphone, then phone state. Each missing one shows a dialog whose button runs the matching
     * HandlerUtils step; with all three granted, confirming shows the wait dialog and runs the
     * queue step.
     */
    fun checkPermissions() {
        KeyboardUtils.hideKeyboard()
        // The checks use the activity from appComponents, not necessarily this instance.
        if (!Settings.canDrawOverlays(MyApplication.appComponents.getActivity())) {
            val overlayPermissionDialog = OverlayPermissionDialog()
            overlayPermissionDialog.showDialog()
        } else {
            val resultRecord = ContextCompat.checkSelfPermission(
                    MyApplication.appComponents.getActivity(), Manifest.permission.RECORD_AUDIO
            )
            if (resultRecord != PackageManager.PERMISSION_GRANTED) {
                val permissionDialog = DialogFactory.create("برای برقراری تماس، اجازه دسترسی به میکروفون اجباری است، لطفا مجوز را تایید کنید. ")
                permissionDialog.setPositiveButton({ HandlerUtils.askAudioPermission.complete() }, "اجازه میدم")
                permissionDialog.show()
            } else {
                val resultState = ContextCompat.checkSelfPermission(
                        MyApplication.appComponents.getActivity(), Manifest.permission.READ_PHONE_STATE
                )
                if (resultState != PackageManager.PERMISSION_GRANTED) {
                    val permissionDialog = DialogFactory.create("برای برقراری تماس، اجازه دسترسی به وضعیت تماس ها اجباری است، لطفا مجوز را تایید کنید. ")
                    permissionDialog.setPositiveButton({ HandlerUtils.askPhonePermission.complete() }, "اجازه میدم")
                    permissionDialog.show()
                } else {
                    val messageDialog = DialogFactory.create("مطمئنی میخوای وارد صف بشی؟")
                    messageDialog.setPositiveButton({
                        showServiceDialog()
                        HandlerUtils.askServiceType.complete()
                    }, "مطمئنم")
                    messageDialog.setNegativeButton(null, "نیستم")
                    messageDialog.show()
                }
            }
        }
    }

    fun handleExit() {
        // Outside the queue there is nothing to leave: only the exit message shows. In the queue the
        // EXIT request goes out; its reply goes on to responseCallback, which leaves the call line.
        if (!MyApplication.appComponents.getPreferences().isLoggedIn()) {
            MyApplication.appComponents.showMessage(0, getString(R.string.exit))
        } else {
            // The loading dialog stays up until exitListener hides it on reply or failure.
            LoadingDialogHelper.show("")
            val request = RequestBuilder.newRequest(Endpoints.EXIT)
            request.addParam("", "")
            request.listener = exitListener
            request.send()
        }
    }

    /**
     * OkHttp callback for the EXIT request: a failure only hides the loading dialog and reports; a
     * 401 shows the no-user message; any other success passes the body text to responseCallback.
     */
    @JvmField
    val exitListener: Callback = object : Callback {
        override fun onFailure(call: okhttp3.Call, e: IOException) {
            LoadingDialogHelper.hide()
            e.printStackTrace()
            Sentry.captureException(e)
        }

        override fun onResponse(call: okhttp3.Call, response: Response) {
            LoadingDialogHelper.hide()
            // A 401 produces a message; a success goes on to responseCallback (ResponseRunnable2).
            if (response.code == 401)
                MyApplication.appComponents.showMessage(0, getString(R.string.noUserFound))
            else if (response.isSuccessful) responseCallback.onSuccess(null, response.body!!.string())
            // The response is closed on every path, including a non-success code other than 401,
            // which is otherwise ignored.
            response.close()
        }
    }

    /**
     * Confirming calls finishAffinity, which finishes this activity and those below it in the task
     * that share its affinity.
     */
    fun showExitDialog() {
        KeyboardUtils.hideKeyboard()
        val messageDialog = MessageDialog()
        messageDialog.setMessage("مطمئنی میخوای خارج بشی؟")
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

    // 0 for a caller the lookup does not know: the customer id, held in lineNumber.
    fun getStationLimit(): Int {
        return lineNumber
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
     * Builds one JSON object per destination, in order, with its edit flag, address id, address
     * text and station. Worked case: destinationCount 2 with the destination preference on and a
     * blank second station gives two entries, the second with "destinationStation" "0". A
     * JSONException is reported and null returned.
     */
    fun createDestinationArray(destinationCount: Int): JSONArray? {
        try {
            var itemType = 0
            var itemCity = ""
            var itemPlate = "0"
            val destinationArray = JSONArray()
            for (i in 0 until destinationCount) {
                val destinationObj = JSONObject()
                when (i) {
                    0 -> {
                        destinationObj.put("edit", firstDestChanged)
                        // The first destination's address id (read as originAddress, which nothing set).
                        itemType = firstDestinationAddressId
                        itemCity = binding.edtDestinationAddress.text.toString()
                        // With the preference on, a blank station is sent as "0"; with it off, the
                        // field's text is sent as typed after digit conversion, even when blank.
                        itemPlate = if (MyApplication.appComponents.getPreferences().isDestinationEnabled() && binding.edtDestinationStation.text.trim().isEmpty())
                            "0"
                        else
                            toEnglishDigits(binding.edtDestinationStation.text.toString())
                    }
                    1 -> {
                        destinationObj.put("edit", destinationType)
                        // The second destination's address id (read as currentStep, which is also the step).
                        itemType = secondDestinationAddressId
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
                isDestinationCorrect = itemPlate == "0"
                destinationObj.put("destinationId", itemType)
                destinationObj.put("destinationAddress", itemCity)
                destinationObj.put("destinationStation", itemPlate)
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
     * Disables the leaf views under the given one, skipping the phone and mobile fields, the
     * activation buttons, options, back and call option so those stay usable; the named form
     * controls are disabled on every leaf visited, and the hint is hidden on every call.
     */
    fun disableAll(view: View) {
        binding.txtDisabledHint.visibility = View.INVISIBLE
        if (view is ViewGroup)
            for (i in 0 until view.childCount)
                disableAll(view.getChildAt(i))
        else {
            if (view.id == R.id.edtTell || view.id == R.id.edtMobile || view.id == R.id.btnDeActivate || view.id == R.id.btnActivate || view.id == R.id.btnOptions || view.id == R.id.imgBack || view.id == R.id.imgCallOption)
                return
            view.isEnabled = false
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
     * Counterpart of disableAll without exceptions: every leaf is enabled, and the hint's
     * visibility is left as it is.
     */
    fun enableAll(view: View) {
        if (view is ViewGroup)
            for (i in 0 until view.childCount)
                enableAll(view.getChildAt(i))
        else {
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
     * Adds the new matches to the caller's working list, stores a deduplicated copy in the list
     * named by type and makes the icon visible. The working list keeps its duplicates until the
     * next lookup clears it, and a type outside the four keys stores nothing.
     */
    fun updateSameNameStreets(
        type: String,
        cityStationArrayList: ArrayList<SameNameStreetsModel>,
        resultSameNameStreets: ArrayList<SameNameStreetsModel>,
        imgW: ImageView
    ) {
        imgW.visibility = View.VISIBLE
        resultSameNameStreets.addAll(cityStationArrayList) // remove duplicates
        // distinct keeps the first of entries equal under SameNameStreetsModel.equals, in order;
        // rows r1, r2 followed by r2, r3 give r1, r2, r3 when the two r2 rows are equal.
        val shopsArrayList =
                resultSameNameStreets.stream().distinct().collect(Collectors.toList()) as ArrayList<*>
        if (type == originStreetsType)
            this.originSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
        else if (type == destinationStreetsType)
            this.destinationSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
        else if (type == destinationTwoStreetsType)
            this.destinationTwoSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
        else if (type == destinationThreeStreetsType)
            this.destinationThreeSameNameStreets = shopsArrayList as ArrayList<SameNameStreetsModel>
    }

    /**
     * Starts the customer lookup: the flipper switches to its second child first, then the phone
     * and mobile go out normalized together with classCode, and the reply arrives through
     * contactListener and listResponseCallback.
     */
    fun submitRequest(_request: String?, _providedCode: String?) {
        binding.viewFlipper.setDisplayedChild(1);
        val builder = RequestBuilder.create(Endpoints.REGISTER_SERVICE)

        builder.addParam(PersianText.normalize(_request))
        builder.addParam(PersianText.normalize(_providedCode))
        builder.addParam(classCode)
        builder.callback = contactListener
        builder.send()
    }

    /**
     * Returns the panels to the input layout and collapses destinations two and three with their
     * labels; unlike resetViews(view), it changes no fields and leaves the step as it is.
     */
    fun resetViews() {
        binding.inputPanel.setVisibility(View.VISIBLE)
        binding.summaryPanel.setVisibility(View.GONE)
        binding.infoPanel.setVisibility(View.GONE)
        binding.detailPanel.setVisibility(View.GONE)
        binding.extraPanel.setVisibility(View.GONE)
        if (binding.destinationTwoLayout.visibility == View.VISIBLE) {
            binding.destinationTwoLabel.setVisibility(View.GONE)
            binding.destinationTwoLayout.visibility = View.GONE
        }
        if (binding.destinationThreeLayout.visibility == View.VISIBLE) {
            binding.destinationThreeLabel.setVisibility(View.GONE)
            binding.destinationThreeLayout.visibility = View.GONE
        }
    }

    /**
     * Display rows come from getCarTypesByServiceId and ids from getCarTypesByCarClassId, both for
     * the same id; with no leading row, position n selects carTypeModels[n]. Any exception is
     * reported and leaves the spinner as it was.
     */
    fun loadCarTypes(carClassId: Int) {
        val db: MyDB = db
        try {
            val spinnerCarTypes: MutableList<Any?> = ArrayList<Any?>()

            spinnerCarTypes.addAll(db.carTypeDao().getCarTypesByServiceId(carClassId))
            carTypeModels = db.carTypeDao().getCarTypesByCarClassId(carClassId)
            binding.carTypeSpinner.setAdapter(SpinnerAdapter(MyApplication.getActivity(), spinnerCarTypes as ArrayList<String>))
            binding.carTypeSpinner.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    carTypeId = carTypeModels.get(position).id
                    carTypeName = carTypeModels.get(position).name
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Row 0 is the unselected row, so rows 1 and up map to cargoCostModels[position - 1]; only
     * JSONException is caught here.
     */
    fun loadCargoCosts(classId: Int) {
        val db: MyDB = db
        try {
            val spinnerCargoCosts: MutableList<Any?> = ArrayList<Any?>()
            spinnerCargoCosts.add(0, "انتخاب نشده")
            spinnerCargoCosts.addAll(1, db.cargoCostDao().getCargoCostsByServiceId(classId))
            cargoCostModels = db.cargoCostDao().getCargoCostsByCarClassId(classId)
            binding.cargoCostSpinner.setAdapter(SpinnerAdapter(MyApplication.getActivity(), spinnerCargoCosts as ArrayList<String>))
            binding.cargoCostSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 0) {
                        cargoCostId = 1
                    } else {
                        cargoCostId = cargoCostModels[position - 1].id
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Worked case: stored JSON [{"name":"A","id":7}] gives an unselected row and "A", and picking
     * row 1 sets cityId to 7. A stored value that does not parse as a JSON array is caught and
     * leaves the spinner unchanged.
     */
    fun loadCities() {
        try {
            val spinnerFirst: MutableList<Any?> = ArrayList<Any?>()
            val action = MyApplication.getPreferences()
            val personJson = JSONArray(action.sharedPreferences.getString(action.citiesKey, ""))
            spinnerFirst.add(0, "انتخاب نشده")
            var i = 0
            val len: Int = personJson.length()
            while (i < len) {
                val personObj: JSONObject = personJson.getJSONObject(i)
                val ciNameModel =
                    CityModel(personObj.getString("name"), personObj.getInt("id"))
                cityModels.add(ciNameModel)
                spinnerFirst.add(i + 1, personObj.getString("name"))
                i = i + 1
            }
            binding.citySpinner.setAdapter(SpinnerAdapter(MyApplication.getActivity(), spinnerFirst as ArrayList<String>))
            binding.citySpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 0) {
                        cityId = 0
                    } else {
                        cityId = cityModels.get(position - 1).getId()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Fills the cargo type and weight spinners (a leading "not selected" row; their listeners read
     * position - 1) and the checkout spinner (no leading row) from the tables the sync stored; the
     * register request sends what they select (cargoId, cargoName, weight, checkoutId).
     */
    fun loadCargoLists() {
        try {
            // Each list is cleared before refilling, so a second call does not repeat rows.
            cargoTypeList.clear()
            cargoTypeList.addAll(db.cargoTypeDao().getCargoTypes())
            pendingRecords.clear()
            pendingRecords.addAll(db.cargoWeightDao().getCargoWeights())
            accountList.clear()
            accountList.addAll(db.checkOutCargoCustomerDao().getAllCheckOutCargoCustomers())
            val cargoNames = arrayListOf("انتخاب نشده")
            for (cargo in cargoTypeList) cargoNames.add(cargo.name)
            binding.spnCargoType.adapter = SpinnerAdapter(MyApplication.getActivity(), cargoNames)
            binding.spnCargoType.onItemSelectedListener = ServiceRegisterOperatorListener(this)
            val weights = arrayListOf("انتخاب نشده")
            for (weight in pendingRecords) weights.add(weight.weight)
            binding.spnCargoWeight.adapter = SpinnerAdapter(MyApplication.getActivity(), weights)
            binding.spnCargoWeight.onItemSelectedListener = ServiceRegisterCityListener(this)
            val checkouts = ArrayList<String>()
            for (checkout in accountList) checkouts.add(checkout.name)
            binding.spnCheckout.adapter = SpinnerAdapter(MyApplication.getActivity(), checkouts)
            binding.spnCheckout.onItemSelectedListener = ServiceRegisterTypeListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Offers 1 to 6 passengers; the chosen row's text, such as "3" at position 2, goes into
     * dateCode.
     */
    fun setupPassengerSpinner() {
        val dressList: MutableList<String?> =
            ArrayList<String?>()
        var i = 1
        while (i < 7) {
            dressList.add(i.toString() + "")
            i++
        }
        val adapter: SpinnerAdapter = SpinnerAdapter(MyApplication.getActivity(), dressList as ArrayList<String>)
        binding.passengerSpinner.setAdapter(adapter)
        binding.passengerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                dateCode = binding.passengerSpinner.selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Fills serviceTypeSpinner with the name group serviceListType picks. Worked case: with
     * serviceListType 0 and stored types 1, 2, 3 and 4, listedTypes is 1, 2, 4 and position 2 sets
     * mode to 4. Only JSONException is caught.
     */
    fun loadServiceTypes() {
        try {
            val spinnerItems: MutableList<Any?> = ArrayList<Any?>()
            val db: MyDB = db
            // serviceListType picks which group of names is shown, and the selection indexes the
            // types of that same group by position.
            if (serviceListType == 1) {
                spinnerItems.addAll(db.serviceTypeDao().getServiceTypeNames())
            } else {
                spinnerItems.addAll(db.serviceTypeDao().getActiveServiceTypes())
            }
            serviceTypeModels = db.serviceTypeDao().getAllServiceTypes()
            // The types whose names the spinner shows: getActiveServiceTypes leaves out type 3.
            val listedTypes = serviceTypeModels.filter { serviceListType == 1 || it.id != 3 }
            binding.serviceTypeSpinner.adapter = SpinnerAdapter(MyApplication.getActivity(), spinnerItems as ArrayList<String>)
            binding.serviceTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    viewId: Long
                ) {
                    mode = listedTypes[position].id
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Twelve stop choices from none to three hours, mapped to 0, 5, 10, 20, 30, 40, 50, 60, 90,
     * 120, 150 and 180 minutes. Both stop spinners use it: the trip spinner writes editIdOne
     * (cityIndex) and the in-taxi one stopTimeInTaxi.
     */
    fun setupTimeSpinner(spinner: Spinner) {
        val items: MutableList<String?> = ArrayList<String?>(
            listOf<String?>(
                *arrayOf<String?>(
                    "بدون توقف",
                    "۵ دقیقه",
                    "۱۰ دقیقه",
                    "۲۰ دقیقه",
                    "۳۰ دقیقه",
                    "۴۰ دقیقه",
                    "۵۰ دقیقه",
                    "۱ ساعت",
                    "۱.۵ ساعت",
                    "۲ ساعت",
                    "۲.۵ ساعت",
                    "۳ ساعت"
                )
            )
        )
        spinner.setAdapter(
            ArrayAdapter<String?>(
                this,
                R.layout.item_spinner,
                R.id.text,
                items
            )
        )
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                selected: Int,
                l: Long
            ) {
                // The trip stop time is saved before the mapping overwrites it so the in-taxi
                // branch can restore it. Worked case: trip stop 30 and in-taxi row 8 give
                // stopTimeInTaxi "90" and leave editIdOne at 30.
                val tripStopTime = editIdOne
                when (selected) {
                    0 -> editIdOne = 0
                    1 -> editIdOne = 5
                    2 -> editIdOne = 10
                    3 -> editIdOne = 20
                    4 -> editIdOne = 30
                    5 -> editIdOne = 40
                    6 -> editIdOne = 50
                    7 -> editIdOne = 60
                    8 -> editIdOne = 90
                    9 -> editIdOne = 120
                    10 -> editIdOne = 150
                    11 -> editIdOne = 180
                    else -> {}
                }
                // The in-taxi spinner keeps its minutes in stopTimeInTaxi and leaves the trip stop time as it was.
                if (spinner === binding.spStopTimeInTaxi) {
                    stopTimeInTaxi = editIdOne.toString()
                    editIdOne = tripStopTime
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
    }

    /**
     * Shows the destination rows up to the given step: 1 hides rows two and three and shows the
     * add button; 2 shows and focuses row two; 3 shows row three and hides the add button; 4 or
     * more keeps the step at 3 and shows a message. Other values are stored but change no view.
     */
    fun showStep(_step: Int) {
        currentStep = _step

        if (currentStep == 1) {
            binding.destinationTwoLayout.visibility = View.GONE
            binding.destinationThreeLayout.visibility = View.GONE
            binding.addDestinationButton.visibility = View.VISIBLE
        } else if (currentStep == 2) {
            binding.destinationOneTitle.text = "مقصد 1"
            binding.destinationTwoLayout.visibility = View.VISIBLE
            binding.destinationTwoLabel.visibility = View.VISIBLE
            binding.destinationTwoInput.requestFocus()
        } else if (_step == 3) {
            binding.addDestinationButton.visibility = View.GONE
            binding.destinationThreeLayout.visibility = View.VISIBLE
            binding.destinationThreeLabel.visibility = View.VISIBLE
            binding.destinationThreeInput.requestFocus()
        } else if (_step >= 4) {
            // The step stays at the third destination, the last one the form has.
            currentStep = 3
            val serviceDialog = MessageDialog()
            serviceDialog.setMessage("افزایش مقصد امکان پذیر نیست")
            serviceDialog.setPositiveButton(null, "باشه")
            serviceDialog.show()
        }
    }

    /**
     * The online preference picks which button gets the edged background; the other becomes
     * transparent, and the pink button's text is white in both cases.
     */
    fun updateStatusColors() {
        if (::binding.isInitialized) {
            val p = MyApplication.getPreferences()
            if (p.isOnline()) {
                binding.greenButton.setBackgroundResource(R.drawable.bg_green_edge)
                binding.pinkButton.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                binding.pinkButton.setTextColor(Color.parseColor("#ffffff"))
            } else {
                binding.pinkButton.setBackgroundResource(R.drawable.bg_pink_edge)
                binding.greenButton.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                binding.pinkButton.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    /**
     * Stores the customer's mobile numbers; getExtraOptions reads them with !!, so it throws while
     * none were set.
     */
    fun setExtraOptions(options: ArrayList<String>?) {
        this.options = options
    }

    /**
     * With both fragment back stacks empty, back asks before leaving; otherwise the status bar
     * colour is set for the current theme and the default handling pops the top fragment.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard()
        if (this.fragmentManager.getBackStackEntryCount() <= 0 && supportFragmentManager.backStackEntryCount <= 0) {
            val dialog = DialogFactory.create("آیا از خروج خود اطمینان دارید؟")
            dialog.setPositiveButton(ActivityActionRunnable(0), "بله")
            dialog.setNegativeButton(NoOpRunnable2(0), "خیر")
            dialog.show()
        } else {
            if (MyApplication.getPreferences().isDarkMode()) {
                window.setStatusBarColor(ContextCompat.getColor(MyApplication.getContext(), R.color.statusBarColorDark))
            } else {
                window.setStatusBarColor(ContextCompat.getColor(MyApplication.getContext(), R.color.statusBarColor))
            }
            super.onBackPressed()
        }
    }

    /**
     * Removes the call listener, clears the foreground and connected preferences and closes the
     * SQLite helper; the registration listener was already removed in onPause.
     */
    override fun onDestroy() {
        if (linphoneCore != null) {
            linphoneCore!!.removeListener(callStateListener)
        }
        MyApplication.appContext
        MyApplication.ActivityProvider.getPreferences().setForeground(false)
        getDataBase().close()
        MyApplication.ActivityProvider.getPreferences().setConnected(false)
        super.onDestroy()

    }

    /**
     * Clears the foreground flags and removes both Core listeners, so no call or registration
     * event reaches this screen while it is paused.
     */
    override fun onPause() {
        super.onPause()
        isForeground = false
        debugFlag = isForeground; isRunning = isForeground; isActive = isForeground
        if (linphoneCore != null) {
            linphoneCore!!.removeListener(callStateListener2)
        }
        if (linphoneCore != null) {
            linphoneCore!!.removeListener(callStateListener)
        }
        // The listener is off again: the next start (UiUpdateRunnable) adds it anew.
        MyApplication.ActivityProvider.getPreferences().setLinphoneListenerAdded(false)
        MyApplication.appContext
        MyApplication.ActivityProvider.getPreferences().setForeground(false)

    }


    /**
     * Registers this screen, shows the idle banner, and when the account is registered and logged
     * in starts the quality updater, marks the call icon active and picks up a call already
     * running; finally a stored restore flag shows the active banner.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.appContext
        MyApplication.ActivityProvider.register(this)

        // Reset call screen to idle
        showIdleCall()

        if (MyApplication.ActivityProvider.getPreferences().isRegistered() && MyApplication.ActivityProvider.getPreferences().isLoggedIn()) {
            if (callTimerTask == null) {
                val qualityUpdater = CallQualityUpdater(this)
                LinphoneService.handler.postDelayed(
                    qualityUpdater,
                    1000
                )
            }
            binding.callIcon.setImageResource(R.drawable.ic_call_dialog_enable)

            // Only a call in StreamsRunning is taken, and only while callState is still "0", so a
            // number already placed in the form is not placed again on a later resume.
            for (call in linphoneCore?.calls ?: emptyArray()) {
                if (call != null &&
                    call.state == Call.State.StreamsRunning &&
                    callState == "0"
                ) {
                    val address = call.remoteAddress
                    binding.callerName.setText(PersianText.toPersian(address!!.username))
                    // A call answered before the form opened (CallActivity): its number fills the form once.
                    phoneNumberNew = address.username
                    MyApplication.mainHandler.post(LayoutUpdateTask(this, 1))
                    MyApplication.appContext
                    // The banner and its timer start 600 ms later on the provider's handler.
                    MyApplication.ActivityProvider
                        .getHandler()
                        .postDelayed({
                            showActiveCall()
                            binding.callTimer.start()
                        }, 600)
                }
            }
        }
        MyApplication.appContext
        val prefs = MyApplication.ActivityProvider.getPreferences()
        val restoredKey = prefs.restoreKey
        if (prefs.sharedPreferences.getBoolean(restoredKey, false)) { // sharedPrefs: AppPreferences names it sharedPreferences
            showActiveCall()
        }
    }

    /**
     * Marks the screen as foreground, registers the status receiver with the context and with
     * LocalBroadcastManager for "refreshUserStatus", and when logged in waits for the service
     * before ActivityUiThreadCallback runs.
     */
    override fun onStart() {
        super.onStart()
        MyApplication.appContext
        MyApplication.ActivityProvider.register(this)
        isForeground = true
        debugFlag = isForeground; isRunning = isForeground; isActive = isForeground

        registerReceiver(dialogListener, IntentFilter())
        // LocalBroadcastManager keeps one instance per application, so onStop can unregister
        // through getInstance(this).
        LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getServiceLocator())
            .registerReceiver(dialogListener, IntentFilter("refreshUserStatus"))

        if (MyApplication.ActivityProvider.getPreferences().isLoggedIn()) {
            StartupChecker().waitForService(ActivityUiThreadCallback(this))
        }
    }


    /**
     * Undoes both receiver registrations made in onStart.
     */
    override fun onStop() {
        super.onStop()
        unregisterReceiver(dialogListener)
        // Registered with LocalBroadcastManager too on every start.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dialogListener)
    }

    /**
     * Parses the address JSON into addressModels; an empty list shows a message, otherwise the
     * picker opens and the chosen address fills the origin or the destination named by
     * activeAddressField. Any exception, including a missing key, is reported and nothing is
     * shown.
     */
    fun loadAddresses(addressesJson: String, isDestination: Boolean) {
        try {
            addressModels = kotlin.collections.ArrayList()
            val jsonArray = JSONArray(addressesJson)
            var i = 0
            val length = jsonArray.length()
            while (i < length) {
                val jsonObject = jsonArray.getJSONObject(i)
                val addressModel = AddressModel()
                if (isDestination) {
                    addressModel.addressId = jsonObject.getInt("destinationAddressId")
                } else {
                    addressModel.addressId = jsonObject.getInt("orginAddressId")
                }
                addressModel.address = jsonObject.getString("address")
                addressModel.stationId = jsonObject.getInt("stationId")
                addressModel.stationCode = jsonObject.getInt("stationCode")
                // Only origins carry isCredit, which decides the return-trip option.
                if (!isDestination) {
                    addressModel.isCredit = jsonObject.getInt("isCredit")
                }
                addressModels.add(addressModel)
                i++
            }
            if (addressModels.size == 0) {
                val activityProvider = MyApplication.ActivityProvider
                activityProvider.showMessage(0, "آدرسی موجود نیست")
            } else {
                val screenCallback = ScreenCallback()
                screenCallback.showAddresses(
                    addressModels,
                    isDestination,
                    object : ScreenCallback.AddressSelectListener {
                        override fun onAddressSelected(
                            addressModel: AddressModel
                        ) {
                            if (isDestination) {
                                // Each pick resets that field's edit count and stores its text
                                // length, so the watcher's allowance starts over. Worked case: a
                                // 20-character address gives a limit of 10, so an origin pick
                                // survives 10 changes and a destination pick 9, since its watcher
                                // compares with >=.
                                val fieldId = activeAddressField
                                if (fieldId == 1) {
                                    destinationIndex = 0
                                    firstLength = addressModel.address.length
                                    firstDisplay = addressModel.address
                                    binding.firstAddressView.setText(addressModel.address)
                                    attemptLimit = addressModel.addressId
                                    billingAddress = addressModel.stationCode.toString()
                                    binding.firstCodeView.setText(addressModel.stationCode.toString())
                                    // Written to editIdOne, which is also the stop time.
                                    firstDestChanged = 0
                                } else if (fieldId == 2) {
                                    failureCount = 0
                                    batteryLevel = addressModel.address.length
                                    cardNumber = addressModel.address
                                    binding.secondAddressView.setText(addressModel.address)
                                    // Written to currentStep, which is also the destination step.
                                    secondDestinationAddressId = addressModel.addressId
                                    city = addressModel.stationCode.toString()
                                    binding.secondCodeView.setText(addressModel.stationCode.toString())
                                    destinationType = 0
                                } else if (fieldId == 3) {
                                    childCount = 0
                                    connectionState = addressModel.address.length
                                    classSeparator = addressModel.address
                                    binding.thirdAddressView.setText(addressModel.address)
                                    dateIndex = addressModel.addressId
                                    postalCode = addressModel.stationCode.toString()
                                    binding.thirdCodeView.setText(addressModel.stationCode.toString())
                                    editIdThree = 0
                                }
                            } else {
                                // With addressMode 1 the return-trip option and isChecked are left
                                // as they were.
                                if (addressMode != 1) {
                                    if (addressModel.isCredit == 1) {
                                        binding.returnTripLayout.setVisibility(View.VISIBLE)
                                    } else {
                                        binding.returnTripLayout.setVisibility(View.GONE)
                                    }
                                    isChecked = (addressModel.isCredit == 1)
                                }
                                // The origin pick resets the origin change flag to 0 and stores
                                // id, text, length and station code together.
                                maxPassengers = 0
                                networkState = addressModel.address.length
                                binding.originAddressView.setText(addressModel.address)
                                brandName = addressModel.address
                                originAddressId = addressModel.addressId
                                destStationCode = addressModel.stationCode.toString()
                                binding.originCodeView.setText(addressModel.stationCode.toString())
                                cityPickState = 0
                            }
                        }

                        // The list's raw JSON is kept in languageCode for origins and in
                        // destinationAddressJson for destinations.
                        override fun onAddressJson(json: String) {
                            if (isDestination) {
                                destinationAddressJson = json
                            } else {
                                languageCode = json
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }


    /**
     * Shows the banner for the Core's current call and starts its timer; with no Core or no
     * current call nothing changes.
     */
    fun showActiveCall() {
        if (linphoneCore?.currentCall != null) {
            binding.callTimer.start()
            activeCall = linphoneCore!!.currentCall

            val address = activeCall!!.remoteAddress
            binding.activeCallerName.setText(PersianText.toPersian(address.username))

            binding.activeCallLayout.setVisibility(View.VISIBLE)
            binding.idleCallLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Stops the timer and shows the idle banner; every resume starts from here.
     */
    fun showIdleCall() {
        binding.callTimer.stop()

        binding.activeCallLayout.setVisibility(View.GONE)
        binding.idleCallLayout.setVisibility(View.VISIBLE)
    }

    // Calls of the slices under other names, joined to the member that does the work.

    fun searchSameNameStreets(key: String, cityId: Int, start: Int, count: Int, text: String, list: ArrayList<SameNameStreetsModel>, img: ImageView) =
        refreshStreetSuggestions(this, key, cityId, start, count, text, list, img)

    // The phone watcher's wipe for a new number: the form is reset, the number being typed kept.
    private var keepPhone = false
    /**
     * keepPhone is true only for the duration of this call, so resetViews keeps edtPhone's text
     * and focus here and clears them on every other call.
     */
    fun clearFields(view: View) { keepPhone = true; resetViews(view); keepPhone = false }

    fun setupCarTypeSpinner() = loadCarTypes(carClassId)

    fun setupStopTimeSpinner(spinner: Spinner) = setupTimeSpinner(spinner)

    fun registrationStatusIcon(state: RegistrationState): Int = resolveLedIcon(this, state)

    /**
     * An incoming call shows the active banner only when the Core already reports a current call.
     */
    fun onIncomingCall() = showActiveCall()

    /**
     * The banner follows the Core's current call, not the state passed to the listener.
     */
    fun updateCallViews() {
        if (linphoneCore?.currentCall != null) showActiveCall() else showIdleCall()
    }

    // A status push: the operator's line is stored as the server set it, then the colours follow it.
    fun onUserOnline() { MyApplication.getPreferences().setInQueue(true); updateStatusColors() }

    fun onUserOffline() { MyApplication.getPreferences().setInQueue(false); updateStatusColors() }

    fun resetCallState() = showIdleCall()

    fun buildDestinations(destinationCount: Int): JSONArray? = createDestinationArray(destinationCount)

    fun sendFareRequest() = setRequestParams(this)

    // The customer lookup (REGISTER_SERVICE) for the typed phone and mobile.
    fun registerService(tell: String?, mobile: String?) = submitRequest(tell, mobile)

    // Validates the form and asks before registering the trip.
    fun onSubmitClick() = ViewClickHandler2(0, this).onClick(binding.btnRegister)

    // The wait dialog while the queue request runs.
    fun showServiceDialog() = LoadingDialogHelper.show("")

    /**
     * Marks the typed origin station code: the normal look when the station is known, the error
     * look otherwise.
     */
    fun checkOriginCode() {
        originCodeEmpty = false
        // Persian digits are converted before parsing, so "۱۵" is looked up as 15; text that is
        // not an integer counts as an unknown station.
        val code = Formatter.toEnglishDigits(binding.edtOriginCode.text.toString().trim()).toIntOrNull()
        val known = code != null && db.stationDao().hasStation(code)
        binding.edtOriginCode.setBackgroundResource(if (known) R.drawable.edit_text_style else R.drawable.bg_error)
        val color = ContextCompat.getColor(MyApplication.appContext, if (known) R.color.colorBlack else R.color.colorRed)
        binding.tvOriginCodeTitle.setTextColor(color)
    }

    /**
     * Fills the car class spinner: a leading "not selected" row, then one row per stored class
     * (destinationStations, which CarClassSelectListener reads at position - 1).
     */
    fun setupCarClassSpinner() {
        try {
            // Cleared before refilling so each load shows every class once.
            destinationStations.clear()
            destinationStations.addAll(db.carClassDao().getCarClasses())
            val names = ArrayList<String>()
            names.add("انتخاب نشده")
            for (carClass in destinationStations) names.add(carClass!!.name)
            binding.carClassSelector.adapter = SpinnerAdapter(MyApplication.getActivity(), names)
            binding.carClassSelector.onItemSelectedListener = CarClassSelectListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    // The members the collaborators call as getters and setters (Java names of the fields).

    @JvmName("bindingOf")
    fun getBinding(): ServiceRegisterBinding = binding

    fun getDatabase(): MyDB = database

    fun getAddressMode(): Int = addressMode

    fun setAddressMode(value: Int) { addressMode = value }

    fun setLineNumber(value: Int) { lineNumber = value }

    fun setCountryName(value: String) { countryName = value }

    /**
     * The JVM name keeps this apart from the setter Kotlin generates for brandName, which has the
     * same signature.
     */
    @JvmName("brandNameOf")
    fun setBrandName(value: String) { brandName = value }

    fun setDestinationCode(value: String) { destinationCode = value }

    fun getDestinationCode(): String = destinationCode

    fun setFirstName(value: String) { firstName = value }

    /**
     * setChecked and setReturnTrip write the same flag.
     */
    fun setChecked(value: Boolean) { isChecked = value }

    fun setCreditCustomer(value: Int) { customerCredit = value }

    fun setAutoRetry(value: Boolean) { autoRetry = value }

    fun setCityCount(value: Int) { cityCount = value }

    fun setBusy(value: Boolean) { isBusy = value }

    fun setReturnTrip(value: Boolean) { isChecked = value }

    fun setCallAnswered(value: Boolean) { isCallAnswered = value }

    /**
     * The JVM name keeps this apart from the getter of the isReturnTrip property.
     */
    @JvmName("returnTrip")
    fun isReturnTrip(): Boolean = isReturnTrip

    /**
     * Named apart from addressList's own accessors; reading throws while the origin list is null.
     */
    @JvmName("originAddressesOf")
    fun getAddressList(): ArrayList<AddressesModel> = addressList!!

    @JvmName("originAddressesTo")
    fun setAddressList(list: ArrayList<AddressesModel>?) { addressList = list }

    /**
     * Throws while destinationAddresses is null.
     */
    fun getFilteredAddresses(): ArrayList<AddressesModel> = completedItems!!

    fun setFilteredAddresses(list: ArrayList<AddressesModel>?) { completedItems = list }

    fun getExtraOptions(): ArrayList<String> = extraOptions!!

    fun getServiceType(): Int = mode

    fun getTotalCost(): Int = totalCost

    fun getDestinationStations(): ArrayList<CarClassTable?> = destinationStations

    fun getOriginStations(): List<ServiceTypeTable> = serviceTypeModels

    fun getSameNameOrigin(): String = brandName

    fun getOriginAddress(): String = originAddress

    fun getSelectedCity(): String = firstName

    /**
     * JVM names keep these apart from the destStationCode accessors; both reach originStationCode.
     */
    @JvmName("originStationCodeOf")
    fun getDestStationCode(): String = destStationCode

    @JvmName("originStationCodeTo")
    fun setDestStationCode(code: String) { destStationCode = code }

    /**
     * Instance forms of the companion helpers, so Kotlin callers need not pass the activity.
     */
    fun setOriginIndex(i: Int) = setOriginIndex(this, i)

    fun setPendingIndex(i: Int) = setPendingIndex(this, i)

    fun resetRouteIndex() = resetRouteIndex(this)

    fun resetDestinationIndex() = resetDestinationIndex(this)

    fun addListItems(
        address: String,
        jsonObject5: JSONObject,
        list: ArrayList<AddressesModel>,
        isOrigin: Boolean,
        action3: Int,
        autoCompleteTextViewStartStation: AutoCompleteTextView,
        edtOriginStation: EditText
    ) = bindStationList(this, address, jsonObject5, list, isOrigin, action3, autoCompleteTextViewStartStation, edtOriginStation)

    // The listener classes the slices declare their fields with. Each is the listener of the
    // slices above under that field's name.

    inner class FirstTextWatcher : TextWatcher by firstDestWatcher

    /**
     * Delegation binds to the watcher object when the instance is built; this and the classes
     * below add no behaviour of their own.
     */
    inner class SecondTextWatcher : TextWatcher by secondDestWatcher

    inner class ThirdTextWatcher : TextWatcher by thirdDestWatcher

    inner class OriginTextWatcher : TextWatcher by originWatcher

    inner class PhoneWatcher : TextWatcher by phoneWatcher

    inner class NumberWatcher : TextWatcher by contactNumberWatcher

    inner class FieldValidityWatcher : TextWatcher by originCodeWatcher

    inner class BankAccountTextWatcher : TextWatcher by firstDestCodeWatcher

    inner class FirstFieldWatcher : TextWatcher by secondDestCodeWatcher

    inner class SecondFieldWatcher : TextWatcher by thirdDestCodeWatcher

    // Reply to the call-queue requests that leave the queue (DEACTIVATE_SIP, CALL_REQUEST).
    inner class ResponseListener : RequestBuilder.Callback by serverResponseCallback

    // Reply to the queue entry (SERVICE_REQUEST).
    inner class CityChangeListener : RequestBuilder.Callback by serviceResponseCallback

    // Reply to the trip registration (SERVICE_REGISTER).
    inner class ProfileListener : RequestBuilder.Callback by statusCallback

    // Reply to the fare request (setRequestParams): the fare goes into the price field.
    inner class ServerListener : RequestBuilder.RequestCallback() {
        /**
         * Runs on the main handler; a reply whose success is false leaves the price field
         * unchanged, and one lacking data.tripPrice is reported to Sentry. Worked case:
         * {"success":true,"data":{"tripPrice":12000}} puts 12000 in edtPrice.
         */
        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post {
                try {
                    val reply = JSONObject(args[0].toString())
                    if (reply.getBoolean("success")) {
                        binding.edtPrice.setText(reply.getJSONObject("data").getInt("tripPrice").toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                }
            }
        }
    }

    inner class CallStateListener : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) =
            callListener.onCallStateChanged(core, call, state, message)
    }

    inner class CargoChangeListener : CoreListenerStub() {
        override fun onRegistrationStateChanged(core: Core, proxy: ProxyConfig, state: RegistrationState, message: String) =
            registrationListener.onRegistrationStateChanged(core, proxy, state, message)
    }

    // Registered for "refreshUserStatus" in onStart.
    inner class PaymentChangeListener : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = userStatusReceiver.onReceive(context, intent)
    }

    // cityListener's class; nothing calls a member of it.
    inner class StepChangeListener

    // Reply to the customer lookup (submitRequest, REGISTER_SERVICE).
    class SubmitCallback(private val activity: ServiceRegisterActivity) : RequestBuilder.Callback {
        /**
         * Forwards both outcomes unchanged to listResponseCallback, spreading the vararg output
         * again.
         */
        override fun onSuccess(reCall: ActivityTask?, vararg output: Any?) =
            activity.listResponseCallback.onSuccess(reCall, *output)

        override fun onFailure(reCall: ActivityTask?, e: Exception?) =
            activity.listResponseCallback.onFailure(reCall, e)
    }

    // The address picker's row actions, passed on to the listener loadAddresses gave it.
    class AddressCallback(private val listener: ScreenCallback.AddressSelectListener) : ScreenCallback.Item {
        /**
         * Adapts the picker's item actions: select goes to onAddressSelected, setValue to
         * onAddressJson.
         */
        override fun select(address: AddressModel) = listener.onAddressSelected(address)

        override fun setValue(json: String) = listener.onAddressJson(json)
    }

    /**
     * The steps checkPermissions hands on: complete() runs the step. The queue step runs on the
     * screen on top, which is this one when its dialog was answered.
     */
    object HandlerUtils {
        /**
         * Wraps an action so a dialog button can run it later through complete().
         */
        class Step(private val action: () -> Unit) {
            fun complete() = action()
        }

        @JvmField
        val askAudioPermission = Step { AudioPermissionRunnable(0).run() }
        @JvmField
        val askPhonePermission = Step { PhoneStateBackRunnable(1).run() }
        /**
         * The cast throws ClassCastException when the serviceLocator screen is not a
         * ServiceRegisterActivity at the moment complete() runs.
         */
        @JvmField
        val askServiceType = Step { ActionTask(0, MyApplication.serviceLocator as ServiceRegisterActivity).run() }
    }

    // Kotlin's when-mapping of Call.State that MultiActionClickListener2 reads: 1 to 3 are the
    // states of a call that is not yet connected.
    object CallStateMap {
        /**
         * Entries for all other states stay 0, the IntArray default.
         */
        @JvmField
        val `$SwitchMap$org$linphone$core$Call$State`: IntArray = IntArray(Call.State.values().size).also {
            it[Call.State.IncomingReceived.ordinal] = 1
            it[Call.State.OutgoingInit.ordinal] = 2
            it[Call.State.OutgoingProgress.ordinal] = 3
        }
    }
}
