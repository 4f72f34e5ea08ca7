/*
 * Lets an operator record the outcome of a complaint: it fetches complaint reasons from the
 * server, fills a spinner with them, and mirrors checkbox, radio and lock-time input into the
 * shared AppSession session. The same reset of eight session fields and six widgets runs in
 * onCreateView, onResume and onPause, so no choice survives the fragment leaving or returning to
 * the foreground. The reasons request is answered through callback, which posts either
 * ResponseRunnable3 or ServicePhoneStateRunnable to the application's handler. applyData and
 * initSpinner build the spinner adapter and a ServiceSelectionListener that writes the picked
 * reason's id back into the session.
 */
package complaint

import app.adapter.SpinnerAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.callbacks.ActivityTask
import app.callbacks.ResponseRunnable3
import app.callbacks.ServicePhoneStateRunnable
import app.config2.AppSession
import app.config2.Endpoints
import databinding.ComplaintResultBinding
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import app.model.ComplaintService
import app.network.RequestBuilder
import org.json.JSONArray
import org.json.JSONException
import app.push.ErrorReporter
import app.view.ViewUtils

class ComplaintResultFragment : Fragment() {

    /**
     * Assigned in onCreateView; the text watcher, the companion functions and the resets in
     * onResume and onPause all read it, so none may run before the view exists.
     */
    lateinit var binding: ComplaintResultBinding

    val TAG: String = ComplaintResultFragment::class.java.simpleName

    override fun onResume() {
        super.onResume()

        // Resets the session to neutral values: DEFAULT_STATE for the two ids, "0" for the lock
        // amount and false for every flag.
        AppSession.getInstance().getSession().serviceType = DEFAULT_STATE
        AppSession.getInstance().getSession().complaintReason = DEFAULT_STATE
        AppSession.getInstance().getSession().locked = false
        AppSession.getInstance().getSession().lockAmount = "0"
        AppSession.getInstance().getSession().cashFine = false
        AppSession.getInstance().getSession().voice = false
        AppSession.getInstance().getSession().outDriver = false
        AppSession.getInstance().getSession().unlockDriver = false
        // The listeners are already attached by now, so clearing a checked radio button or
        // unchecking a checked box also calls its listener.
        binding.rgBlameComplaint.clearCheck()
        binding.chbLockDriver.isChecked = false
        binding.chbUnlockDriver.isChecked = false
        binding.chbFined.isChecked = false
        binding.chbOutDriver.isChecked = false
        binding.chbLockCustomer.isChecked = false
    }

    override fun onPause() {
        super.onPause()

        // The same reset on pause keeps choices made on this screen from staying in AppSession
        // once another screen takes over.
        AppSession.getInstance().getSession().serviceType = DEFAULT_STATE
        AppSession.getInstance().getSession().complaintReason = DEFAULT_STATE
        AppSession.getInstance().getSession().locked = false
        AppSession.getInstance().getSession().lockAmount = "0"
        AppSession.getInstance().getSession().cashFine = false
        AppSession.getInstance().getSession().voice = false
        AppSession.getInstance().getSession().outDriver = false
        AppSession.getInstance().getSession().unlockDriver = false
        binding.rgBlameComplaint.clearCheck()
        binding.chbLockDriver.isChecked = false
        binding.chbUnlockDriver.isChecked = false
        binding.chbFined.isChecked = false
        binding.chbOutDriver.isChecked = false
        binding.chbLockCustomer.isChecked = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComplaintResultBinding.inflate(layoutInflater)

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ViewUtils.setupView(binding.root)

        // The request is sent before the widgets are reset, and its result arrives later through
        // callback. That property is already set, because property initializers run when the
        // fragment is constructed.
        val request = RequestBuilder.create(Endpoints.COMPLAINT_REASONS)
        request.callback = callback
        request.send()

        // The reason spinner, its container and the lock-time field all start disabled.
        binding.spComplaintType.isEnabled = false
        binding.llComplaintType.isEnabled = false
        binding.edtLockTime.isEnabled = false

        binding.edtLockTime.addTextChangedListener(textWatcher)

        AppSession.getInstance().getSession().serviceType = DEFAULT_STATE
        AppSession.getInstance().getSession().complaintReason = DEFAULT_STATE
        AppSession.getInstance().getSession().locked = false
        AppSession.getInstance().getSession().lockAmount = "0"
        AppSession.getInstance().getSession().cashFine = false
        AppSession.getInstance().getSession().voice = false
        AppSession.getInstance().getSession().outDriver = false
        AppSession.getInstance().getSession().unlockDriver = false
        binding.rgBlameComplaint.clearCheck()
        binding.chbLockDriver.isChecked = false
        binding.chbUnlockDriver.isChecked = false
        binding.chbFined.isChecked = false
        binding.chbOutDriver.isChecked = false
        binding.chbLockCustomer.isChecked = false
        // Listeners are attached only after the reset above, so that reset does not trigger them.
        binding.rgBlameComplaint.setOnCheckedChangeListener(BlameCheckedChangeListener())
        binding.chbLockDriver.setOnCheckedChangeListener(LockDriverCheckedChangeListener(this))
        binding.chbUnlockDriver.setOnCheckedChangeListener(UnlockDriverCheckedChangeListener(this))
        binding.chbFined.setOnCheckedChangeListener(FinedCheckedChangeListener(this))
        binding.chbOutDriver.setOnCheckedChangeListener(OutDriverCheckedChangeListener(this))
        binding.chbLockCustomer.setOnCheckedChangeListener(LockCustomerCheckedChangeListener(this))

        return binding.root
    }

