/*
 * Shows a list of trips and a driver card that can be searched by name, phone number, address,
 * station code, driver mobile or driver code, as chosen by searchType. onCreateView sets up the
 * views, optionally fills the search box from the fragment arguments and starts the first
 * searches. Every request goes through RequestBuilder, and its callback posts a runnable to the
 * application handler instead of touching views itself. When the list stops scrolling, details are
 * requested for each visible row not yet marked loaded. onCreate must run before onCreateView,
 * because it takes the Linphone Core that the argument handling and the call-end listener read.
 */
package app.servicedetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.ActivityTask
import app.callbacks.ActionClickListener
import app.callbacks.ActionClickListener2
import app.callbacks.ButtonClickListener2
import app.callbacks.DialogActionClickListener
import app.callbacks.DialogClickListener
import app.callbacks.DialogClickListener2
import app.callbacks.ErrorDialogTask
import app.callbacks.MainHideTask
import app.callbacks.MultiActionClickListener2
import app.callbacks.ResponseRunnable3
import app.callbacks.RunnableDispatcher
import app.callbacks.ServiceClickListener
import app.model.ServiceModel
import app.adapter.TripAdapter
import app.config2.Endpoints
import app.databinding.DriverInfoBinding
import app.network.RequestBuilder
import app.ui.ViewStateTask
import app.util.ServiceStarter
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R
import io.sentry.android.core.a_2
import io.sentry.android.core.c_2
import io.sentry.android.core.f_2

import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import app.callbacks.MainClickListener

class DriverInfoFragment : Fragment() {

    /**
     * Set in onCreateView. The request methods and the call listener read it, so none of them may
     * run before the view exists.
     */
    lateinit var binding: DriverInfoBinding
    /**
     * Uninitialised until setServiceList is called. The scroll listener indexes it, so an idle
     * scroll before a list is set throws UninitializedPropertyAccessException.
     */
    lateinit var serviceModels: ArrayList<ServiceModel>
    /**
     * Sent unchanged as the "fewDays" integer of every trip request.
     */
    var fewDays = 0
    var tripAdapter: TripAdapter? = null
    var linphoneCore: Core? = null
    /**
     * Filled with bundle.getString(...).toString(), so a missing key becomes the literal text
     * "null". The checks below compare against that text, not against a null value.
     */
    lateinit var tellNumber: String
    /**
     * Both stay -1 until the first idle scroll event, which overwrites them.
     */
    var firstVisible = -1
    var lastVisible = -1
    // 1 name, 2 phone number, 3 address, 4 station code, 5 driver mobile, 6 driver code
    @JvmField
    var searchType = 2
    var searchText = ""
    var searchCode = ""
    var selectedTrip = -1
    /** The driver card of the last driver search (RunnableDispatcher fills them; send-link and driver-info read them). */
    @JvmField var driverInfo: String? = null
    @JvmField var driverMobile: String? = null
    @JvmField var carClassId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DriverInfoBinding.inflate(inflater, container, false)
        ViewUtils.setupRtl(binding.root)
        ViewUtils.setTypeface(binding.root, MyApplication.getTypeface())

        val searchPreferences = MyApplication.getPreferences()
        // When the stored user type is 1, every search control is disabled. Any other value,
        // including the default 0, enables them.
        if (searchPreferences.sharedPreferences.getInt(searchPreferences.userTypeKey, 0) == 1) {
            binding.imgSearchType.isEnabled = false
            binding.imgSearch.isEnabled = false
            binding.edtSearch.isEnabled = false
            binding.imgClear.isEnabled = false
        } else {
            binding.imgSearchType.isEnabled = true
            binding.imgSearch.isEnabled = true
            binding.edtSearch.isEnabled = true
            binding.imgClear.isEnabled = true
        }

        binding.imgBack.setOnClickListener(ButtonClickListener2(2))

