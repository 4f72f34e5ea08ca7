/*
 * A support screen that shows its content as tabs in a ViewPager2 tied to a TabLayout, and shows
 * or hides an incoming-call panel as a linphone Core reports call states. Server requests are
 * built with RequestBuilder, and each callback object posts a runnable to the application's main
 * handler, so the follow-up work runs on the handler that owns the views and then reaches this
 * activity's public methods. Two broadcast receivers are registered in onStart and removed in
 * onStop; each stores a mistake count and rebuilds the tab mediator so that the tabs are
 * configured again. Queue entry goes through requestPermissions, which checks overlay, microphone
 * and phone-state permission in turn before it asks for confirmation.
 */
package ir.cybevik.operator.activity

import app.adapter.TabsPagerAdapter
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.callbacks.ActionClickListener
import app.callbacks.ActivityTask
import app.callbacks.ActivityUiRunner
import app.callbacks.AddressResponseRunnable
import app.callbacks.BackClickListener
import app.callbacks.DialogActionClickListener
import app.callbacks.EmptyActionRunnable
import app.callbacks.MultiClickListener
import callbacks.NewMistakeTabStrategy
import app.callbacks.NoOpRunnable2
import app.callbacks.NoopRunnable
import app.callbacks.PhoneStateBackRunnable
import callbacks.RejectClickListener
import app.callbacks.RunnableDispatcher
import app.callbacks.StoragePermissionRunnable
import app.callbacks.SupportClickListener
import app.callbacks.SupportResponseRunnable
import app.callbacks.TabCallbackHandler
import app.callbacks.TabProgressListener
import app.callbacks.TaskRunnable
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.config2.Endpoints
import databinding.SupportBinding
import app.ui.LoadingDialogHelper
import app.ui.MessageDialog
import app.ui.OverlayPermissionDialog
import app.mivonix.SecondTabFragment
import helpers.DialogFactory
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.network.RequestBuilder
import org.json.JSONObject
import org.linphone.core.Address
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import update.UpdateUtils
import startup.StartupChecker
import app.core.ActionRunnable
import io.sentry.android.core.c0_2
import app.tracking.KeyboardUtils
import app.view.ViewUtils

/**
 * The view binding is created in onCreate and used by the receivers and the core listener without
 * a check, so they must not fire before onCreate has assigned it.
 */
class SupportActivity : BaseActivity() {
    companion object {
        /**
         * Flag indicating whether the [SupportActivity] is currently in the foreground.
         * Updated in [onStart] and [onPause].
         */
        @JvmField
        var isForeground: Boolean = false
    }

    /**
     * Built by hand in onCreate from views found one by one; reading it before then throws, which
     * is why updateButtonColors checks isInitialized first.
     */
    lateinit var binding: SupportBinding
    lateinit var supportViewPagerAdapter: TabsPagerAdapter
    /**
     * Written only by NewMistakeReceiver; it falls back to 0 when the broadcast carries no
     * "newMistakeCount" extra.
     */
    var newMistakeCount = 0
    /**
     * Written only by pendingMistakeReceiver; it falls back to 0 when the broadcast has no
     * "pendingMistakeCount" extra.
     */
    var pendingMistakeCount = 0
    /**
     * Kept so that the current mediator can be detached before a replacement is attached, which
     * leaves one mediator driving the tab layout at a time.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * onDestroy removes coreListener from this core and drops the reference, so the listener no
     * longer writes into the views of a destroyed activity.
     */
    @JvmField
    var linphoneCore: Core? = null
    /**
     * Replaced on every call state change that coreListener receives, so after a call ends it
     * still holds that ended call.
     */
    @JvmField
    var call: Call? = null


    /**
     * The callback of requestSipNumber; a success and an error are both posted to the main handler
     * rather than handled in place.
     */
    private val sipCallback = object : RequestBuilder.RequestCallback() {

        override fun onError(task: ActivityTask?, e: Exception?) {
            MyApplication.activityProvider.mainHandler.post(EmptyActionRunnable(1))
        }

        override fun onResponse(task: ActivityTask?, vararg result: Any?) {
            MyApplication.activityProvider.mainHandler.post(
                RunnableDispatcher(
                    result,
                    this@SupportActivity,
                    1
                )
            )
        }
    }

