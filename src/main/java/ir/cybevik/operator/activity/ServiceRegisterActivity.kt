package ir.cybevik.operator.activity

import base.BaseActivity
import app.dao.CarClassTable
import app.dao.CarTypeTable
import app.dao.CargoCostTable
import app.dao.CargoTypeTable
import app.dao.CargoWeightTable
import app.dao.CheckOutCargoCustomerTable
import app.dao.OperatorsDatabaseHelper
import app.dao.ServiceTypeTable
import app.databinding.ServiceRegisterBinding
import ir.cybevik.operator.dataBase.MyDB
import app.model.AddressModel
import app.model.AddressesModel
import app.model.CityModel
import app.model.SameNameStreetsModel
import org.json.JSONObject
import org.linphone.core.Call
import org.linphone.core.Core

class ServiceRegisterActivity : BaseActivity() {

    val logTag: String
    /**
     * Reading binding before it is assigned throws UninitializedPropertyAccessException; it is
     * never null.
     */
    lateinit var binding: ServiceRegisterBinding
    val database: MyDB

    var bankID: Int
    var currentStep: Int = 0
    var totalStep: Int = 0
    var typeName: String?
    var carTypeId: Int
    var carTypeName: String?
    var cargoCostId: Int = 0
    var destinationType: Int
    var destinationIndex: Int = 0
    var brandName: String?
    var classCode: String?
    var firstFlag: Int = 0
    var classSeparator: String?
    var destinationName: String?
    var networkState: Int = 0
    var originAddressId: Int = 0
    var originType: Int = 0
    var lineNumber: Int = 0
    var activeAddressField: Int = 0
    var mode: Int = 0
    var hasPermission: Boolean = false
    var destStationCode: String?
    var languageCode: String?
    var isBusy: Boolean = false
    var pendingState: Int

    val cargoTypeList: ArrayList<CargoTypeTable>
    val callRecords: ArrayList<CityModel>
    val editTexts: ArrayList<CargoWeightTable>
    /**
     * Same rule as binding: cityList must be assigned before its first read, or that read throws.
     */
    lateinit var cityList: List<ServiceTypeTable?>
    val destinationStations: ArrayList<CarClassTable?>
    /**
     * This field starts as null, so null and an empty list are separate states and readers must
     * handle both.
     */
    var carItems: List<CarTypeTable?>? = null
    val accountList: ArrayList<CheckOutCargoCustomerTable?>
    var stringItems: ArrayList<String>? = null

    var dateCode: String?
    var regex: String?
    var addressList: ArrayList<AddressesModel>? = null
    var cargoCostModels: List<CargoCostTable?>? = null

    var callTimerTask: Runnable? = null
    var cityPickState: Int
    var activeCall: Call? = null
    var isCallAnswered: Boolean = false
    var isChecked: Boolean = false

    var routeIndex: Int = 0
    var attemptLimit: Int = 0
    var cityIndex: Int = 0
    var cityCount: Int = 0
    var firstLength: Int = 0
    var inputLength: Int = 0
    var maxPassengers: Int = 0
    var failureCount: Int = 0

    var errorMessage: String?
    var network: String?
    var email: String?
    var firstDisplay: String?
    var node: String?
    var originCode: String?
    var apiBaseUrl: String?
    var apiKey: String?
    var countryCode: String?

    var childCount: Int = 0
    var connectionState: Int = 0
    var batteryLevel: Int = 0
    var editIdOne: Int = 0
    var callHandled: Boolean = false
    var editIdThree: Int
    var pEditIdOne: Int = 0
    var autoRetry: Boolean = false
    var isReturning: Boolean = false
    var linphoneCore: Core? = null
    var isFirstLoad: Boolean
    var connectionType: String?
    var requestJson: JSONObject? = null
    var addressModels: ArrayList<AddressModel>? = null
    var extraAddressModels: ArrayList<AddressModel>? = null
    var ussdCodeHidden: String?
    var pUssdCodeHidden: String?
    var adapter: OperatorsDatabaseHelper? = null

    var retryRequests: ArrayList<SameNameStreetsModel>?
    var cachedRequests: ArrayList<SameNameStreetsModel>?
    var failedRequests: ArrayList<SameNameStreetsModel>?
    var originSameNameList: ArrayList<SameNameStreetsModel>?

    val manufacturer: String
    val model: String
    val product: String
    val display: String

    /**
     * These listener fields are val, so each one holds the same object for the whole life of the
     * activity.
     */
    val firstTextWatcher: FirstTextWatcher
    val secondTextWatcher: SecondTextWatcher
    val thirdTextWatcher: ThirdTextWatcher
    val bankAccountTextWatcher: BankAccountTextWatcher
    val onSuccessHandler: ResponseListener
    val onTimeoutHandler: OriginTextWatcher
    val onCityChange: CityChangeListener
    val onPasswordHandler: PhoneWatcher
    val onLogoutHandler: ProfileListener
    val exitListener: FareListener
    val numberWatcher: NumberWatcher
    val firstFieldWatcher: FirstFieldWatcher
    val secondFieldWatcher: SecondFieldWatcher
    val callStateListener: CallStateListener
    val cargoChangeListener: CargoChangeListener
    val contactListener: ContactListener
    val cityListener: StepChangeListener
    val fareCallback: ServerListener
    val dialogListener: PaymentChangeListener

    companion object {
        @JvmField
        var isForeground: Boolean = false
    }
}
