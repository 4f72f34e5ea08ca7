/*
 * Drives a registration screen that also mirrors the state of a Linphone call. Lifecycle methods
 * attach and detach Core listeners and broadcast receivers, and they set the foreground and
 * connected flags held in the application preferences. onResume first resets the call panel to
 * idle, then switches it to the active panel when it finds a streaming call or a restore flag.
 * loadAddresses parses a JSON address list and hands it to ScreenCallback for picking. The chosen
 * address goes into the origin row, or into the destination row chosen by activeAddressField,
 * which must hold 1, 2 or 3 before the pick.
 */
package ir.cybevik.operator.activity

import android.content.IntentFilter
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.model.AddressModel
import app.model.CityModel

import io.sentry.Sentry

import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R

import org.json.JSONArray
import org.linphone.core.Call
import app.callbacks.CallQualityUpdater
import app.callbacks.ActivityUiThreadCallback
import app.dao.CargoCostTable
import app.ui.ScreenCallback
import startup.StartupChecker
import databinding.ServiceRegisterBinding
import text.PersianText

/**
 * Keeps selection state for one origin and three destination rows as parallel fields. Each row
 * stores the address text, its length, its address id and its station code as a string.
 */
class ServiceRegisterActivity : e.d_2() {

    var isChecked = false

    private val cityListener = StepChangeListener()
    var maxPassengers = 0
    var dateIndex = 0
    var linphoneCore: org.linphone.core.Core? = null
    private var addressMode = 0
    private var firstDisplay: String? = null
    private lateinit var binding: ServiceRegisterBinding
    private var networkState = 0
    private var batteryLevel = 0
    var currentStep = 0
    private var destinationType: Int = 0


    private val backPressListener = FieldValidityWatcher()

    private val callStateListener = CallStateListener()
    private val callStateListener2 = CargoChangeListener()
    private val dialogListener = PaymentChangeListener()
    var destinationIndex = 0
    var attemptLimit = 0
    var connectionState = 0
    var firstLength = 0
    var destStationCode: String? = null
    lateinit var addressModels: kotlin.collections.ArrayList<AddressModel>
    private var originAddressId = 0
    private var activeAddressField: Int = 0 // 1=first , 2=second, 3=third , other=none
    private var destinationAddressJson: String? = null
    private var languageCode: String? = null
    var brandName: String? = null
    private var cityPickState = 0
    private val callRecords = kotlin.collections.ArrayList<CityModel>()
    private var editIdOne: Int = 0
    var billingAddress: String? = null
    var cardNumber: String? = null
    private var editIdThree: Int = 0
    var countryCode: String? = null
    var city: String? = null
    private var failureCount = 0
    private var childCount = 0
    var callState: String? = null

    var postalCode: String? = null
    var classSeparator: String? = null
    private var activeCall: org.linphone.core.Call? = null
    private lateinit var cargoCostModels: kotlin.collections.List<CargoCostTable>