    /**
     * The callback of logout; a success hands the result and this activity to
     * SupportResponseRunnable on the main handler.
     */
    private val exitCallback = object : RequestBuilder.RequestCallback() {

        override fun onError(task: ActivityTask?, e: Exception?) {
            MyApplication.activityProvider.mainHandler.post(NoopRunnable(0))
        }

        override fun onResponse(task: ActivityTask?, vararg result: Any?) {
            MyApplication.activityProvider.mainHandler.post(
                SupportResponseRunnable(
                    result,
                    this@SupportActivity
                )
            )
        }
    }

    /**
     * The callback of sendJsonRequest; a success hands the result and this activity to
     * AddressResponseRunnable on the main handler.
     */
    private val requestCallback = object : RequestBuilder.RequestCallback() {

        override fun onError(task: ActivityTask?, e: Exception?) {
            MyApplication.activityProvider.mainHandler.post(NoOpRunnable2(1))
        }

        override fun onResponse(task: ActivityTask?, vararg result: Any?) {
            MyApplication.activityProvider.mainHandler.post(
                AddressResponseRunnable(
                    result,
                    this@SupportActivity
                )
            )
        }
    }
    /**
     * The callback of the status request sent from onCreate; it overrides only onResponse, so an
     * error is left to the base RequestCallback.
     */
    private val statusCallback = StatusRequestCallback()
    private class StatusRequestCallback : RequestBuilder.RequestCallback() {
        override fun onResponse(task: ActivityTask?, vararg result: Any?) {
            MyApplication.activityProvider.mainHandler.post(ActionRunnable(1, result))
        }
    }
    /**
     * A named class instead of an object, so that it holds its own reference to the activity it
     * updates.
     */
    private val newMistakeReceiver = NewMistakeReceiver(this)

