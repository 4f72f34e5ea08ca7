/*
 * Shows one pending trip record taken from the PendingMistakesModel passed to the constructor.
 * onCreateView inflates the layout and checks that each required child exists. It then bundles the
 * children into a TripBinding and fills the texts, and which sections are visible, from the
 * model's fields and its type. The network callbacks post their work to the application handler,
 * so dialogs and view changes run through that handler rather than on the caller's thread. Between
 * onResume and onPause, if the linphone service is running, a core listener shows an incoming-call
 * banner with a ripple animation and hides it once the call connects, ends, fails or is released.
 */
package app.mivonix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import app.adapter.ReCallRunnable
import app.ui.MessageDialog
import app.auth.ActionClickListener
import app.callbacks.ActivityTask
import app.callbacks.BackNavigationClickListener
import app.callbacks.ButtonClickListener2
import app.callbacks.ClickDispatcher
import app.callbacks.ClickHandler2
import app.callbacks.MultiActionClickListener
import app.callbacks.ServiceClickListener2
import app.callbacks.ViewClickHandler2
import app.core.DialogRunnable
import app.databinding.TripBinding
import app.model.PendingMistakesModel
import app.network.RequestBuilder
import app.tracking.KeyboardUtils
import app.util.DateUtils
import app.util.Formatter
import app.util.ServiceStarter
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ChildViewFinder
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout
import com.warkiz.widget.IndicatorSeekBar
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONException
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/**
 * callData is read only in onCreateView, and every field shown on screen comes from it.
 */
class PendingMivoNixFragment(@JvmField val callData: PendingMistakesModel) : Fragment() {
    /**
     * Assigned in onCreateView; both request callbacks and the core listener read it, so none of
     * them may run before the view exists.
     */
    lateinit var binding: TripBinding
    @JvmField
    var core: Core? = null
    /**
     * Holds the last call reported by coreListener; resetCallUi does not clear it, so it keeps
     * pointing at a call after that call ends.
     */
    var currentCall: Call? = null

    /**
     * Both outcomes are posted to the application handler instead of being handled in place; the
     * success payload os goes unchanged to ReCallRunnable together with this fragment.
     */
    val reCallListener: RequestBuilder.Callback = object : RequestBuilder.Callback {
        override fun onFailure(reCall: ActivityTask, e: Exception) {
            MyApplication.ActivityProvider.getHandler()
                .post(DialogRunnable(4, this@PendingMivoNixFragment))
        }

        override fun onSuccess(reCall: ActivityTask, vararg os: Any?) {
            MyApplication.ActivityProvider.getHandler()
                .post(ReCallRunnable(this@PendingMivoNixFragment, os, 1))
        }
    }

