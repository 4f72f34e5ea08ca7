/*
 * Holds the state and listeners for the screen where an operator registers a service for a caller:
 * an origin and up to three destinations, service type, car class, cargo and caller numbers. Text
 * watchers on the street fields count how much of a selected street name has been retyped and drop
 * the selection past half of it. On API 24 and above they also run a same-name street search for
 * that field. Network results arrive through several RequestBuilder callbacks, each of which posts
 * a runnable to MyApplication.mainHandler rather than touching views itself. Linphone core
 * listeners update the call and registration icons and can fill the phone field from an incoming
 * caller, which starts a number search, while a broadcast receiver switches the online/offline
 * indicator.
 */
package ir.cybevik.operator.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import base.BaseActivity
import app.callbacks.ActivityTask
import app.callbacks.CallQualityUpdater
import app.callbacks.CoreClickListener
import callbacks.DataResponseRunnable
import callbacks.ListResponseRunnable
import app.callbacks.PermissionRequester
import app.callbacks.PhoneStateBackRunnable
import app.callbacks.ResponseRunnable
import app.callbacks.ServerResponseRunnable
import app.callbacks.ServiceResponseTask
import app.callbacks.SimpleActionRunnable
import app.core.UiTaskRunnable
import app.core.ViewResetRunnable
import app.dao.CarClassTable
import app.dao.CarTypeTable
import app.dao.CargoTypeTable
import app.dao.CargoWeightTable
import app.dao.CheckOutCargoCustomerTable
import databinding.ServiceRegisterBinding
import io.sentry.Sentry
import io.sentry.b2_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.dataBase.MyDB
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R
import app.model.CityModel
import app.model.SameNameStreetsModel
import network.RequestBuilder
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.ProxyConfig
import org.linphone.core.RegistrationState
import text.PersianText
import util.Formatter

/**
 * Screen state lives in plain mutable fields, and views are reached through binding, which is
 * lateinit and so must be set before any watcher, listener or receiver below fires, since each of
 * them touches it.
 */
class ServiceRegisterActivity : BaseActivity() {

    /**
     * Street ids use 0 for "no street selected"; the watchers put them back to 0 whenever a field
     * is emptied or its typed name moves too far from the chosen street.
     */
    var originStreetId = 0
    var selectedPosition = 0
    var firstDestStreetId = 0
    var secondDestStreetId = 0
    var thirdDestStreetId = 0
    var stopTimeMinutes = 0
    /**
     * The *Changed fields are 0/1 flags: 1 means the field was edited while a street selection
     * still stands, 0 means the selection was dropped or never made.
     */
    var originChanged = 0
    var firstDestChanged = 0
    var isOriginSelected = false
    var secondDestChanged = 0
    /**
     * Nullable, so while no core is attached the registration listener's comparisons against
     * defaultProxyConfig see null.
     */
    var linphoneCore: Core? = null
    var thirdDestChanged = 0
    var isFormBusy = false
    /**
     * Reading carTypes before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var carTypes: List<CarTypeTable>
    /**
     * The call listener removes this runnable from LinphoneService.handler on End and Released and
     * then clears it; a quality updater is only posted on Connected while it is null.
     */
    var callTimer: Runnable? = null
    /**
     * Assigned on every call state change by callListener before any branch reads it, so the
     * StreamsRunning branch sees the call that raised the event.
     */
    lateinit var call: Call
    var isCallMuted = false
    var isSpeakerOn = false
    /**
     * Edit counters count onTextChanged calls on each street field and are compared with half of
     * the matching *SelectedLength to decide whether the user is still refining the chosen name or
     * typing a different one.
     */
    var originEditCount = 0
    var firstDestEditCount = 0
    var secondDestEditCount = 0
    var thirdDestEditCount = 0
    var originSelectedLength = 0
    var firstDestSelectedLength = 0
    var secondDestSelectedLength = 0
    var thirdDestSelectedLength = 0
    lateinit var binding: ServiceRegisterBinding
    var serviceId = 0
    var customerId = 0
    var cityId = 0

