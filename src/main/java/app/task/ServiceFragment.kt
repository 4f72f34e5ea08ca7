package app.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.ActionClickListener
import app.callbacks.ActionClickListener2
import app.callbacks.ActivityTask
import app.callbacks.ButtonClickListener
import app.callbacks.ClickHandler2
import app.callbacks.DialogClickListener2
import app.callbacks.SearchActionClickListener
import app.callbacks.ServiceClickListener
import app.callbacks.ViewClickListener
import app.callbacks.DialogActionClickListener
import app.callbacks.DialogClickHandler
import app.callbacks.DialogClickListener
import app.callbacks.MultiActionClickListener2
import app.callbacks.MultiClickListener
import app.callbacks.ResponseRunnable
import app.callbacks.UiResetTask
import app.config2.Endpoints
import app.core.ServerResponseRunnable
import app.dao.AddressTable
import app.databinding.ExpenseBinding
import app.model.ServiceModel
import app.navigation.Dispatcher
import app.network.RequestBuilder
import app.servicedetail.ServiceDetailFragment2
import io.sentry.android.core.f_2
import org.json.JSONObject
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.dataBase.MyDB

/**
 * The area-assignment ("تعیین محدوده") screen: the trips of the queue are kept in the determination and
 * address tables, and the operator gives each address of the current trip its station.
 */
class ServiceFragment : Fragment() {

    lateinit var binding: ExpenseBinding

    @JvmField val database: MyDB = MyApplication.database

    /** The address the typed station is saved for. */
    @JvmField var selectedAddress: AddressTable? = null

    /** Armed by a first tap on the station submit, cleared 300 ms later (MultiClickListener, DispatchRunnable). */
    @JvmField var ready = false

    /** Armed by a first tap on the description, cleared 1500 ms later (ClickHandler2, app.ui.ViewStateTask). */
    @JvmField var busy = false

    /** Set while the queue list is requested and the refresh icon turns. */
    @JvmField var isLoading = false

    /** Empties both tables before the next queue list is stored (ResponseHandler). */
    @JvmField var clearBeforeSync = false

    /** The reply to the queue list (TRIP_ENDPOINT), asked for all or with the rejected trip. */
    @JvmField val callback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask, vararg output: Any?) {
            MyApplication.handler.post(ResponseHandler(this@ServiceFragment, output, 0))
        }

        override fun onFailure(reCall: ActivityTask, e: Exception) {
            MyApplication.handler.post(UiResetTask(4, this@ServiceFragment))
        }
    }

    /** The reply to the stations of a trip (UPDATE_ADDRESSES). */
    @JvmField val requestCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask, vararg output: Any?) {
            MyApplication.handler.post(ServerResponseRunnable(this@ServiceFragment, output, 1))
        }

        override fun onFailure(reCall: ActivityTask, e: Exception) {
            MyApplication.handler.post(UiResetTask(4, this@ServiceFragment))
        }
    }

    /** The reply to the current trip's details (TRIP_DETAILS): the trip's details screen opens with it. */
    @JvmField val tripDetailsCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask, vararg output: Any?) {
            MyApplication.handler.post { showDetails(output[0].toString()) }
        }

        override fun onFailure(reCall: ActivityTask, e: Exception) {
            MyApplication.handler.post(UiResetTask(4, this@ServiceFragment))
        }
    }

    /** The reply to entering or leaving the queue. */
    private val statusCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask, vararg output: Any?) {
            MyApplication.handler.post(ResponseRunnable(output, this@ServiceFragment, 2))
        }

        override fun onFailure(reCall: ActivityTask, e: Exception) {
            MyApplication.handler.post(BackPressHandler(0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExpenseBinding.inflate(inflater, container, false)
        ViewUtils.applyStyle(binding.root)
        binding.imgRefresh.setOnClickListener(MultiActionClickListener2(4, this))
        binding.btnSubmit.setOnClickListener(MultiClickListener(4, this))
        binding.btnEditAddress.setOnClickListener(DialogClickHandler(3, this))
        binding.btnEnterQueue.setOnClickListener(DialogClickListener(2, this))
        binding.btnExitQueue.setOnClickListener(ActionClickListener2(4, this))
        binding.btnReject.setOnClickListener(ButtonClickListener(3, this))
        binding.imgPlay.setOnClickListener(ActionClickListener(4, this))
        binding.btnMistake.setOnClickListener(SearchActionClickListener(3, this))
        binding.btnDetails.setOnClickListener(ViewClickListener(2, this))
        binding.descriptionText.setOnClickListener(ClickHandler2(5, this))
        binding.imgSearch.setOnClickListener(DialogClickListener2(4, this))
        binding.imgClear.setOnClickListener(ServiceClickListener(4, this))
        binding.keys.forEachIndexed { index, key -> key.setOnClickListener(KeypadClickListener(index, this)) }
        binding.root.isFocusableInTouchMode = true
        binding.root.setOnKeyListener(BackKeyListener(this))
        refreshList()
        val preferences = MyApplication.preferences
        setServiceStatus(preferences.sharedPreferences.getBoolean(preferences.serviceStatusKey, false))
        return binding.root
    }

    /** Asks the server for the queue list. */
    fun refresh() {
        val request = RequestBuilder.create(Endpoints.TRIP_ENDPOINT)
        request.callback = callback
        request.send()
    }

    /** Shows the stored trips: how many addresses wait, and the first address of the current trip without a station. */
    fun refreshList() {
        val determinations = database.determinationDao()
        selectedAddress = if (determinations.getDeterminationCount() == 0) null
        else database.addressDao().getAddressesByServiceId(determinations.getLatestDetermination().serviceId)
            .firstOrNull { it.station.isEmpty() || it.station == "0" }
        binding.txtCount.text = database.addressDao().getAddressCount().toString()
        binding.txtMessage.text = selectedAddress?.address ?: "آدرسی موجود نیست"
    }

    /** Opens the details screen of the trip in a TRIP_DETAILS reply, or shows the server's refusal. */
    fun showDetails(reply: String) {
        val json = JSONObject(reply)
        if (!json.getBoolean("success")) {
            MyApplication.ActivityProvider.showMessage(0, json.getString("message"))
            return
        }
        val model = ServiceModel()
        model.serviceId = json.getJSONObject("data").getInt("serviceId")
        f_2.fillRows(listOf(model), json.getJSONObject("data"))
        Dispatcher.create(requireActivity(), ServiceDetailFragment2(model)).show()
    }

    /** Enters ("1") or leaves ("0") the queue. */
    fun requestServices(status: String) {
        val request = RequestBuilder.create(if (status == "0") Endpoints.JSON_REQUEST else Endpoints.SERVICE_REQUEST)
        request.callback = statusCallback
        request.send()
    }

    /** In the queue the list is asked for; out of it there is nothing to wait for. */
    fun setServiceStatus(status: Boolean) {
        if (status) refresh()
    }

    fun appendDigit(digit: String) {
        binding.amountText.append(digit)
    }

    fun goBack() {
        requireActivity().onBackPressed()
    }

    /** Reports a mistake for the current trip's call. */
    fun reportError() {
        DialogActionClickListener(3, this).onClick(binding.root)
    }
}