        // Without arguments nothing is filled in and no search starts, and tellNumber stays
        // uninitialised.
        arguments?.let { bundle ->
            tellNumber = bundle.getString("tellNumber").toString()
            Log.i("TAG", "checkBundle: $tellNumber")
            // A driver-support entry switches to mode 5 (driver mobile) and shows a numeric
            // keyboard.
            val isFromDriverSupport = bundle.getBoolean("isFromDriverSupport")
            if (isFromDriverSupport) {
                searchType = 5
                binding.imgSearchType.setImageResource(R.drawable.ic_number_driver_white)
                binding.edtSearch.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // When no number was passed, the remote username of the current call is used instead.
            // This only works if onCreate found a running LinphoneService.
            if (tellNumber == "null" && linphoneCore?.currentCall != null && linphoneCore!!.currentCall.remoteAddress.username != null) {
                tellNumber = linphoneCore!!.currentCall.remoteAddress.username
            }

            // The "null" text is never shown, so the box is left empty.
            binding.edtSearch.setText(if (tellNumber == "null") "" else tellNumber)

            // A driver search runs only in mode 5, and only when a number exists.
            if (searchType == 5 && tellNumber != "null") {
                searchDriver()
            }
            // Trips are requested for any number except "null" and "0".
            if (tellNumber != "null" && tellNumber != "0") {
                requestTripsByNumber(tellNumber)
            }
        }
        binding.imgClear.setOnLongClickListener(ClearLongClickListener(this))
        binding.llExtendedTime.setOnClickListener(ServiceClickListener(5, this))
        binding.imgSearchType.setOnClickListener(DialogClickListener2(6, this))
        binding.btnCancel.setOnClickListener(DialogActionClickListener(4, this))
        binding.btnDriverInfo.setOnClickListener(ActionClickListener(6, this))
        binding.btnSendLink.setOnClickListener(MultiActionClickListener2(6, this))
        binding.imgSearch.setOnClickListener(DialogClickListener(5, this))

        // The pink edge marks the end-call button as active. The call listener clears it again
        // when a call ends.
        if (MyApplication.getPreferences().isEnabled()) {
            binding.imgEndCall.setBackgroundResource(R.drawable.bg_pink_edge)
        } else {
            binding.imgEndCall.setBackgroundResource(0)
        }

        binding.imgEndCall.setOnClickListener(ActionClickListener2(6, this))

        binding.recycleTrip.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Requests are sent only once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    firstVisible = layoutManager!!.findFirstVisibleItemPosition()
                    lastVisible = layoutManager.findLastVisibleItemPosition()
                    // Load details for visible items that have not been loaded yet
                    for (i in firstVisible..lastVisible) {
                        // Details are requested only for rows not yet marked loaded. This loop
                        // never sets detailsLoaded, so another idle event before a reply arrives
                        // requests the same row again.
                        if (!serviceModels[i].detailsLoaded) {
                            // The row's code, customerId and driverId become the code, number and
                            // tripId arguments, in that order.
                            requestDriverInfo(
                                serviceModels[i].code,
                                serviceModels[i].customerId,
                                serviceModels[i].driverId
                            )
                        }
                    }
                }
            }
        })
        return binding.root
    }

    /**
     * Reruns the driver search with the current search text and searchType.
     */
    fun reload() = searchDriver()

    fun search(number: String) = requestTripsByNumber(number)

    fun getServiceList() = serviceModels

    fun setServiceList(list: ArrayList<ServiceModel>) {
        serviceModels = list
    }

    fun getServiceAdapter() = tripAdapter

    fun setServiceAdapter(adapter: TripAdapter?) {
        tripAdapter = adapter
    }

    /**
     * Passes the arguments in their given order straight to the companion extension.
     */
    fun loadDetails(code: Int, number: Int, tripId: Int) = requestDriverInfo(code, number, tripId)

    /**
     * Only modes 5 and 6 put the search text in the request. Every other mode sends "0" for both
     * values.
     */
    fun searchDriver() {
        var code = "0"
        var number = "0"
        if (searchType == 5) {
            number = binding.edtSearch.text.toString()
        } else if (searchType == 6) {
            code = binding.edtSearch.text.toString()
        }
        val requestBuilder = RequestBuilder.create(Endpoints.SEARCH_DRIVER)
        requestBuilder.callback = searchCallback
        requestBuilder.addValue(code)
        // A leading zero is added when missing. For example, mode 5 with text "9121" sends "0" and
        // "09121", and an empty box sends "0".
        requestBuilder.addValue(if (number.startsWith("0")) number else "0$number")
        requestBuilder.send()
    }

    /**
     * Results and errors are posted to the application handler as runnables, and those runnables
     * handle them.
     */
    val searchCallback = object : RequestBuilder.RequestCallback() {
        @SuppressLint("SetTextI18n")
        override fun onSuccess(activityTask: ActivityTask, vararg result: Any?) {
            MyApplication.getHandler().post(RunnableDispatcher(result, this@DriverInfoFragment, 4))
        }

        override fun onError(activityTask: ActivityTask, e: Exception) {
            MyApplication.getHandler().post(MainHideTask(2, this@DriverInfoFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is added on each resume and removed on each pause.
        linphoneCore?.addListener(callStateListener)
    }

    override fun onPause() {
        super.onPause()
        linphoneCore?.removeListener(callStateListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener again in case the fragment is destroyed without going through
        // onPause.
        linphoneCore?.removeListener(callStateListener)
    }

    @JvmField val sendLinkListener = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(activityTask: ActivityTask, vararg result: Any?) {
            MyApplication.getHandler().post(c_2(4, this@DriverInfoFragment, result))
        }

        override fun onError(activityTask: ActivityTask, e: Exception) {
            MyApplication.getHandler().post(a_2(5, this@DriverInfoFragment))
        }
    }

    val callStateListener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            // Only the End state resets the end-call background. Every other state is ignored.
            if (state == Call.State.End) {
                binding.imgEndCall.setBackgroundResource(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = MyApplication.getAppContext()

        // The core is taken only if LinphoneService is running. Otherwise it stays null, and every
        // use of it above is skipped through safe calls.
        if (ServiceStarter.isServiceRunning(context, LinphoneService::class.java)) {
            linphoneCore = LinphoneService.core
        }
    }

    fun requestTripsByNumber(number: String) {
        // Switches the ViewFlipper to child 1 while the request is in flight.
        binding.vfTrip.displayedChild = 1
        var phone = "0"
        var driverCode = "0"
        var driverName = "0"
        var stationCode = "0"
        var address = "0"
        var driverPhoneNumber = "0"
        // Each mode fills exactly one field, and the rest stay "0". For example, mode 2 with
        // "9123" sends phoneNumber "09123", and a searchType outside 1 to 6 sends all fields as
        // "0".
        when (searchType) {
            1 -> {
                driverName = number
            }
            2 -> {
                phone = if (number.startsWith("0")) number else "0$number"
            }
            3 -> {
                address = number
            }
            4 -> {
                stationCode = number
            }
            5 -> {
                driverPhoneNumber = number
            }
            6 -> {
                driverCode = number
            }
        }

        val builder = RequestBuilder.create(Endpoints.TRIPS)
        builder.put("phoneNumber", phone)
        builder.put("name", driverName)
        builder.put("driverCode", driverCode)
        builder.put("stationCode", stationCode)
        builder.put("address", address)
        builder.put("driverMobile", driverPhoneNumber)
        builder.putInt("fewDays", fewDays)
        builder.callback = tripCallback
        // Unlike the driver search and detail requests, which use send, the trip request uses
        // sendPost with named fields.
        builder.sendPost()
    }

    val tripCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(activityTask: ActivityTask, vararg result: Any?) {
            MyApplication.getHandler().post(
                ResponseRunnable3(
                    this@DriverInfoFragment,
                    result,
                    3
                )
            )
        }

        override fun onError(activityTask: ActivityTask, e: Exception) {
            MyApplication.getHandler().post(ViewStateTask(3, this@DriverInfoFragment))
        }
    }

    val driverCallback = object : RequestBuilder.RequestCallback() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(activityTask: ActivityTask, vararg result: Any?) {
            MyApplication.getHandler().post(f_2(6, result, this@DriverInfoFragment))
        }

        override fun onError(activityTask: ActivityTask, e: Exception) {
            MyApplication.getHandler().post(ErrorDialogTask(4))
        }
    }

    companion object {
        const val defaultState = 0

        /**
         * As an extension on the fragment, this function uses the receiver's driverCallback, so
         * each reply goes back to the fragment that asked. Its three values are sent by position,
         * in the order code, number, tripId.
         */
        fun DriverInfoFragment.requestDriverInfo(
            code: Int,
            number: Int,
            tripId: Int
        ) {
            val builder = RequestBuilder.create(Endpoints.SERVICE_DETAIL)
            builder.addValue(code.toString())
            builder.addValue(number.toString())
            builder.addValue(tripId.toString())
            builder.callback = driverCallback
            builder.send()
        }
    }
}