    /** The reply to cancelling the service: the server's message, and back to the list once it is cancelled. */
    @JvmField val cancelCallback: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask?, vararg os: Any?) {
            MyApplication.ActivityProvider.getHandler().post {
                // Puts the cancel flipper back on its first child before the reply is parsed, so
                // the flipper is reset even if parsing throws.
                binding.vfCancel.displayedChild = 0
                // os[0] is taken as the reply's JSON text; a reply lacking message or success
                // makes getString or getBoolean throw JSONException inside the posted block.
                val reply = JSONObject(os[0].toString())
                val dialog = MessageDialog()
                dialog.setMessage(reply.getString("message"))
                // Only a successful reply gives the button a Runnable that leaves the screen
                // through onBackPressed; otherwise null is passed and the button has no action of
                // its own.
                dialog.setPositiveButton(if (reply.getBoolean("success")) Runnable { requireActivity().onBackPressed() } else null, "باشه")
                dialog.show()
            }
        }

        override fun onFailure(reCall: ActivityTask?, e: Exception?) {
            // Handled the same way as a failure in reCallListener, with the same dialog code.
            MyApplication.ActivityProvider.getHandler().post(DialogRunnable(4, this@PendingMivoNixFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root must be a LinearLayout, because it
        // is cast to one for TripBinding below.
        val view: View =
            inflater.inflate(R.layout.fragment_pending_mistakes_deatils, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val btnOptions = requireChild(R.id.btnOptions) as Button
        val btnSaveResult = requireChild(R.id.btnSaveResult) as Button
        val firstDestTopic = requireChild(R.id.firstDestTopic) as TextView
        val imgAccept = requireChild(R.id.imgAccept) as RelativeLayout
        val imgBack = requireChild(R.id.imgBack) as ImageView
        val imgDanger1 = requireChild(R.id.imgDanger1) as ImageView
        val imgDanger2 = requireChild(R.id.imgDanger2) as ImageView
        val imgPause = requireChild(R.id.imgPause) as ImageView
        val imgPlay = requireChild(R.id.imgPlay) as ImageView
        val imgReject = requireChild(R.id.imgReject) as RelativeLayout
        val llActionBar = requireChild(R.id.llActionBar) as RelativeLayout
        val llCancel = requireChild(R.id.llCancel) as LinearLayout
        // Views that are checked here but not kept still go through requireChild, so the layout
        // must contain them or view creation throws.
        requireChild(R.id.llMissedCall) as LinearLayout
        val llMistakeReason = requireChild(R.id.llMistakeReason) as LinearLayout
        requireChild(R.id.llSaveResult) as LinearLayout
        requireChild(R.id.llSecondDest) as LinearLayout
        requireChild(R.id.llThirdDest) as LinearLayout
        val mRipplePulseLayout = requireChild(R.id.mRipplePulseLayout) as RipplePulseLayout
        val rlNewInComingCall = requireChild(R.id.rlNewInComingCall) as RelativeLayout
        val skbTimer = requireChild(R.id.skbTimer) as IndicatorSeekBar
        val txtCallerNum = requireChild(R.id.txtCallerNum) as TextView
        val txtDescription = requireChild(R.id.txtDescription) as TextView
        val txtFirstDestAddress = requireChild(R.id.txtFirstDestAddress) as TextView
        val txtFirstDestStation = requireChild(R.id.txtFirstDestStation) as TextView
        requireChild(R.id.txtMistakeReason) as TextView
        val txtMistakeType = requireChild(R.id.txtMistakeType) as TextView
        val txtOriginAddress = requireChild(R.id.txtOriginAddress) as TextView
        val txtOriginStation = requireChild(R.id.txtOriginStation) as TextView
        val txtPassengerName = requireChild(R.id.txtPassengerName) as TextView
        val txtPassengerPhone = requireChild(R.id.txtPassengerPhone) as TextView
        val txtPrice = requireChild(R.id.txtPrice) as TextView
        val txtSecondDestAddress = requireChild(R.id.txtSecondDestAddress) as TextView
        val txtSecondDestStation = requireChild(R.id.txtSecondDestStation) as TextView
        val txtServiceMethod = requireChild(R.id.txtServiceMethod) as TextView
        val txtThirdDestAddress = requireChild(R.id.txtThirdDestAddress) as TextView
        val txtThirdDestStation = requireChild(R.id.txtThirdDestStation) as TextView
        val txtTripDate = requireChild(R.id.txtTripDate) as TextView
        val txtUserCode = requireChild(R.id.txtUserCode) as TextView
        requireChild(R.id.txtUserCodeDestination) as TextView
        requireChild(R.id.txtUserCodeOrigin) as TextView
        val vfCancel = requireChild(R.id.vfCancel) as ViewFlipper
        val vfMissedCall = requireChild(R.id.vfMissedCall) as ViewFlipper
        val vfPlayPause = requireChild(R.id.vfPlayPause) as ViewFlipper
        requireChild(R.id.vfSaveResult) as ViewFlipper
        val vfVoiceStatus = requireChild(R.id.vfVoiceStatus) as ViewFlipper

        // The argument order must match TripBinding's constructor; the views that were only
        // checked are left out.
        binding = TripBinding(
            view as LinearLayout,
            btnOptions,
            btnSaveResult,
            firstDestTopic,
            imgAccept,
            imgBack,
            imgDanger1,
            imgDanger2,
            imgPause,
            imgPlay,
            imgReject,
            llActionBar,
            llCancel,
            llMistakeReason,
            mRipplePulseLayout,
            rlNewInComingCall,
            skbTimer,
            txtCallerNum,
            txtDescription,
            txtFirstDestAddress,
            txtFirstDestStation,
            txtMistakeType,
            txtOriginAddress,
            txtOriginStation,
            txtPassengerName,
            txtPassengerPhone,
            txtPrice,
            txtSecondDestAddress,
            txtSecondDestStation,
            txtServiceMethod,
            txtThirdDestAddress,
            txtThirdDestStation,
            txtTripDate,
            txtUserCode,
            vfCancel,
            vfMissedCall,
            vfPlayPause,
            vfVoiceStatus
        )

        // The typeface is set from the root, so it covers the whole inflated tree.
        app.view.ViewUtils.setTypeface(binding.root, MyApplication.ActivityProvider.getTypeface())

        run {
            // saveDate is turned into text and parsed twice, once for the date and once for the
            // time; after digit formatting they are joined with three spaces, so date D and time T
            // show as "D   T".
            val strDateShow: String? =
                DateUtils.formatDate(DateUtils.parse(callData.saveDate.toString() + "", null))
            val strTimeShow: String? =
                DateUtils.formatTime(DateUtils.parse(callData.saveDate.toString() + "", null))
            binding.txtTripDate.setText(
                "" + Formatter.formatDigits(strDateShow) + "   " + Formatter.formatDigits(strTimeShow)
            )
        }


        binding.txtPassengerName.setText(callData.customerName)
        binding.txtPassengerPhone.setText(Formatter.formatDigits(callData.mobile))

        binding.txtOriginAddress.setText(callData.originAddress)
        binding.txtOriginStation.setText(Formatter.formatDigits(callData.originStationCode.toString()))

        // The destinations arrive as JSON text; entries are shown by index up to three, and any
        // later entries are looped over but not displayed.
        val destinationInfoJsonArray: String = callData.destinationJArr.toString()
        try {
            val destinationsJsonArr = JSONArray(destinationInfoJsonArray)
            for (i in 0 until destinationsJsonArr.length()) {
                val objectInfo = destinationsJsonArr.getJSONObject(i)
                // With two entries, index 0 fills the first row, and index 1 relabels the first
                // row's heading as destination 1 and shows the second row; the third row keeps the
                // visibility the layout gave it.
                when (i) {
                    0 -> {
                        binding.txtFirstDestAddress.setText(objectInfo.getString("address"))
                        binding.txtFirstDestStation.setText(Formatter.formatDigits(objectInfo.getString("stationCode")))
                    }

                    1 -> {
                        // The first heading is renumbered only when a second destination exists,
                        // so a single destination keeps the layout's label.
                        binding.firstDestTopic.setText("مقصد ۱:")
                        binding.txtSecondDestAddress.setText(objectInfo.getString("address"))
                        binding.txtSecondDestStation.setText(Formatter.formatDigits(objectInfo.getString("stationCode")))
                        binding.txtSecondDestAddress.visibility = View.VISIBLE
                        binding.txtSecondDestStation.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.txtThirdDestAddress.setText(objectInfo.getString("address"))
                        binding.txtThirdDestStation.setText(Formatter.formatDigits(objectInfo.getString("stationCode")))
                        binding.txtThirdDestAddress.visibility = View.VISIBLE
                        binding.txtThirdDestStation.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: JSONException) {
            // Rows filled before a malformed array or an entry missing address or stationCode are
            // kept; the error is printed and sent to Sentry, and view creation continues.
            e.printStackTrace()
            io.sentry.Sentry.captureException(e)
        }

        binding.txtDescription.setText(callData.description)
        binding.txtPrice.setText(Formatter.formatDigits(Formatter.formatPrice(callData.price)))
        binding.txtUserCode.setText(Formatter.formatDigits(callData.userTripRegisterId.toString()))
        // inputServiceType 1 selects the internet label; every other value, 0 included, selects
        // the phone label.
        val serviceType: String = if (callData.inputServiceType == 1) "اینترنتی" else "تلفنی"
        binding.txtServiceMethod.setText(serviceType)

        val type: Int = callData.type
        // type 0 shows the mistake reason and the missed-call flipper and hides cancel; 1 shows
        // only cancel; 2 shows cancel plus both danger icons. Any other value changes none of
        // these views and leaves the mistake-type text as the layout set it.
        when (type) {
            0 -> {
                binding.vfCancel.visibility = View.GONE
                binding.imgDanger1.visibility = View.GONE
                binding.imgDanger2.visibility = View.GONE
                binding.txtMistakeType.text = "خطا"
                binding.llMistakeReason.visibility = View.VISIBLE
                binding.vfMissedCall.visibility = View.VISIBLE
            }

            1 -> {
                binding.vfCancel.visibility = View.VISIBLE
                binding.imgDanger1.visibility = View.GONE
                binding.imgDanger2.visibility = View.GONE
                binding.txtMistakeType.text = "درخواست کنسلی"
                binding.llMistakeReason.visibility = View.GONE
                binding.vfMissedCall.visibility = View.GONE
            }

            2 -> {
                binding.vfCancel.visibility = View.VISIBLE
                binding.imgDanger1.visibility = View.VISIBLE
                binding.imgDanger2.visibility = View.VISIBLE
                binding.txtMistakeType.text = "امنیت سفر"
                binding.llMistakeReason.visibility = View.GONE
                binding.vfMissedCall.visibility = View.GONE
            }
        }

        // Each listener gets a numeric code and, for most of them, this fragment; the listener
        // classes decide what each code does.
        binding.llCancel.setOnClickListener(ActionClickListener(1, this))
        binding.btnSaveResult.setOnClickListener(ViewClickHandler2(5, this))
        binding.imgPlay.setOnClickListener(ClickDispatcher(5, this))
        binding.btnOptions.setOnClickListener(MultiActionClickListener(3, this))
        binding.imgPause.setOnClickListener(ServiceClickListener2(1))
        binding.imgBack.setOnClickListener(BackNavigationClickListener(1))
        binding.imgAccept.setOnClickListener(ClickHandler2(6, this))
        binding.imgReject.setOnClickListener(ButtonClickListener2(1))

        return binding.root
    }

    /**
     * Removes the listener that onResume() registers, so later call events no longer touch this
     * fragment's binding. Nulling core makes the next onResume() fetch it again.
     */
    override fun onPause() {
        super.onPause()

        KeyboardUtils.hideKeyboard()
        // Clears the shared calling flag on every pause, whether or not a call was in progress.
        MyApplication.ActivityProvider.getCallState().setCalling(false)
        if (core != null) {
            core!!.removeListener(coreListener)
        }
        core = null
    }

    override fun onResume() {
        super.onResume()

        // The listener is added only when the service is running and returns a core; otherwise
        // core stays null and no call events reach this fragment until a later resume finds one.
        if (ServiceStarter.isServiceRunning(
                MyApplication.ActivityProvider.getContext(),
                LinphoneService::class.java
            )
        ) {
            core = LinphoneService.getCore()

            if (core != null) {

                // Paired with removeListener in onPause, which reads the same coreListener
                // instance, so that exact object is removed.
                core!!.addListener(coreListener)
            }
        }
    }

    /**
     * Added in onResume() only after a non-null core is found and removed in onPause(), so core is set whenever
     * this listener fires.
     */
    val coreListener: CoreListenerStub = object : CoreListenerStub() {
        override fun onCallStateChanged(
            core: Core, call: Call, state: Call.State, message: String
        ) {
            // Set from the callback's call for every state; IncomingReceived shows its caller
            // number, not that of the core's current call.
            currentCall = call
            when (state) {
                // Starts the ripple, shows the remote address's username as the caller number, and
                // swaps the action bar for the incoming-call banner.
                Call.State.IncomingReceived -> {

                    binding.mRipplePulseLayout.startRippleAnimation()
                    // currentCall was assigned from call just above, so the non-null assertion
                    // cannot fail here.
                    val mInvitedAddress = currentCall!!.remoteAddress

                    binding.txtCallerNum.setText(mInvitedAddress.username)
                    binding.rlNewInComingCall.visibility = View.VISIBLE
                    binding.llActionBar.visibility = View.GONE
                }

                // Connected shares a branch with the ending states: once a call is answered the
                // banner is hidden the same way as after end, error or release, and every other
                // state leaves the UI unchanged.
                Call.State.End, Call.State.Error, Call.State.Released, Call.State.Connected -> {
                    resetCallUi()
                }

                else -> {}
            }
        }

    }

    /**
     * Undoes what IncomingReceived shows by stopping the ripple, hiding the banner and restoring
     * the action bar; onAcceptFailed calls it too.
     */
    fun resetCallUi() {

        binding.mRipplePulseLayout.stopRippleAnimation()

        binding.rlNewInComingCall.visibility = View.GONE
        binding.llActionBar.visibility = View.VISIBLE
    }

    /** Accepting the incoming call failed: the banner goes and the action bar returns. */
    fun onAcceptFailed() = resetCallUi()

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
