/*
 * Shows a code-entry screen for a phone number taken from the fragment arguments, and drives a
 * resend countdown whose deadline is kept in shared preferences, so a recreated view resumes the
 * same window. onCreateView binds every needed view by hand, sets up the timer and hands clicks
 * and the pin's editor action to helper objects. verifyCode posts the phone number and entered
 * code to the verify endpoint, and both request callbacks post their outcome to the application
 * handler. The host context must implement VerifiedListener, and code must be assigned before
 * verifyCode runs.
 */
package app.auth

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import com.chaos.view.PinView
import app.auth.ActionClickListener
import app.callbacks.UiResetTask
import app.callbacks.ClickDispatcher
import app.callbacks.ActivityTask
import app.callbacks.ViewClickHandler2
import app.callbacks.VoidActionRunnable
import app.config2.Endpoints
import databinding.HireDialog
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import java.util.Calendar
import app.network.RequestBuilder
import tasks.ResultRunnable
import app.view.ViewUtils
import app.task.ResponseHandler
import androidx.viewbinding.ViewBindings
import app.task.ResponseRunnable

class VerificationFragment : Fragment() {

    /**
     * Assigned in onCreateView; ResendTimer writes through it on every tick, so touching it before
     * the view exists throws.
     */
    lateinit var binding: HireDialog
    /**
     * Set only when arguments are present; without them verifyCode fails on the uninitialized
     * lateinit.
     */
    lateinit var phoneNumber: String
    lateinit var code: String
    /**
     * Holds the running ResendTimer so onDestroyView can cancel it.
     */
    lateinit var countDownTimer: CountDownTimer
    lateinit var listener: VerifiedListener

    interface VerifiedListener {
        fun onVerified()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement VerifiedListener.
        listener = context as VerifiedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_check_verification, null, false)
        // Id of the required child view that is looked up next
        var missingId = R.id.btnLogin
        // Yields null at the first child that is missing, with missingId still naming it;
        // imgProfile and llHeaderIcons are only checked for presence, not kept.
        val bound = run {
            val btnLogin = ViewBindings.findChildViewById<View>(view, R.id.btnLogin) as Button? ?: return@run null
            missingId = R.id.cbRules
            val cbRules = ViewBindings.findChildViewById<View>(view, R.id.cbRules) as CheckBox? ?: return@run null
            missingId = R.id.imgProfile
            ViewBindings.findChildViewById<View>(view, R.id.imgProfile) as ImageView? ?: return@run null
            missingId = R.id.llChangeNumber
            val llChangeNumber = ViewBindings.findChildViewById<View>(view, R.id.llChangeNumber) as LinearLayout? ?: return@run null
            missingId = R.id.llHeaderIcons
            ViewBindings.findChildViewById<View>(view, R.id.llHeaderIcons) as LinearLayout? ?: return@run null
            missingId = R.id.llResendCode
            val llResendCode = ViewBindings.findChildViewById<View>(view, R.id.llResendCode) as LinearLayout? ?: return@run null
            missingId = R.id.llRules
            val llRules = ViewBindings.findChildViewById<View>(view, R.id.llRules) as LinearLayout? ?: return@run null
            missingId = R.id.pin
            val pin = ViewBindings.findChildViewById<View>(view, R.id.pin) as PinView? ?: return@run null
            missingId = R.id.txtPhoneNumber
            val txtPhoneNumber = ViewBindings.findChildViewById<View>(view, R.id.txtPhoneNumber) as TextView? ?: return@run null
            missingId = R.id.txtResendCode
            val txtResendCode = ViewBindings.findChildViewById<View>(view, R.id.txtResendCode) as TextView? ?: return@run null
            missingId = R.id.txtRules
            val txtRules = ViewBindings.findChildViewById<View>(view, R.id.txtRules) as TextView? ?: return@run null
            missingId = R.id.vfEnter
            val vfEnter = ViewBindings.findChildViewById<View>(view, R.id.vfEnter) as ViewFlipper? ?: return@run null
            missingId = R.id.vfTime
            val vfTime = ViewBindings.findChildViewById<View>(view, R.id.vfTime) as ViewFlipper? ?: return@run null
            // The layout root must be a LinearLayout, or this cast throws.
            HireDialog(
                view as LinearLayout, btnLogin, cbRules, llChangeNumber, llResendCode, llRules,
                pin, txtPhoneNumber, txtResendCode, txtRules, vfEnter, vfTime
            )
        }
        if (bound == null) {
            val resourceName = view.resources.getResourceName(missingId)
            // A missing view stops creation with its resource name in the message, instead of
            // failing later on a null field.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = bound

        ViewUtils.setupUI(binding.root)

        // The or keeps the existing paint flags and only adds underlining.
        binding.txtRules.paintFlags = binding.txtRules.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val bundle = arguments
        if (bundle != null) {
            // The !! throws if the arguments carry no mobileNumber string.
            phoneNumber = bundle.getString("mobileNumber")!!
            binding.txtPhoneNumber.text = phoneNumber
        }

        // Start a new resend window once the stored one has passed
        val preferences = MyApplication.preferences()
        // The 60000 default is an epoch time long past, so with no stored deadline a new window
        // always starts. The new deadline is now plus the stored repetition seconds: with 120
        // seconds stored at time T it becomes T + 120000.
        if (preferences.sharedPreferences.getLong(preferences.resendTimeKey, 60000L) < Calendar.getInstance().timeInMillis) {
            val editorPreferences = MyApplication.preferences()
            val now = Calendar.getInstance().timeInMillis
            val secondsPreferences = MyApplication.preferences()
            val resendTime = now + secondsPreferences.sharedPreferences.getInt(secondsPreferences.repetitionTimeKey, 0) * 1000
            val editor = editorPreferences.editor
            editor.putLong(editorPreferences.resendTimeKey, resendTime)
            // commit writes the new deadline synchronously before the timer is built from it.
            editor.commit()
        }


        val preferences1 = MyApplication.preferences()
        // Milliseconds left in the window: a deadline of T + 120000 read at T + 5000 gives 115000,
        // so the first tick shows 115. If the deadline has already passed, CountDownTimer calls
        // onFinish straight away and the resend view shows at once.
        val time = preferences1.sharedPreferences.getLong(preferences1.resendTimeKey, 60000L) - Calendar.getInstance().timeInMillis
        countDownTimer = ResendTimer(time, this).start()

        // Each listener gets this fragment so it can call back into it.
        binding.llResendCode.setOnClickListener(ActionClickListener(0, this))
        binding.llChangeNumber.setOnClickListener(ViewClickHandler2(4, this))
        binding.btnLogin.setOnClickListener(ClickDispatcher(4, this))
        binding.llRules.setOnClickListener(OpenUrlClickListener())

        binding.pin.setOnEditorActionListener(PhoneEditorActionListener(this))

        return binding.root
    }

