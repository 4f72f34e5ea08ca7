/*
 * Shows the incoming-call screen and lets the user accept or reject the ringing call through the
 * Linphone core. onCreate checks each required child view, then builds the binding and wires the
 * two buttons. onResume adds the shared listener to the core and picks the call in
 * IncomingReceived state; onPause removes that listener. The listener reacts to call state. On End
 * or Released it opens MainActivity. On Connected it opens the registration or support screen,
 * chosen from preferences. In both cases it then calls serviceLocator.finish(). incomingCall links
 * onResume to the click handlers and is cleared after either button acts.
 */
package ir.cybevik.operator.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout

import base.BaseActivity

import io.sentry.Sentry

import app.push.ErrorReporter
import app.view.ViewUtils
import text.PersianText
import update.UpdateUtils
import bindings.CallBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R

import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

class CallActivity : BaseActivity() {

    /**
     * Assigned only once every required view is found in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CallBinding
    /**
     * Null means there is no call to act on, so both buttons do nothing.
     */
    var incomingCall: Call? = null

    /** The name ViewClickHandler uses for [incomingCall]. */
    var call: Call?
        get() = incomingCall
        set(value) { incomingCall = value }
    /**
     * Set in onResume from the caller's username and sent as the "tellNumber" extra to
     * SupportActivity; stays null if no ringing call was found.
     */
    var callerName: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        UpdateUtils.check(this)
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root stands alone until setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_call, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.imgAccept
        // missingId is moved forward before each lookup, so a null result falls through to the
        // throw with that id. If imgReject is absent, for example, missingId stays R.id.imgReject.
        val imgAccept = ViewBindings.findChildViewById<View>(view, R.id.imgAccept) as ImageView?
        if (imgAccept != null) {
            missingId = R.id.imgReject
            val imgReject = ViewBindings.findChildViewById<View>(view, R.id.imgReject) as ImageView?
            if (imgReject != null) {
                missingId = R.id.ripple
                val ripple = ViewBindings.findChildViewById<View>(view, R.id.ripple) as RipplePulseLayout?
                if (ripple != null) {
                    missingId = R.id.rlCall
                    val rlCall = ViewBindings.findChildViewById<View>(view, R.id.rlCall) as LinearLayout?
                    if (rlCall != null) {
                        missingId = R.id.txtCallerName
                        // txtCallerName and txtTimer are only checked for presence; CallBinding
                        // receives neither.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.txtCallerName) as TextView?) != null) {
                            missingId = R.id.txtCallerNum
                            val txtCallerNum = ViewBindings.findChildViewById<View>(view, R.id.txtCallerNum) as TextView?
                            if (txtCallerNum != null) {
                                missingId = R.id.txtTimer
                                if ((ViewBindings.findChildViewById<View>(view, R.id.txtTimer) as TextView?) != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // must be that type or a ClassCastException is thrown.
                                    binding = CallBinding(
                                        view as RelativeLayout,
                                        imgAccept,
                                        imgReject,
                                        ripple,
                                        rlCall,
                                        txtCallerNum
                                    )
                                    setContentView(binding.root)
                                    // Lets the screen turn on and show over the lock screen, so
                                    // the call can be answered without unlocking.
                                    window.addFlags(
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                    )
                                    // Both bars get the dark or light colour resource, depending
                                    // on the dark-mode preference.
                                    if (MyApplication.ActivityProvider.preferences.isDarkMode()) {
                                        window.navigationBarColor = ContextCompat.getColor(
                                            MyApplication.ActivityProvider.currentContext(),
                                            R.color.navigationBarColorDark
                                        )
                                        window.statusBarColor = ContextCompat.getColor(
                                            MyApplication.ActivityProvider.currentContext(),
                                            R.color.navigationBarColorDark
                                        )
                                    } else {
                                        window.navigationBarColor = ContextCompat.getColor(
                                            MyApplication.ActivityProvider.currentContext(),
                                            R.color.navigationBarColor
                                        )
                                        window.statusBarColor = ContextCompat.getColor(
                                            MyApplication.ActivityProvider.currentContext(),
                                            R.color.navigationBarColor
                                        )
                                    }
                                    ViewUtils.setup(binding.root)

                                    binding.ripple.startRippleAnimation()

                                    // Acts only when the core exists and a ringing call was found.
                                    // Clearing incomingCall makes later taps do nothing. Errors
                                    // are printed, sent to Sentry and to ErrorReporter, and not
                                    // rethrown, so the screen stays open.
                                    binding.imgAccept.setOnClickListener {
                                        try {
                                            if (LinphoneService.getCore() != null) {
                                                if (incomingCall != null) {
                                                    LinphoneService.getCore()!!.acceptCall(incomingCall)
                                                    incomingCall = null
                                                    // The listener picks the screen to open when the call connects.
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            Sentry.captureException(e)
                                            ErrorReporter.reportError(e, "callIncomingActivity class, imgAccept Click event")
                                        }
                                    }
                                    // After terminateCall, the listener sees End or Released and
                                    // returns to MainActivity.
                                    binding.imgReject.setOnClickListener {
                                        try {
                                            if (LinphoneService.getCore() != null) {
                                                if (incomingCall != null) {
                                                    LinphoneService.getCore()!!.terminateCall(incomingCall)
                                                    incomingCall = null
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            Sentry.captureException(e)
                                            ErrorReporter.reportError(e, "callIncomingActivity class, imgReject Click event")
                                        }
                                    }
                                    // Returning here skips the missing-view exception below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Removed while paused so state changes do not start screens from this activity; onResume adds
     * it back.
     */
    override fun onPause() {
        val core = LinphoneService.getCore()
        if (core != null) core.removeListener(listener)
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()

        MyApplication.ActivityProvider.registerActivity(this@CallActivity)
        try {
            val core = LinphoneService.getCore()
            if (core != null) core.addListener(listener)
            // A null core gives an empty list, so no call is picked. If several calls are ringing,
            // the last one in the list wins.
            for (call in core?.getCalls().orEmpty()) {
                if (call.getState() == Call.State.IncomingReceived) {
                    incomingCall = call
                    val address = call.remoteAddress
                    // The username is passed through PersianText.toPersian before display.
                    binding.txtCallerNum.text = PersianText.toPersian(address.username)
                    callerName = PersianText.toPersian(address.username)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, "callIncomingActivity class, onResume method")
        }
    }

    /**
     * One instance is kept so the object removed in onPause is the same one added in onResume.
     */
    val listener: CoreListener = CoreListener()

    /**
     * Inner so it can start activities from this activity and read callerName.
     */
    inner class CoreListener : CoreListenerStub() {
        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State,
            message: String
        ) {
            if (state == Call.State.End || state == Call.State.Released) {
                // Only the first of End and Released is handled; later states are not delivered here.
                core.removeListener(this)
                val intent = Intent(
                    MyApplication.ActivityProvider.currentContext(),
                    MainActivity::class.java
                )
                startActivity(intent)
                MyApplication.ActivityProvider.serviceLocator.finish()
            } else if (state == Call.State.Connected) {
                // The intent starts as ServiceRegisterActivity and stays so in register mode or
                // when neither mode is set. Support mode switches it to SupportActivity and also
                // stores the support flag.
                var intent = Intent(
                    this@CallActivity,
                    ServiceRegisterActivity::class.java
                )
                if (MyApplication.ActivityProvider.preferences.isRegisterMode()) {
                    intent = Intent(
                        this@CallActivity,
                        ServiceRegisterActivity::class.java
                    )
                } else if (MyApplication.ActivityProvider.preferences.isSupportMode()) {
                    intent = Intent(
                        this@CallActivity,
                        SupportActivity::class.java
                    )
                    val preferences = MyApplication.ActivityProvider.preferences
                    val editor = preferences.editor
                    // commit writes synchronously, so the flag is saved before SupportActivity
                    // starts.
                    editor.putBoolean(preferences.supportModeKey, true)
                    editor.commit()
                    intent.putExtra("tellNumber", callerName)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                MyApplication.ActivityProvider.serviceLocator.finish()
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