    /**
     * Keeps lockAmount equal to the raw field text on every edit; clearing the field stores an
     * empty string rather than the reset value "0".
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            AppSession.getInstance().getSession().lockAmount = binding.edtLockTime.getText().toString()
        }

        override fun afterTextChanged(s: Editable) {
            AppSession.getInstance().getSession().lockAmount = binding.edtLockTime.getText().toString()
        }
    }

    /**
     * Both outcomes are posted to the application's handler instead of touching views directly
     * from the request callback.
     */
    val callback: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask?, e: Exception?) {
            val EVENT_MESSAGE_HIDE: Int = 2
            MyApplication.getHandler().post(ServicePhoneStateRunnable(EVENT_MESSAGE_HIDE))
        }

        override fun onSuccess(task: ActivityTask?, vararg objects: Any) {
            // The fragment is passed along with the response objects so the posted runnable can
            // reach its binding.
            MyApplication.getHandler().post(ResponseRunnable3(objects, this@ComplaintResultFragment))
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * Delegates straight to initSpinner.
         */
        fun applyData(m: ComplaintResultFragment, response: String?) = initSpinner(m, response)

        /**
         * Builds the spinner from a JSON array of objects with "id" and "description". Titles
         * start with a placeholder at index 0 and services do not, so the two lists are offset by
         * one. For [{"id":7,"description":"A"},{"id":9,"description":"B"}], titles are
         * [placeholder, A, B] and services hold ids 7 and 9. Spinner position 2 therefore maps to
         * services[1], which has id 9.
         */
        fun initSpinner(m: ComplaintResultFragment, response: String?) {
            var complaintServices = ArrayList<ComplaintService>()
            val complaintTitles = ArrayList<String?>()

            try {
                val JSONResponse = JSONArray(response)

                complaintTitles.add(0,"انتخاب نشده")
                for (i in 0 until JSONResponse.length()) {

                    val json = JSONResponse.getJSONObject(i)
                    val complaintService = ComplaintService()
                    complaintService.title = json.getString("description")
                    complaintService.id = json.getInt("id")
                    complaintServices.add(complaintService)
                    complaintTitles.add(json.getString("description"))
                }
                // Adapter and listener are installed only after the whole array parses, so a
                // JSONException on any element leaves the spinner without new data.
                m.binding.spComplaintType.adapter = SpinnerAdapter(MyApplication.getCurrentActivity(), complaintTitles);
                m.binding.spComplaintType.onItemSelectedListener = ServiceSelectionListener(complaintServices)
            } catch (e: JSONException) {
                e.printStackTrace()
                Sentry.captureException(e)
                ErrorReporter.reportError(e, m.TAG + " class, initSpinner method")
            }
        }
    }


}