    val tag = "ServiceRegisterActivity"
    /**
     * Resolved once, when the activity object is built, using the application context rather than
     * the activity.
     */
    val db = MyDB.getInstance(MyApplication.appContext)
    var serviceTypeId = 1
    var serviceTypeName = ""
    var carClassId = 1
    var carClassName = ""
    var cargoTypeId = 1
    var cargoTypeName = ""
    /**
     * Numeric form values are held as strings, starting at "1" passenger, "0" stop times and "0"
     * caller numbers.
     */
    var passengerCount = "1"
    var stopTime = "0"
    var stopTimeInTaxi = "0"
    var callerNumber = "0"
    /**
     * Filled instead of callerNumber when a call's media starts while isFormBusy is true, so the
     * form in progress is not overwritten.
     */
    var secondCallerNumber = "0"
    var serviceCount = 1
    val carClasses = ArrayList<CarClassTable>()
    val cities = ArrayList<CityModel>()
    val cargoTypes = ArrayList<CargoTypeTable>()
    val checkoutCustomers = ArrayList<CheckOutCargoCustomerTable>()
    val cargoWeights = ArrayList<CargoWeightTable>()
    var originPoint = " "
    var destPoint = " "
    var selectedIndex = -1
    var originName = " "
    var firstDestName = " "
    var secondDestName = " "
    var thirdDestName = " "
    /**
     * Street codes start at "0"; the origin and destination watchers set them back to "0" when a
     * selection is dropped.
     */
    var originCode = "0"
    var firstDestCode = "0"
    var secondDestCode = "0"
    var thirdDestCode = "0"
    var description = ""
    var pageNumber = 1
    /**
     * True while the origin code field is blank; originCodeWatcher sets it on clearing.
     */
    var originCodeEmpty = true
    var originNotAllowedMessage =
        "\u0627\u062c\u0627\u0632\u0647 \u062b\u0628\u062a \u062f\u0631 \u0645\u0628\u062f\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"
    var serviceDate = ""
    var serviceTime = ""
    /**
     * One same-name result list per street field, each handed to searchSameNameStreets together
     * with that field's key and indicator image.
     */
    var originSameNames = ArrayList<SameNameStreetsModel>()
    var firstDestSameNames = ArrayList<SameNameStreetsModel>()
    var secondDestSameNames = ArrayList<SameNameStreetsModel>()
    var thirdDestSameNames = ArrayList<SameNameStreetsModel>()
    /**
     * These keys tell searchSameNameStreets which street field a search belongs to.
     */
    val originKey = "origin"
    val firstDestKey = "firstDest"
    val secondDestKey = "secondDest"
    val thirdDestKey = "thirdDest"