    /**
     * Detaches callStateListener from the Core and clears the foreground and connected preference
     * flags before the database is closed. The null check skips listener removal when no Core was
     * ever assigned.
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

    override fun onPause() {
        super.onPause()
        // The static flag is set back to true in onStart, so it is false only between onPause and
        // the next onStart.
        isForeground = false
        // Both Core listeners come off here, so Core callbacks stop reaching this activity while
        // it is paused; onDestroy removes only callStateListener again.
        if (linphoneCore != null) {
            linphoneCore!!.removeListener(callStateListener2)
        }
        if (linphoneCore != null) {
            linphoneCore!!.removeListener(callStateListener)
        }
        MyApplication.appContext
        MyApplication.ActivityProvider.getPreferences().setForeground(false)

    }


    /**
     * This is only read in onResume. While it stays null, every resume posts a new
     * CallQualityUpdater one second later on the LinphoneService handler.
     */
    var callTimerTask: Runnable? = null
    override fun onResume() {
        super.onResume()
        MyApplication.appContext
        MyApplication.ActivityProvider.register(this)

        // Reset call screen to idle
        showIdleCall()

        // Both the registered and logged-in flags must be true. Otherwise the call icon is not
        // switched to its enabled image and open calls are not checked.
        if (MyApplication.ActivityProvider.getPreferences().isRegistered() && MyApplication.ActivityProvider.getPreferences().isLoggedIn()) {
            if (callTimerTask == null) {
                val qualityUpdater = CallQualityUpdater(this)
                LinphoneService.handler.postDelayed(
                    qualityUpdater,
                    1000
                )
            }
            binding.callIcon.setImageResource(R.drawable.ic_call_dialog_enable)

            // A null Core yields an empty array, so the loop is skipped. Only a call whose media
            // streams are running, while callState holds the string "0", moves the screen to the
            // active panel.
            for (call in linphoneCore?.calls ?: emptyArray()) {
                if (call != null &&
                    call.state == Call.State.StreamsRunning &&
                    callState == "0"
                ) {
                    val address = call.remoteAddress
                    binding.callerName.setText(PersianText.toPersian(address!!.username))
                    MyApplication.appContext
                    // The switch to the active panel and the timer start run 600 ms later on the
                    // provider handler, not straight away in onResume.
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
        // A missing restore key reads as false, so the idle panel set at the top of onResume
        // stays.
        if (prefs.sharedPrefs.getBoolean(restoredKey, false)) {
            showActiveCall()
        }
    }

    override fun onStart() {
        super.onStart()
        MyApplication.appContext
        MyApplication.ActivityProvider.register(this)
        isForeground = true

        // One receiver is registered twice: once on the activity context with an empty filter, and
        // once with LocalBroadcastManager for "refreshUserStatus". onStop unregisters it from
        // both. Platform unregisterReceiver throws IllegalArgumentException for a receiver that is
        // not registered, so the two calls must stay paired.
        registerReceiver(dialogListener, IntentFilter())
        LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getServiceLocator())
            .registerReceiver(dialogListener, IntentFilter("refreshUserStatus"))

        if (MyApplication.ActivityProvider.getPreferences().isLoggedIn()) {
            // Waiting for the service starts only for a logged-in user, and its callback holds
            // this activity.
            StartupChecker().waitForService(ActivityUiThreadCallback(this))
        }
    }


    override fun onStop() {
        super.onStop()
        unregisterReceiver(dialogListener)
        LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getServiceLocator())
            .unregisterReceiver(dialogListener)
    }

    /**
     * Origin entries read their id from "orginAddressId" and also read "isCredit"; destination
     * entries read "destinationAddressId". A missing key or malformed JSON throws, and the catch
     * block reports it. In that case addressModels keeps the entries parsed before the failure and
     * no picker is shown.
     */
    fun loadAddresses(addressesJson: String, isDestination: Boolean) {
        try {
            // The list is rebuilt on each call, so entries from an earlier load are dropped.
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
                if (!isDestination) {
                    addressModel.isCredit = jsonObject.getInt("isCredit")
                }
                addressModels.add(addressModel)
                i++
            }
            // An input of "[]" leaves size 0, so a message is shown instead of the picker.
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
                                // The row is chosen by activeAddressField. For example, fieldId 2
                                // puts the text into cardNumber and secondAddressView, its length
                                // into batteryLevel, the id into currentStep and the station code
                                // into city. Any value other than 1 to 3 discards a destination
                                // pick.
                                val fieldId = activeAddressField
                                if (fieldId == 1) {
                                    destinationIndex = 0
                                    firstLength = addressModel.address.length
                                    firstDisplay = addressModel.address
                                    binding.firstAddressView.setText(addressModel.address)
                                    attemptLimit = addressModel.addressId
                                    billingAddress = addressModel.stationCode.toString()
                                    binding.firstCodeView.setText(addressModel.stationCode.toString())
                                    editIdOne = 0
                                } else if (fieldId == 2) {
                                    failureCount = 0
                                    batteryLevel = addressModel.address.length
                                    cardNumber = addressModel.address
                                    binding.secondAddressView.setText(addressModel.address)
                                    currentStep = addressModel.addressId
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
                                // When addressMode is 1, the return-trip layout and isChecked keep
                                // their previous values. Otherwise both follow isCredit, so
                                // isCredit 1 shows the layout and sets isChecked to true.
                                if (addressMode != 1) {
                                    if (addressModel.isCredit == 1) {
                                        binding.returnTripLayout.setVisibility(View.VISIBLE)
                                    } else {
                                        binding.returnTripLayout.setVisibility(View.GONE)
                                    }
                                    isChecked = (addressModel.isCredit == 1)
                                }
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

                        // The raw JSON from the picker is kept per direction: destination JSON
                        // goes into destinationAddressJson and origin JSON into languageCode.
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
            // Failures are printed and sent to Sentry but not rethrown, so the caller cannot tell
            // a failed load from a successful one.
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }


    /**
     * Does nothing when the Core is null or has no current call. In that case the timer keeps its
     * state and the idle panel stays visible.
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
     * Runs unconditionally: it stops the timer and shows the idle panel even if a call is still
     * connected.
     */
    fun showIdleCall() {
        binding.callTimer.stop()

        binding.activeCallLayout.setVisibility(View.GONE)
        binding.idleCallLayout.setVisibility(View.VISIBLE)
    }

    /**
     * JvmField exposes isForeground as a plain static field for Java callers. onStart sets it to
     * true and onPause sets it to false.
     */
    companion object {
        @kotlin.jvm.JvmField
        var isForeground = false
    }
}