    /**
     * Stores the pending count and swaps the tab mediator for one that uses TabProgressListener as
     * its tab configuration strategy.
     */
    private val pendingMistakeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pendingMistakeCount = intent.getIntExtra("pendingMistakeCount", 0)
            // The old mediator is detached before the new one is attached to the same TabLayout
            // and ViewPager2.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tbLayout, binding.vpSupport, TabProgressListener(this@SupportActivity)).also { it.attach() }

        }
    }

    @JvmField
    val coreListener: CoreListenerStub = object : CoreListenerStub() {
        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State,
            message: String
        ) {
            // Every state change overwrites the activity's call, including the end states; the
            // ringing call's caller is shown, not that of the core's current call.
            this@SupportActivity.call = call
            // An incoming call starts the ripple, shows the caller's SIP username, and swaps the
            // action bar for the call panel; hideIncomingCallView reverses all three steps.
            if (state == Call.State.IncomingReceived) {
                // Show the incoming call UI
                binding.mRipplePulseLayout.startRippleAnimation()
                // The call was set from the non-null parameter just above, so the not-null
                // assertion cannot fail here.
                val caller: Address = this@SupportActivity.call!!.remoteAddress
                binding.txtCallerNum.text = caller.username
                binding.rlNewInComingCall.visibility = View.VISIBLE
                binding.llActionBar.visibility = View.GONE
            } else if (state == Call.State.Released) {
                // Hide the incoming call UI
                hideIncomingCallView()
            } else if (state == Call.State.Connected) {
                // Call is connected, hide the incoming call UI
                hideIncomingCallView()
            } else if (state == Call.State.Error) {
                // Call encountered an error, hide the incoming call UI
                hideIncomingCallView()
            } else if (state == Call.State.End) {
                // Call ended, hide the incoming call UI
                hideIncomingCallView()
            }
        }
    }

    /**
     * Restores the theme's status bar colour before deciding between popping a fragment and
     * finishing.
     */
    public override fun onBackPressed() {
        KeyboardUtils.hideKeyboard()
        if (MyApplication.activityProvider.preferences.isDarkTheme()) {
            window.statusBarColor = ContextCompat.getColor(
                MyApplication.activityProvider.currentContext(),
                R.color.statusBarColorDark
            )
        } else {
            window.statusBarColor = ContextCompat.getColor(
                MyApplication.activityProvider.currentContext(),
                R.color.statusBarColor
            )
        }
        // With a back stack and the accepted flag set, the pop also sends ACCEPT_CALL with
        // SecondTabFragment's callback. For example, one entry and a true flag: the entry is
        // popped, the request is sent, the flag is reset, and the next back press takes the plain
        // path.
        if ((fragmentManager.backStackEntryCount > 0) || (supportFragmentManager.backStackEntryCount > 0)) {
            val preferences = MyApplication.activityProvider.preferences
            if (preferences.sharedPreferences.getBoolean(preferences.acceptedKey, false)) {
                super.onBackPressed()
                Log.i("onBack", " getAccepted ")
                val request = RequestBuilder.create(
                    Endpoints.ACCEPT_CALL
                )
                request.callback = SecondTabFragment.acceptCallback
                request.sendNow()
                val prefs = MyApplication.activityProvider.preferences
                val editor = prefs.editor
                editor.putBoolean(prefs.acceptedKey, false)
                // commit writes at once, so the flag is already false by the time of the early
                // return.
                editor.commit()
                return
            }
        }
        // With no back stack entries, it finishes the activity that the provider reports as
        // current, not necessarily this one.
        if ((fragmentManager.backStackEntryCount <= 0) && (supportFragmentManager.backStackEntryCount <= 0)) {
            MyApplication.activityProvider.currentActivity().finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The update check runs before super.onCreate, so it happens before any of this screen's
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        UpdateUtils.check(this)
        super.onCreate(savedInstanceState)
        if (MyApplication.activityProvider.preferences.isDarkTheme()) {
            window.navigationBarColor = ContextCompat.getColor(
                MyApplication.activityProvider.currentContext(),
                R.color.navigationBarColorDark
            )
            window.statusBarColor = ContextCompat.getColor(
                MyApplication.activityProvider.currentContext(),
                R.color.statusBarColorDark
            )
        } else {
            window.navigationBarColor = ContextCompat.getColor(
                MyApplication.activityProvider.currentContext(),
                R.color.navigationBarColor
            )
            window.statusBarColor = ContextCompat.getColor(
                MyApplication.activityProvider.currentContext(),
                R.color.statusBarColor
            )
        }
        // The screen stays on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Bind the layout's views; every view listed here is required
        val view = LayoutInflater.from(this).inflate(R.layout.activity_support, null, false)
        // Builds the exception thrown for a required view that is absent, naming the view by its
        // resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnActivate = ViewBindings.findChildViewById<Button>(view, R.id.btnActivate)
            ?: throw missingView(R.id.btnActivate)
        val btnDeActivate = ViewBindings.findChildViewById<Button>(view, R.id.btnDeActivate)
            ?: throw missingView(R.id.btnDeActivate)
        val imgAccept = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.imgAccept)
            ?: throw missingView(R.id.imgAccept)
        val imgBack = ViewBindings.findChildViewById<ImageView>(view, R.id.imgBack)
            ?: throw missingView(R.id.imgBack)
        // imgHelpWarning and llStatus must exist, but they are not passed on, so SupportBinding
        // takes the root and twelve views.
        ViewBindings.findChildViewById<ImageView>(view, R.id.imgHelpWarning)
            ?: throw missingView(R.id.imgHelpWarning)
        val imgOpenDriverSupport = ViewBindings.findChildViewById<ImageView>(view, R.id.imgOpenDriverSupport)
            ?: throw missingView(R.id.imgOpenDriverSupport)
        val imgReject = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.imgReject)
            ?: throw missingView(R.id.imgReject)
        val llActionBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llActionBar)
            ?: throw missingView(R.id.llActionBar)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.llStatus)
            ?: throw missingView(R.id.llStatus)
        val mRipplePulseLayout = ViewBindings.findChildViewById<RipplePulseLayout>(view, R.id.mRipplePulseLayout)
            ?: throw missingView(R.id.mRipplePulseLayout)
        val rlNewInComingCall = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlNewInComingCall)
            ?: throw missingView(R.id.rlNewInComingCall)
        val tbLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tbLayout)
            ?: throw missingView(R.id.tbLayout)
        val txtCallerNum = ViewBindings.findChildViewById<TextView>(view, R.id.txtCallerNum)
            ?: throw missingView(R.id.txtCallerNum)
        val vpSupport = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vpSupport)
            ?: throw missingView(R.id.vpSupport)
        // The root is cast to LinearLayout; a layout with another root type fails here with a
        // ClassCastException.
        binding = SupportBinding(
            view as LinearLayout,
            btnActivate,
            btnDeActivate,
            imgAccept,
            imgBack,
            imgOpenDriverSupport,
            imgReject,
            llActionBar,
            mRipplePulseLayout,
            rlNewInComingCall,
            tbLayout,
            txtCallerNum,
            vpSupport
        )
        setContentView(binding.root)


        // Marks support as active; onDestroy clears the same flag.
        MyApplication.activityProvider.preferences.setSupportActive(true)
        ViewUtils.setup(binding.root)
        val statusRequest = RequestBuilder.create(Endpoints.STATUS)
        statusRequest.callback = statusCallback
        statusRequest.sendNow()
        supportViewPagerAdapter = TabsPagerAdapter(this)
        binding.vpSupport.adapter = supportViewPagerAdapter
        // Swiping is turned off, so pages change only when a tab is selected.
        binding.vpSupport.isUserInputEnabled = false
        // The first mediator uses TabCallbackHandler; the broadcast receivers later replace it
        // with their own strategies.
        tabMediator = TabLayoutMediator(
            binding.tbLayout,
            binding.vpSupport,
            TabCallbackHandler(this)
        ).also { it.attach() }
        binding.tbLayout.addOnTabSelectedListener(TabSelectionListener())
        // Called after binding is assigned, so the isInitialized check passes and the buttons
        // match the stored connection state from the start.
        updateButtonColors()


        binding.imgReject.setOnClickListener(RejectClickListener())

        binding.imgAccept.setOnClickListener(
            MultiClickListener(
                1,
                this@SupportActivity
            )
        )

        binding.imgOpenDriverSupport.setOnClickListener(SupportClickListener())
        binding.btnDeActivate.setOnClickListener(
            DialogActionClickListener(
                1,
                this@SupportActivity
            )
        )
        binding.btnActivate.setOnClickListener(
            ActionClickListener(
                1,
                this@SupportActivity
            )
        )

        binding.imgBack.setOnClickListener(BackClickListener(0))

    }

    /**
     * Removes the core listener before the views go away, and clears the support-active flag that
     * onCreate set.
     */
    override fun onDestroy() {
        KeyboardUtils.hideKeyboard()
        linphoneCore?.removeListener(coreListener)
        linphoneCore = null
        MyApplication.activityProvider.preferences.setSupportActive(false)
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Cleared in onPause, not onStop, so the flag is false while another window covers this
        // screen.
        isForeground = false
    }

    /**
     * Every resume hides the call panel and consumes the one-shot driver-support flag if it is
     * set.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.activityProvider.registerActivity(this)
        hideIncomingCallView()
        val preferences = MyApplication.activityProvider.preferences
        if (preferences.sharedPreferences.getBoolean(preferences.fromDriverSupportKey, false)) {
            startNewSupport()
        }
    }

    /**
     * Opens the driver support for the call handed over from another screen (extra tellNumber): the one-shot flag
     * is cleared before the task is posted, so later resumes do not repeat it.
     */
    fun startNewSupport() {
        val intent: Intent = MyApplication.activityProvider.currentActivity().getIntent()
        val prefs = MyApplication.activityProvider.preferences
        val editor = prefs.editor
        editor.putBoolean(prefs.fromDriverSupportKey, false)
        editor.commit()
        val data = Bundle().apply {
            putString("tellNumber", intent.getStringExtra("tellNumber"))
            putBoolean("isFromDriverSupport", true)
        }
        MyApplication.activityProvider.mainHandler.postDelayed(
            TaskRunnable(1, data),
            600
        )
    }

    override fun onStart() {
        super.onStart()
        MyApplication.activityProvider.registerActivity(this)
        isForeground = true
        // The service wait runs only for a logged-in user, on every start.
        if (MyApplication.activityProvider.preferences.isLoggedIn()) {
            val startupChecker = StartupChecker()
            startupChecker.waitForService(ActivityUiRunner(this))
        }
        // Each receiver is registered twice, with the context and with LocalBroadcastManager; only
        // the local registrations carry an action, "newMistakeCount" and "pendingMistakeCount".
        registerReceiver(newMistakeReceiver, IntentFilter())
        LocalBroadcastManager.getInstance(MyApplication.activityProvider.currentActivity())
            .registerReceiver(newMistakeReceiver, IntentFilter("newMistakeCount"))
        registerReceiver(pendingMistakeReceiver, IntentFilter())
        LocalBroadcastManager.getInstance(MyApplication.activityProvider.currentActivity())
            .registerReceiver(pendingMistakeReceiver, IntentFilter("pendingMistakeCount"))
    }

    // Undoes the receiver registrations that onStart makes on every start.
    override fun onStop() {
        unregisterReceiver(newMistakeReceiver)
        unregisterReceiver(pendingMistakeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMistakeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pendingMistakeReceiver)
        super.onStop()
    }

    /**
     * The checks run in order and stop at the first one that fails. For example, with overlay
     * permission granted and microphone permission denied, only the microphone dialog is shown and
     * phone state is not checked; the confirmation dialog appears only once all three pass.
     */
    fun requestPermissions() {
        KeyboardUtils.hideKeyboard()
        if (!Settings.canDrawOverlays(MyApplication.activityProvider.currentContext())) {
            OverlayPermissionDialog().showDialog()
            return
        }
        val isRecordAudioPermissionGranted =
            (ContextCompat.checkSelfPermission(
                MyApplication.activityProvider.currentContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED)
        if (!isRecordAudioPermissionGranted) {
            val dialog: MessageDialog = DialogFactory.create(
                "\u0628\u0631\u0627\u06cc \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633\u060c \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646 \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u0648\u0632 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f. "
            )
            dialog.setPositiveButton(
                StoragePermissionRunnable(1),
                "\u0627\u062c\u0627\u0632\u0647 \u0645\u06cc\u062f\u0645"
            )
            dialog.show()
            return
        }
        val isReadPhoneStatePermissionGranted =
            (ContextCompat.checkSelfPermission(
                MyApplication.activityProvider.currentContext(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED)
        if (!isReadPhoneStatePermissionGranted) {
            val dialog: MessageDialog = DialogFactory.create(
                "\u0628\u0631\u0627\u06cc \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633\u060c \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0648\u0636\u0639\u06cc\u062a \u062a\u0645\u0627\u0633 \u0647\u0627 \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u0648\u0632 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f. "
            )
            dialog.setPositiveButton(
                PhoneStateBackRunnable(1),
                "\u0627\u062c\u0627\u0632\u0647 \u0645\u06cc\u062f\u0645"
            )
            dialog.show()
            return
        }

        // The confirmation cannot be dismissed by cancelling; the negative button is given no
        // action.
        val dialog1 = MessageDialog()
        dialog1.cancelable = false
        dialog1.setMessage("\u0645\u0637\u0645\u0626\u0646\u06cc \u0645\u06cc\u062e\u0648\u0627\u06cc \u0648\u0627\u0631\u062f \u0635\u0641 \u0628\u0634\u06cc\u061f")
        dialog1.setPositiveButton(
            c0_2(2, this),
            "\u0645\u0637\u0645\u0626\u0646\u0645"
        )
        dialog1.setNegativeButton(null, "\u0646\u06cc\u0633\u062a\u0645")
        dialog1.show()
    }

    /**
     * Shows a loading dialog unless isMister is true, then sends the SIP number through sendOnce;
     * sipCallback handles the result.
     */
    fun requestSipNumber(sipNumber: Int, isMister: Boolean) {
        if (!isMister)
            LoadingDialogHelper.show("")

        val request = RequestBuilder.create(Endpoints.SIP_CALL)
        request.addParam("sipNumber", sipNumber)
        request.callback = sipCallback
        request.sendOnce()

    }

    fun logout() {
        // While the session is active, this shows the exit message and sends no request.
        if (MyApplication.activityProvider.preferences.isSessionActive()) {
            MyApplication.activityProvider.showMessage(
                0,
                getString(R.string.exit)
            )
        } else {
            LoadingDialogHelper.show("")

            val request = RequestBuilder.create(Endpoints.SIP_CALL)
            request.addParams("", "")
            request.callback = exitCallback
            request.send()
        }
    }

    fun sendJsonRequest() {
        // The same session guard as logout; only when the session is inactive is the JSON request
        // sent.
        if (MyApplication.activityProvider.preferences.isSessionActive()) {
            MyApplication.activityProvider.showMessage(
                0,
                getString(R.string.exit)
            )
        } else {
            LoadingDialogHelper.show("")

            val request = RequestBuilder.create(Endpoints.JSON_REQUEST)
            request.callback = requestCallback
            request.addJson("", JSONObject())
            request.send()
        }
    }

    /**
     * Connected: Activate gets the green edge, and Deactivate gets a fully transparent background
     * (alpha 00) with white text. Disconnected: the same pattern with the two buttons swapped and
     * the pink edge. Before onCreate it does nothing.
     */
    fun updateButtonColors() {
        if (this::binding.isInitialized) {
            if (MyApplication.activityProvider.preferences.isConnected()) {
                binding.btnActivate.setBackgroundResource(R.drawable.bg_green_edge)
                binding.btnDeActivate.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                binding.btnDeActivate.setTextColor(Color.parseColor("#ffffff"))
            } else {
                binding.btnDeActivate.setBackgroundResource(R.drawable.bg_pink_edge)
                binding.btnActivate.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                binding.btnActivate.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    // The names the app.callbacks runnables and listeners call these members by.
    fun closeScreen() = requestPermissions()
    fun loadSupport() = logout()
    /**
     * updateStatus and openSupport both lead to requestSipNumber with the same arguments.
     */
    fun updateStatus(sipNumber: Int, isMister: Boolean) = requestSipNumber(sipNumber, isMister)
    fun openSupport(sipNumber: Int, isMister: Boolean) = requestSipNumber(sipNumber, isMister)
    fun reload() = sendJsonRequest()
    fun updateQueueState() = updateButtonColors()
    fun onDeactivated() = updateButtonColors()
    /**
     * A failed accept only restores the action bar and hides the call panel.
     */
    fun onAcceptFailed() = hideIncomingCallView()

    /** The retry of a failed queue request: leave again while in the queue, otherwise enter again. */
    fun refresh() =
        if (MyApplication.activityProvider.preferences.isConnected()) logout() else requestPermissions()

    /**
     * Reverses the incoming-call branch of coreListener; it reads binding without a check, so it
     * needs onCreate to have run.
     */
    fun hideIncomingCallView() {
        binding.mRipplePulseLayout.stopRippleAnimation()
        binding.rlNewInComingCall.visibility = View.GONE
        binding.llActionBar.visibility = View.VISIBLE
    }

    /**
     * Holds a strong reference to the activity and replaces its tab mediator with one that uses
     * NewMistakeTabStrategy, just as pendingMistakeReceiver does with TabProgressListener.
     */
    private class NewMistakeReceiver(private val support: SupportActivity) : BroadcastReceiver() {
        companion object {
            /**
             * The count used when the broadcast has no "newMistakeCount" extra.
             */
            private const val DEFAULT_COUNT = 0
        }
        override fun onReceive(context: Context, intent: Intent) {
            support.newMistakeCount = intent.getIntExtra("newMistakeCount", DEFAULT_COUNT)
            support.tabMediator?.detach()
            support.tabMediator = TabLayoutMediator(
                support.binding.tbLayout,
                support.binding.vpSupport,
                NewMistakeTabStrategy(support)
            ).also { it.attach() }
        }
    }

    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
