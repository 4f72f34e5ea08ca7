/*
 * Screen that searches services by one chosen criterion, lists the results and fetches per-row
 * details as rows come into view. onCreateView reads the arguments, may fall back to the current
 * call's caller number, and can start a search at once. searchTrips sends the search with
 * searchCallback, and requestDetails sends detail requests with serviceCallback; both callbacks
 * hand their results to MyApplication.AppComponents.handler as tasks. When the linphone service
 * was running at creation, a core listener is attached between onStart and onStop to clear the
 * imgEndCall highlight when a call ends.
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
import app.adapter.TripAdapter
import app.callbacks.ActivityTask
import app.callbacks.ClickDispatcher
import app.callbacks.ClickHandler2
import app.callbacks.MultiActionClickListener
import app.callbacks.SearchActionClickListener
import app.callbacks.ServiceActionClickListener
import app.config2.Endpoints
import app.core.HistoryResponseRunnable
import app.model.ServiceModel
import app.callbacks.ErrorDialogTask
import app.ui.StateChangeTask
import app.callbacks.ButtonClickListener2
import app.databinding.ServiceSearchBinding
import io.sentry.android.core.s_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R
import app.network.RequestBuilder
import app.network.RequestBuilder.RequestCallback
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import app.util.ServiceStarter
import app.view.ViewUtils

class ServiceListFragment : Fragment() {

    /**
     * Sent as fewDays with every search; starts at DEFAULT_FLAG, which is 0.
     */
    @JvmField var filterValue = DEFAULT_FLAG
    /**
     * Set only when arguments exist; a read with no arguments throws, because a lateinit property
     * is read before it is set.
     */
    lateinit var tellNumber: String
    @JvmField var adapter: TripAdapter? = null
    lateinit var binding: ServiceSearchBinding
    var core: Core? = null
    /**
     * Must hold the listed rows before a scroll comes to rest, because the scroll listener indexes
     * it by visible position.
     */
    lateinit var services: ArrayList<ServiceModel>
    /**
     * Picks which search parameter carries the input in searchTrips; 2 is the phone number, and
     * driver-support arguments switch it to 5.
     */
    var searchType: Int = 2
    /**
     * Both stay -1 until the first time scrolling comes to rest, then hold the visible range.
     */
    var firstVisible = -1
    var lastVisible = -1

    /**
     * Neither outcome touches views here; the error posts StateChangeTask(2, ...) and the success
     * posts the response objects with code 3.
     */
    private val searchCallback =
        object : RequestCallback() {
            override fun onError(
                activityTask: ActivityTask?,
                e: Exception?
            ) {
                MyApplication.AppComponents.handler.post(StateChangeTask(2, this@ServiceListFragment))
            }

            override fun onSuccess(
                activityTask: ActivityTask?,
                vararg objects: Any
            ) {
                MyApplication.AppComponents.handler.post(HistoryResponseRunnable(this@ServiceListFragment, objects, 3))
            }
        }

    /**
     * Public because requestDetails in the companion reaches it through its owner argument; a
     * failed detail request posts ErrorDialogTask(1).
     */
    val serviceCallback = object : RequestCallback() {
        override fun onError(activityTask: ActivityTask?, e: Exception?) {
            MyApplication.AppComponents.handler.post(ErrorDialogTask(1))
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(
            activityTask: ActivityTask?,
            vararg objects: Any
        ) {
            MyApplication.AppComponents.handler.post(s_2(2, objects, this@ServiceListFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The core is taken only if LinphoneService is running at creation; otherwise it stays
        // null, and both the caller fallback and the listener registration are skipped.
        if (ServiceStarter.isServiceRunning(MyApplication.AppComponents.appContext, LinphoneService::class.java)) {
            core = LinphoneService.getCore()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_service_search, container, false)
        binding = ServiceSearchBinding.bind(view)
        ViewUtils.setup(view)


        ViewUtils.applyTypeface(binding.root, MyApplication.AppComponents.typeface)

        binding.imgBack.setOnClickListener(ButtonClickListener2(2))
        val bundle = arguments
        if (bundle != null) {
            // A missing key gives null, and appending "" turns it into the text "null", which is
            // why the checks below compare against "null".
            tellNumber = bundle.getString("tellNumber") + ""
            Log.i("TAG", "checkBundle: $tellNumber")
            // Driver-support entry searches by driver mobile (type 5) and switches the field to a
            // numeric keyboard.
            if (bundle.getBoolean("isFromDriverSupport")) {
                searchType = 5
                binding.imgSearchType.setImageResource(R.drawable.ic_number_driver_white)
                binding.edtSearch.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // With no number in the arguments, the remote username of the active call is used when
            // there is one.
            if (tellNumber == "null") {
                if (core?.currentCall != null
                    && core!!.currentCall.remoteAddress.username != null
                ) {
                    tellNumber = core!!.currentCall.remoteAddress.username
                }
            }
            // Shows an empty field rather than the text "null".
            binding.edtSearch.setText(if (tellNumber == "null") "" else tellNumber)
            // Searches at once only for a real number; "0" is skipped as well. With the default
            // type 2, "12345" is sent as phoneNumber "012345".
            if (tellNumber != "null" && tellNumber != "0") {
                searchTrips(tellNumber)
            }
        } else {
            Log.i("TAG", "checkBundle: bundle is null")
        }
        val preferences = MyApplication.AppComponents.preferences
        // User type 1 locks every search control; any other value, including the default 0 when
        // the key is unset, enables them.
        if (preferences.sharedPreferences.getInt(preferences.userTypeKey, 0) == 1) {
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
        binding.imgClear.setOnLongClickListener(ClearLongClickListener(this))
        binding.llExtendedTime.setOnClickListener(ClickDispatcher(6, this))

        binding.imgSearchType.setOnClickListener(MultiActionClickListener(4, this))

        binding.btnCancel.setOnClickListener(ServiceActionClickListener(1, this))

        binding.imgSearch.setOnClickListener(SearchActionClickListener(4, this))

        // isFlagSet shows imgEndCall with the bg_pink_edge background; resource 0 removes it.
        if (MyApplication.AppComponents.preferences.isFlagSet) {
            binding.imgEndCall.setBackgroundResource(R.drawable.bg_pink_edge)
        } else {
            binding.imgEndCall.setBackgroundResource(0)
        }

        binding.imgEndCall.setOnClickListener(ClickHandler2(8, this))

        // once scrolling stops, request details for the visible services that have none yet
        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The recycler must use a LinearLayoutManager, since the nullable cast is
                    // force-unwrapped.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    firstVisible = layoutManager!!.findFirstVisibleItemPosition()
                    lastVisible = layoutManager.findLastVisibleItemPosition()

                    // The range includes both ends, and only rows whose details are not loaded are
                    // requested.
                    for (j in firstVisible..lastVisible) {
                        // A row whose detailsLoaded is still false is requested again each time
                        // scrolling comes to rest.
                        if (!services[j].detailsLoaded) {
                            // customerId goes into the second slot, which requestDetails calls
                            // stationCode.
                            requestDetails(
                                this@ServiceListFragment,
                                services[j].id,
                                services[j].customerId,
                                services[j].driverCode
                            )
                        }
                    }
                }
            }
        }

        binding.recycleTrip.addOnScrollListener(scrollListener)
        return binding.root
    }

    /**
     * Plain alias of searchTrips for callers.
     */
    fun search(input: String) = searchTrips(input)

    fun getServiceList() = services

    fun searchTrips(input: String) {
        // Switches vfTrip to child 1 before the request goes out.
        binding.vfTrip.setDisplayedChild(1)

        // Every parameter is sent as "0" unless searchType picks it, so a searchType outside 1 to
        // 6 sends all of them as "0".
        var number = "0"
        var name = "0"
        var stationCode = "0"
        var driverCode = "0"
        var driverMobile = "0"
        var address = "0"

        // 1 name, 2 phone number, 3 address, 4 station code, 5 driver mobile, 6 driver code
        when (searchType) {
            1 -> name = input
            // Adds a leading zero when the input lacks one: "912" becomes "0912", and "0912" stays
            // as it is.
            2 -> number = if (!input.startsWith("0")) "0$input" else input
            3 -> address = input
            4 -> stationCode = input
            5 -> driverMobile = input
            6 -> driverCode = input
        }

        val request: RequestBuilder = RequestBuilder
            .create(Endpoints.SEARCH_SERVICE)
        request.addParam("phoneNumber", number)
        request.addParam("name", name)
        request.addParam("driverCode", driverCode)
        request.addParam("stationCode", stationCode)
        request.addParam("address", address)
        request.addParam("driverMobile", driverMobile)
        request.addParam("fewDays", filterValue)
        request.setCallback(searchCallback)
        request.send()
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only while the fragment is started, so call state changes
        // update imgEndCall only between onStart and onStop.
        if (core != null) {
            core!!.addListener(coreListener)
        }
    }

    override fun onStop() {
        super.onStop()
        if (core != null) {
            core!!.removeListener(coreListener)
        }
    }

    val coreListener: CoreListenerStub = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            // Only the End state removes the imgEndCall highlight; every other state leaves it
            // unchanged.
            if (state == Call.State.End) {
                binding.imgEndCall.setBackgroundResource(0)
            }
        }
    }

    companion object {

        /**
         * JvmStatic entry point that forwards straight to requestDetails.
         */
        @JvmStatic
        fun showService(owner: ServiceListFragment, id: Int, customerId: Int, driverId: Int) =
            requestDetails(owner, id, customerId, driverId)

        /**
         * Adds id, stationCode and driverCode as values in that order to the SERVICE_DETAILS
         * request; the reply goes to the owner's serviceCallback.
         */
        fun requestDetails(
            owner: ServiceListFragment,
            id: Int,
            stationCode: Int,
            driverCode: Int
        ) {
            val request: RequestBuilder = RequestBuilder
                .create(Endpoints.SERVICE_DETAILS)
            request.addValue(id.toString())
            request.addValue(stationCode.toString())
            request.addValue(driverCode.toString())
            request.setCallback(owner.serviceCallback)
            request.execute()

        }

        /**
         * Default for filterValue, which is sent with every search as fewDays.
         */
        const val DEFAULT_FLAG = 0
    }
}