    /**
     * Each RequestCallback here only wraps its outcome in a runnable and posts it to
     * MyApplication.mainHandler; the view work is done in those runnables, which on success
     * receive the activity and the raw result args.
     */
    val serviceResponseCallback = object : RequestBuilder.RequestCallback {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(PermissionRequester(1))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(ServiceResponseTask(this@ServiceRegisterActivity, args))
        }
    }

    val responseCallback = object : RequestBuilder.RequestCallback {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(SimpleActionRunnable(0))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(ResponseRunnable(this@ServiceRegisterActivity, args))
        }
    }

    val serverResponseCallback = object : RequestBuilder.RequestCallback {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(PhoneStateBackRunnable(0))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(ServerResponseRunnable(this@ServiceRegisterActivity, args))
        }
    }

    val originWatcher = object : TextWatcher {
        // Clearing the name wipes the street id and selected length, so the next keystroke's
        // threshold is 0 and any edit drops the selection; the code field is cleared as well.
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString().isEmpty()) {
                originStreetId = 0
                originSelectedLength = 0
                binding.edtOriginCode.text.clear()
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Once more than half of the selected name has been retyped, the selection is dropped
            if (++originEditCount > originSelectedLength * 50 / 100) {
                isOriginSelected = false
                binding.layoutOriginDetails.visibility = View.GONE
                originCode = "0"
                originStreetId = 0
                // Clearing the code field makes originCodeWatcher take its blank branch, which
                // restores the code styling and sets originCodeEmpty.
                binding.edtOriginCode.setText("")
                originChanged = 0
            } else {
                originChanged = 1
            }
            var text: CharSequence = charSequence
            // The search always gets text ending in exactly one added space when none is there,
            // e.g. "abc" becomes "abc " while "abc " is passed unchanged, after digits are
            // converted by Formatter.toEnglishDigits.
            if (!text.toString().endsWith(" ")) {
                text = "$text "
            }
            // The same-name search only runs on API level 24 and above; on older devices the
            // selection tracking above still runs but no search is made.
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

    val originCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // A blank or whitespace-only code restores the normal background and black title and
            // marks the code empty without calling checkOriginCode.
            if (editable.trim().isEmpty()) {
                binding.edtOriginCode.setBackgroundResource(R.drawable.edit_text_style)
                val color = ContextCompat.getColor(MyApplication.appContext, R.color.colorBlack)
                binding.tvOriginCodeTitle.setTextColor(color)
                originCodeEmpty = true
                return
            }
            // checkOriginCode runs on every non-blank edit; afterwards a code differing from the
            // stored originCode while a street is selected marks the origin as changed.
            checkOriginCode()
            if (originCode != editable.toString() && originStreetId != 0) {
                originChanged = 1
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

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
            // Destinations compare with >= rather than >: a 10-character name drops its selection
            // on the 5th edit (5 >= 5), a 7-character one on the 3rd (7*50/100 = 3).
            if (++firstDestEditCount >= firstDestSelectedLength * 50 / 100) {
                // Dropping a destination selection resets its code, code field, street id and
                // flag, but does not change any layout visibility the way the origin branch does.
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

    val firstDestCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Empty codes are ignored; any other edit while a street is selected flags the first
            // destination as edited.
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
     * Same rule as firstDestCodeWatcher, applied to the second destination's street id and flag.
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
     * Same rule as firstDestCodeWatcher, applied to the third destination's street id and flag.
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
            // Same >= threshold as the first destination, e.g. a selected length of 8 drops the
            // selection on the 4th edit.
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
            // Same >= threshold as the other destinations, e.g. a selected length of 0 drops the
            // selection on the first edit.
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

    val phoneWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val edtPhone = binding.edtPhone
            // The cursor is moved to the end first; replacing the text with its normalized form
            // calls setText, which runs this watcher again with the new content.
            edtPhone.setSelection(edtPhone.text.length)
            if (PersianText.needsNormalization(editable.toString())) {
                binding.edtPhone.setText(PersianText.normalize(editable.toString()))
            }
            // A valid number is copied into the contact number field, which fires
            // contactNumberWatcher; anything else clears the origin, first destination, customer
            // details and description, resets round trip, service type and urgency, and sends
            // focus after the phone fields to edtMobile.
            if (PersianText.isValidNumber(editable.toString())) {
                binding.edtContactNumber.setText(editable)
            } else {
                binding.edtOrigin.setText("")
                binding.tvCustomerName.setText("")
                binding.tvCustomerHistory.setText("")
                // Setting the origin code to "0" rather than empty sends originCodeWatcher down
                // its non-blank path, so checkOriginCode runs.
                binding.edtOriginCode.setText("0")
                binding.edtFirstDestCode.setText("")
                binding.edtFirstDest.setText("")
                binding.edtDescription.setText("")
                originEditCount = 0
                binding.chkRoundTrip.isChecked = false
                binding.layoutRoundTrip.visibility = View.GONE
                binding.rbNormalService.isChecked = true
                binding.chkUrgent.isChecked = false
                binding.edtPhone.nextFocusDownId = R.id.edtMobile
                binding.edtContactNumber.nextFocusDownId = R.id.edtMobile
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Every text change in the phone field calls clearFields on the whole layout and
            // rebuilds the service type, car type, car class and both stop-time spinners before
            // afterTextChanged runs.
            clearFields(binding.root)
            binding.spServiceType.setSelection(0)
            setupCarTypeSpinner()
            setupCarClassSpinner()
            setupStopTimeSpinner(binding.spStopTime)
            setupStopTimeSpinner(binding.spStopTimeInTaxi)
        }
    }

    val contactNumberWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val edtContactNumber = binding.edtContactNumber
            edtContactNumber.setSelection(edtContactNumber.text.length)
            if (PersianText.needsNormalization(editable.toString())) {
                binding.edtContactNumber.setText(PersianText.normalize(editable.toString()))
            }
            // A valid number or an empty field gets the normal style, any other text gets
            // bg_error; the null check only guards the empty-length test.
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
     * From here on the failure runnables are built with the activity as well as an int argument,
     * unlike the three callbacks above.
     */
    val listResponseCallback = object : RequestBuilder.RequestCallback {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(b2_2(1, this@ServiceRegisterActivity))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(ListResponseRunnable(this@ServiceRegisterActivity, args, 0))
        }
    }

    val statusCallback = object : RequestBuilder.RequestCallback {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(UiTaskRunnable(1, this@ServiceRegisterActivity))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(
                io.sentry.android.core.f_2(2, this@ServiceRegisterActivity, args)
            )
        }
    }

    val dataResponseCallback = object : RequestBuilder.RequestCallback {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.mainHandler.post(ViewResetRunnable(1, this@ServiceRegisterActivity))
        }

        override fun onSuccess(task: ActivityTask?, vararg args: Any?) {
            MyApplication.mainHandler.post(DataResponseRunnable(args, this@ServiceRegisterActivity, 0))
        }
    }

    val callListener = object : CoreListenerStub() {
        // Call states other than the six checked below change nothing but the stored call.
        override fun onCallStateChanged(core: Core, call1: Call, state: Call.State, message: String) {
            call = call1
            if (state == Call.State.IncomingReceived) {
                onIncomingCall()
            } else if (state == Call.State.Released) {
                binding.imgCallStatus.setImageResource(R.drawable.ic_call_dialog_disable)
                updateCallViews()
                // Released and End both cancel a pending callTimer on LinphoneService.handler and
                // clear it, so a later Connected may post a new updater.
                val timer = callTimer
                if (timer != null) {
                    LinphoneService.handler.removeCallbacks(timer)
                    callTimer = null
                }
            } else if (state == Call.State.Connected) {
                if (callTimer == null) {
                    // On Connected, a CallQualityUpdater for this activity is posted to run after
                    // 1000 ms, but only when no callTimer is recorded.
                    LinphoneService.handler.postDelayed(CallQualityUpdater(this@ServiceRegisterActivity), 1000L)
                }
                binding.imgCallStatus.setImageResource(R.drawable.ic_call_dialog_enable)
                updateCallViews()
            } else if (state == Call.State.Error) {
                updateCallViews()
            } else if (state == Call.State.End) {
                // INVISIBLE rather than GONE, so the timer layout keeps its space in the layout
                // after the call ends.
                binding.layoutCallTimer.visibility = View.INVISIBLE
                updateCallViews()
                val timer = callTimer
                if (timer != null) {
                    LinphoneService.handler.removeCallbacks(timer)
                    callTimer = null
                }
            } else if (state == Call.State.StreamsRunning) {
                // Filling the phone field from the caller happens only when the
                // autoFillCallerNumber preference is on.
                if (!MyApplication.preferences.autoFillCallerNumber) {
                    return
                }
                // With the form free, the remote username becomes callerNumber, is normalized into
                // the phone field and the search button is clicked programmatically, which runs
                // its click handler as if tapped; with the form busy the number is only kept in
                // secondCallerNumber.
                if (!isFormBusy) {
                    val username: String = call.remoteAddress.username
                    callerNumber = username
                    binding.edtPhone.setText(PersianText.normalize(username))
                    binding.btnSearchNumber.performClick()
                } else {
                    val username: String = call.remoteAddress.username
                    secondCallerNumber = username
                }
            }
        }
    }

    val registrationListener = object : CoreListenerStub() {
        override fun onRegistrationStateChanged(
            lc: Core,
            proxy: ProxyConfig,
            state: RegistrationState,
            message: String
        ) {
            // The icon follows events for the default proxy, or for any proxy when there is no
            // default; events from other proxies while a default exists leave it unchanged.
            if (linphoneCore?.defaultProxyConfig != null && linphoneCore?.defaultProxyConfig == proxy) {
                binding.imgRegistrationStatus.setImageResource(registrationStatusIcon(state))
            } else if (linphoneCore?.defaultProxyConfig == null) {
                binding.imgRegistrationStatus.setImageResource(registrationStatusIcon(state))
            }
            // An IllegalStateException from setting the click listener is printed and sent to
            // Sentry instead of propagating out of the listener.
            try {
                binding.imgRegistrationStatus.setOnClickListener(CoreClickListener(0))
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Sentry.captureException(e)
            }
        }
    }

    val userStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("messageUserStatus")
            // A missing userStatus extra reads as false, so such a broadcast is handled as
            // offline.
            val userStatus = intent.getBooleanExtra("userStatus", false)
            if (!userStatus) {
                // The inactive indicator gets #00FFB2B2, whose alpha byte 00 makes it fully
                // transparent, while the active one gets an edge drawable; the offline or online
                // handler runs after the views change.
                binding.layoutOffline.setBackgroundResource(R.drawable.bg_pink_edge)
                binding.layoutOnline.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                onUserOffline()
            } else {
                binding.layoutOnline.setBackgroundResource(R.drawable.bg_green_edge)
                binding.layoutOffline.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                onUserOnline()
            }
        }
    }
}
