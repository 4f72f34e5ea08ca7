package complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ResultRunnable
import app.callbacks.ClickDispatcher
import app.callbacks.MultiActionClickListener
import app.callbacks.ActivityTask
import app.callbacks.UiResetTask
import app.config2.AppSession
import app.config2.Endpoints
import app.databinding.ComplaintBinding
import app.model.ActionCache
import app.model.ComplaintModel
import app.navigation.Dispatcher
import app.network.RequestBuilder
import app.ui.ResponseRunnable
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import org.json.JSONObject

/**
 * Works one complaint (complaintDetailsModel, set before this screen opens) through its steps: the details page
 * and the result form, one page of the pager per step. A status request (complaintPath) moves it on; the
 * last step saves the result form.
 */
class ComplaintFragment : Fragment() {

    companion object {
        lateinit var complaintDetailsModel: ActionCache
        const val TAG = "ComplaintFragment"
        const val DEFAULT_VALUE = 0
        fun getInstance() = this

        /** Opens a complaint under review at the step it has reached: its details from status 2 on, then its result. */
        @JvmStatic
        fun open(complaint: ComplaintModel) {
            complaintDetailsModel = ActionCache()
            complaintDetailsModel.itemId = complaint.complaintId
            complaintDetailsModel.serviceId = complaint.serviceId
            complaintDetailsModel.complaintType = complaint.complaintType
            complaintDetailsModel.typeId = maxOf(complaint.status, 2)
            Dispatcher.createCall(MyApplication.ActivityProvider.getServiceLocator(), ComplaintFragment()).commit()
        }
    }

    lateinit var binding: ComplaintBinding
    private lateinit var viewPager: ViewPager2
    @JvmField var currentStep = 0
    /** The status the last status request asked for. */
    @JvmField var selectedStatus = 0
    /** The complaint's current status. */
    @JvmField var mode = 0

    /** Reply to a status request (app.ui.ResponseRunnable kind 3). */
    @JvmField val callback: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask?, vararg output: Any?) {
            MyApplication.handler.post {
                // The first reply also carries the complaint's trip: the pages are made once it is known.
                if (viewPager.adapter == null) showDetails(output[0].toString())
                ResponseRunnable(this@ComplaintFragment, output, 3).run()
            }
        }

        override fun onFailure(reCall: ActivityTask?, e: Exception?) {
            MyApplication.handler.post(UiResetTask(5, this@ComplaintFragment))
        }
    }

    private val saveCallback: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask?, vararg output: Any?) {
            MyApplication.handler.post(ResultRunnable(2, output, this@ComplaintFragment))
        }

        override fun onFailure(reCall: ActivityTask?, e: Exception?) {
            MyApplication.handler.post(UiResetTask(5, this@ComplaintFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComplaintBinding.inflate(inflater, container, false)
        viewPager = ViewPager2(requireContext())
        viewPager.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        viewPager.isUserInputEnabled = false
        binding.root.addView(viewPager, 0)
        binding.btnNextStep.setOnClickListener(MultiActionClickListener(2, this))
        binding.btnSaveResult.setOnClickListener(ClickDispatcher(3, this))
        ViewUtils.applyFont(binding.root)
        // The step the complaint is opened at is asked for first; its reply moves the pager to it.
        currentStep = complaintDetailsModel.typeId - 1
        sendStatus()
        return binding.root
    }

    private fun showDetails(reply: String) {
        val json = JSONObject(reply)
        if (!json.getBoolean("success")) return
        val data = json.getJSONObject("data")
        complaintDetailsModel.serviceDate = data.getString("serviceSaveDate")
        complaintDetailsModel.serviceMethod = data.getInt("serviceInputServiceType")
        complaintDetailsModel.origin = data.getString("sourceAddress")
        complaintDetailsModel.price = data.getString("servicePrice")
        complaintDetailsModel.phoneNumber = data.getString("customerPhoneNumber")
        complaintDetailsModel.customerMobileNumber = data.getString("customerMobile")
        complaintDetailsModel.recordPath = data.getString("voipLink")
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) ComplaintDetailsFragment() else ComplaintResultFragment()
        }
    }

    fun getViewPager(): ViewPager2 = viewPager

    /** The complaint reached [status]: its page shows (details from 2, result from 3); the next request asks for the step after it. */
    fun setStatus(status: Int) {
        mode = status
        complaintDetailsModel.typeId = status + 1
        viewPager.setCurrentItem(status - 2, false)
    }

    /** Asks for the complaint's next step (typeId); sent again on retry. */
    fun sendStatus() {
        binding.vfLoader.displayedChild = 1
        selectedStatus = complaintDetailsModel.typeId
        val request = RequestBuilder.create(Endpoints.complaintPath)
        request.addParam(complaintDetailsModel.serviceId.toString())
        request.addParam(complaintDetailsModel.itemId.toString())
        request.addParam(complaintDetailsModel.typeId.toString())
        request.callback = callback
        request.send()
    }

    /** Saves the result form (AppSession) as the complaint's last step; ResultRunnable(2) shows the reply. */
    fun refreshData() {
        binding.viewFlipper.displayedChild = 1
        val session = AppSession.getInstance().getSession()
        val request = RequestBuilder.create(Endpoints.complaintPath)
        request.addParam(complaintDetailsModel.serviceId.toString())
        request.addParam(complaintDetailsModel.itemId.toString())
        request.addParam("4")
        request.addParam("culprit", session.serviceType)
        request.addParam("lockReasonId", session.complaintReason)
        request.addParam("lockDriver", session.locked)
        request.addParam("lockDays", session.lockAmount)
        request.addParam("cashFine", session.cashFine)
        request.addParam("lockCustomer", session.voice)
        request.addParam("outDriver", session.outDriver)
        request.addParam("unlockDriver", session.unlockDriver)
        request.callback = saveCallback
        request.send()
    }

    fun refresh() = refreshData()

    /** The next step, confirmed (core.ActionRunnable after MultiActionClickListener(2)). */
    fun reloadData() = sendStatus()
}