    override fun onDestroyView() {
        // Stops the ticks before the view goes away, since each tick writes into the binding.
        countDownTimer.cancel()
        super.onDestroyView()
    }





    fun verifyCode() {
        // Switches the enter flipper to child 1 for as long as the request is in flight.
        binding.vfEnter.displayedChild = 1

        val requestBuilder = RequestBuilder.create(Endpoints.VERIFY_CODE)
        requestBuilder.addParam("phoneNumber", phoneNumber)
        requestBuilder.addParam("scope", "operator")
        requestBuilder.addParam("code", code)
        requestBuilder.addParam("domain", MyApplication.appContext().packageName)
        // The callback has to be set before execute so the reply reaches this fragment.
        requestBuilder.callback = requestCallback
        requestBuilder.execute()
    }

    fun submitCode() = verifyCode()

    /**
     * Does no UI work on the request's callback thread; the success case posts a ResponseHandler
     * with the response values and the fragment, and the failure case posts a UiResetTask.
     */
    val requestCallback: RequestBuilder.RequestCallback =
        object : RequestBuilder.RequestCallback() {
            override fun onSuccess(reCall: ActivityTask, vararg response: Any?) {
                MyApplication.handler().post(ResponseHandler(this@VerificationFragment, response, 1))
            }

            override fun onFailure(reCall: ActivityTask, e: Exception) {
                MyApplication.handler().post(UiResetTask(6, this@VerificationFragment))
            }
        }

    /**
     * JvmField exposes the callback as a plain field to Java code.
     */
    @JvmField
    val resendCallback: RequestBuilder.RequestCallback =
        object : RequestBuilder.RequestCallback() {
            override fun onSuccess(reCall: ActivityTask, vararg response: Any?) {
                MyApplication.handler().post(ResultRunnable(1, response))
            }

            override fun onFailure(reCall: ActivityTask, e: Exception) {
                MyApplication.handler().post(VoidActionRunnable(4))
            }
        }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
