/*
 * Hosts the main menu screen: it themes and fills the menu from stored preferences, wires each
 * menu entry to a listener, and locks part of the menu behind a shimmer until a device-info sync
 * or a login/verification callback calls refreshMenu(). While SIP or calling is enabled, a
 * Linphone core listener maps registration events to a status LED through ledIconFor(). That
 * listener is added in onResume and removed in onPause, so it only reacts while the screen is in
 * front. Back presses pop fragments first and otherwise ask for exit confirmation, and permission
 * prompts for Bluetooth and notifications are raised on resume and after request code 202.
 */
package ir.cybevik.operator.activity

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import app.network.RequestBuilder

import base.BaseActivity

import helpers.DialogFactory
import app.util.Formatter
import app.util.ServiceStarter

import io.sentry.Sentry

import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R

import org.acra.ACRA
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.ProxyConfig
import org.linphone.core.RegistrationState

import app.callbacks.ServiceClickListener2
import app.callbacks.MainClickListener2
import app.callbacks.ActivityTask
import app.callbacks.ButtonClickListener2
import app.callbacks.BackNavigationClickListener
import app.callbacks.MainClickListener
import app.callbacks.MainHideTask
import app.callbacks.ViewClickListener
import app.callbacks.MultiActionRunnable
import app.callbacks.NightModeToggleListener
import app.callbacks.PermissionRequester
import app.callbacks.DialogClickListener2
import app.callbacks.RefreshRegistersClickListener
import app.callbacks.ServiceClickListener
import app.callbacks.RunnableDispatcher
import app.callbacks.ClickHandler2
import app.callbacks.MainActivityConnectivityCallback

import app.auth.LoginFragment
import app.auth.VerificationFragment

import app.task.AnnouncementFragment
import app.task.ServiceResetRunnable
import sync.ServerDataSync
import app.view.ViewUtils
import update.UpdateUtils

import ir.cybevik.operator.toosan.databinding.ActivityMainBinding
import app.callbacks.ActivityActionRunnable2

/**
 * Implements the listener interfaces of the announcement, login and verification fragments so
 * those fragments can report back to this screen.
 */
class MainActivity : BaseActivity(), AnnouncementFragment.OnAnnouncementListener,
    LoginFragment.LoginListener, VerificationFragment.VerifiedListener {
    /**
     * Shared result handler for network requests started from this screen; neither branch touches
     * views directly, both hand the work to the app-wide handler.
     */
    val requestCallback: RequestBuilder.RequestCallback =
        object : RequestBuilder.RequestCallback() {
            override fun onFailure(task: ActivityTask?, e: Exception?) {
                // On failure only kind 0 of MainHideTask is posted, with this activity; the
                // exception is not passed on.
                MyApplication.AppComponents.handler().post(MainHideTask(0, this@MainActivity))
            }

            override fun onSuccess(task: ActivityTask?, vararg results: Any) {
                // The raw results array is forwarded unchanged with kind 0, so interpreting the
                // results is left to RunnableDispatcher.
                MyApplication.AppComponents.handler()
                    .post(RunnableDispatcher(this@MainActivity, results, 0))
            }
        }

    /** The name DialogClickListener2 (the charge refresh) uses for [requestCallback]. */
    @JvmField
    val statusCallback: RequestBuilder.RequestCallback = requestCallback

    override fun onVerified() {
        var transaction = supportFragmentManager.beginTransaction()
        // The !! throws if no fragment tagged "c" is attached, so this callback assumes the
        // verification fragment is still shown; the menu is refreshed once the removal is
        // committed.
        transaction.remove(supportFragmentManager.findFragmentByTag("c")!!)
        transaction.commit()
        refreshMenu()
    }

    override fun onLoggedIn() {
        var transaction = supportFragmentManager.beginTransaction()
        // Same pattern as onVerified, but for the fragment tagged "i"; it throws if that tag is
        // absent.
        transaction.remove(supportFragmentManager.findFragmentByTag("i")!!)
        transaction.commit()
        refreshMenu()
    }

    override fun onAnnouncementsUpdated() {
        // An unread count of zero hides the badge; any other count, for example 3, is shown as
        // text after Formatter.toPersianDigits converts it.
        if (MyApplication.AppComponents.preferences.unreadCount() == 0) {
            binding.txtBadgeCount.visibility = View.GONE
        } else {
            binding.txtBadgeCount.visibility = View.VISIBLE
            binding.txtBadgeCount.text =
                Formatter.toPersianDigits(MyApplication.AppComponents.preferences.unreadCount().toString())
        }
    }

    /**
     * Keeps the SIP status LED in step with the Linphone core's registration events, and
     * reattaches the LED's click action.
     */
    val linphoneListener: CoreListenerStub = object : CoreListenerStub() {
        override fun onRegistrationStateChanged(
            core: Core,
            proxy: ProxyConfig,
            state: RegistrationState,
            message: String
        ) {
            // Only the default account's state drives the LED, or any account when there is no default
            val activityCore = this@MainActivity.core
            // Events for a non-default account are ignored while a default exists, so a second
            // account's failure cannot turn the LED red.
            if (activityCore.defaultProxyConfig != null && activityCore.defaultProxyConfig == proxy) {
                binding.imgSipStatus.setImageResource(ledIconFor(this@MainActivity, state))
            } else if (activityCore.defaultProxyConfig == null) {
                binding.imgSipStatus.setImageResource(ledIconFor(this@MainActivity, state))
            }
            try {
                // The refresh action is attached only while LinphoneService is running; otherwise
                // the method returns and the LED keeps any listener it already had.
                if (!ServiceStarter.isServiceRunning(
                        MyApplication.AppComponents.appContext(),
                        LinphoneService::class.java
                    )
                ) return

                binding.imgSipStatus.setOnClickListener(RefreshRegistersClickListener())
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Sentry.captureException(e)
            }
        }
    }

    /** The name MainRegistrationTask and ActivityTask use for [linphoneListener]. */
    @JvmField
    val coreListener: CoreListenerStub = linphoneListener

    /**
     * The all-files-access settings screen that the file-access prompt opens (MainActionTask(0)); registered while
     * the screen is created, as a result launcher must be, so that its result comes back here.
     */
    val filesAccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Only touched behind ::core.isInitialized checks in onResume and onPause, so a screen whose
     * core was never set skips listener registration instead of throwing.
     */
    lateinit var core: Core
    /**
     * Assigned in onCreate right after super.onCreate; every view access in this class goes
     * through it, so nothing may use it before then.
     */
    lateinit var binding: ActivityMainBinding
    override fun onCreate(bundle: Bundle?) {
        // The splash screen has to be installed before super.onCreate, so this call must stay
        // first.
        installSplashScreen()

        UpdateUtils.check(this)

        super.onCreate(bundle)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bar colours follow the stored dark-mode flag, which is the same flag used to preset the
        // theme checkbox below.
        if (MyApplication.AppComponents.preferences.isDarkMode()) {
            getWindow().setNavigationBarColor(
                ContextCompat.getColor(
                    MyApplication.AppComponents.appContext(),
                    R.color.navigationBarColorDark
                )
            );
            getWindow().setStatusBarColor(
                ContextCompat.getColor(
                    MyApplication.AppComponents.appContext(),
                    R.color.statusBarColorDark
                )
            );
        } else {
            getWindow().setNavigationBarColor(
                ContextCompat.getColor(
                    MyApplication.AppComponents.appContext(),
                    R.color.navigationBarColor
                )
            );
            getWindow().setStatusBarColor(
                ContextCompat.getColor(
                    MyApplication.AppComponents.appContext(),
                    R.color.statusBarColor
                )
            );
        }

        ViewUtils.applyFont(binding.root, MyApplication.AppComponents.typeface())

        // Crash reports carry the line code, driver name and project id; when nothing is stored
        // they fall back to 0, an empty name and 11.
        ACRA.errorReporter
            .putCustomData(
                "LineCode",
                MyApplication.AppComponents.preferences.sharedPreferences.getInt(
                    MyApplication.AppComponents.preferences.lineCodeKey,
                    0
                ).toString()
            )
        ACRA.errorReporter.putCustomData(
            "DriverName",
            MyApplication.AppComponents.preferences.sharedPreferences.getString(
                MyApplication.AppComponents.preferences.driverNameKey,
                ""
            )!!
        )
        ACRA.errorReporter
            .putCustomData(
                "projectId",
                MyApplication.AppComponents.preferences.sharedPreferences.getInt(
                    MyApplication.AppComponents.preferences.projectIdKey,
                    11
                ).toString()
            )
        binding.chbTheme.isChecked = MyApplication.AppComponents.preferences.isDarkMode()
        binding.chbTheme.setOnCheckedChangeListener(NightModeToggleListener())
        binding.txtCharge.text =
            Formatter.toPersianDigits(Formatter.formatNumber(MyApplication.AppComponents.preferences.charge()))
        binding.txtName.text = MyApplication.AppComponents.preferences.sharedPreferences.getString(
            MyApplication.AppComponents.preferences.driverNameKey,
            ""
        )
        // The nine menu listeners are the kind-0 cases of the app.callbacks listeners that do these jobs.
        binding.llAccount.setOnClickListener(MainClickListener2(0))
        // Each menu entry gets kind 0 of its listener; only the support, message, trip and charge
        // listeners receive this activity.
        binding.llAboutUs.setOnClickListener(ServiceClickListener2(0))
        binding.llDetermination.setOnClickListener(BackNavigationClickListener(0))
        binding.llSupport.setOnClickListener(ClickHandler2(0, this))
        binding.rlAnnouncement.setOnClickListener(ButtonClickListener2(0))
        binding.imgMessage.setOnClickListener(ViewClickListener(0, this))
        binding.llRegisterTrip.setOnClickListener(ServiceClickListener(0, this))
        binding.llComplaint.setOnClickListener(MainClickListener(0))
        binding.imgRefreshCharge.setOnClickListener(DialogClickListener2(0, this))
        // Sign out, confirmed as the exit is: "بله" resets the session, "خیر" does nothing.
        binding.llSignOut.setOnClickListener {
            // The dialog is built fresh on every tap and both buttons are given a
            // ServiceResetRunnable, kind 1 for yes and kind 0 for no.
            val dialog = DialogFactory.create("آیا از خروج از حساب خود اطمینان دارید؟")
            dialog.setPositiveButton(ServiceResetRunnable(1), "بله")
            dialog.setNegativeButton(ServiceResetRunnable(0), "خیر")
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("MainActivity", "onResume: ")
        // Registered again on every resume, as in onStart, so app-wide code that looks up the
        // current activity finds this screen after returning from another one.
        MyApplication.AppComponents.setCurrentActivity(this)

        if (MyApplication.AppComponents.preferences.isSipEnabled()
            || MyApplication.AppComponents.preferences.isCallEnabled()
        ) {
            // The else-if below is the exact negation of this test, so exactly one branch always
            // runs: the listener is attached and the LED shown, or the listener detached and the
            // LED hidden.
            if (::core.isInitialized)
                core.addListener(linphoneListener)
            binding.imgSipStatus.visibility =
                View.VISIBLE
        } else if (!MyApplication.AppComponents.preferences.isSipEnabled() && !MyApplication.AppComponents.preferences.isCallEnabled()) {
            if (::core.isInitialized)
                core.removeListener(linphoneListener)
            binding.imgSipStatus.visibility =
                View.GONE
        }

        // The Bluetooth connect permission exists only from API 31 (S), so older devices skip this
        // prompt. On newer ones it reappears on every resume until the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    MyApplication.AppComponents.appContext(),
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val dialog = DialogFactory.create("برای برقراری تماس، دسترسی به بلوتوث اجباری است، لطفا مجوز را تایید کنید. ")
                dialog.setPositiveButton(
                    PermissionRequester(0), "اجازه میدم"
                )
                dialog.show()
            }
        }

        // When the setting flag is unset or false, the screen starts a sync and locks the trip,
        // support, determination and complaint entries. The account, about, announcement and
        // sign-out entries stay clickable.
        if (!MyApplication.AppComponents.preferences.sharedPreferences.getBoolean(
                MyApplication.AppComponents.preferences.isSettingActiveKey,
                false
            )
        ) {
            // Show the shimmer and lock the menu until refreshMenu() unlocks it
            binding.shimmer.startShimmer()
            binding.llRegisterTrip.isClickable = false
            binding.llSupport.isClickable = false
            binding.llDetermination.isClickable = false
            binding.llComplaint.isClickable = false
            // The sync is sendDeviceInfo, and this screen hears its result.
            ServerDataSync().sendDeviceInfo(MainActivityConnectivityCallback(this))
        }
    }

    override fun onRequestPermissionsResult(
        i: Int,
        strArr: Array<String>,
        iArr: IntArray
    ) {
        super.onRequestPermissionsResult(i, strArr, iArr)
        // Only results for request code 202 are handled; if the first permission was granted on
        // API 33 or later, the user is then asked for notification posting if it is still missing.
        if (i == 202) {
            // The isNotEmpty check guards against an empty result array, which is delivered when
            // the request is interrupted.
            if (iArr.isNotEmpty() && iArr[0] == PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                if (ContextCompat.checkSelfPermission(
                        MyApplication.AppComponents.appContext(),
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val dialog = DialogFactory.create("به علت محدودیت دریافت اعلان در اندروید ۱۳، لازم است که مجوز ارسال اعلان را فعال کنید. ")
                    dialog.setPositiveButton(
                        MultiActionRunnable(0, this),
                        "اجازه میدم"
                    )
                    dialog.show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (::core.isInitialized)
            // This removal pairs with the addListener in onResume, so repeated resume and pause
            // cycles do not stack duplicate listeners on the core.
            core.removeListener(linphoneListener)
    }

    override fun onStart() {
        super.onStart()
        MyApplication.AppComponents.setCurrentActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored main-screen-open flag so preferences no longer report this screen as
        // open once it is destroyed.
        MyApplication.AppComponents.preferences.setMainScreenOpen(false)
    }

    override fun onBackPressed() {
        // The charge label is refreshed from preferences before any navigation, so a value changed
        // in a fragment shows when returning to the menu.
        binding.txtCharge.text =
            Formatter.toPersianDigits(Formatter.formatNumber(MyApplication.AppComponents.preferences.charge()))

        // Both the platform and the support fragment managers are checked, so a back stack in
        // either is popped before the exit dialog is offered.
        if (fragmentManager.backStackEntryCount > 0 || supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            val dialog = DialogFactory.create("آیا از خروج خود اطمینان دارید؟")
            dialog.setPositiveButton(
                io.sentry.android.core.d_2(
                    1,
                    this
                ), "بله"
            )
            // "No" only closes the dialog.
            dialog.setNegativeButton(
                null, "خیر"
            )
            dialog.show()
        }
    }

    /**
     * Undoes the lock set in onResume and reloads the menu from preferences; the login,
     * verification and announcement flows and the sync result rely on it.
     */
    fun refreshMenu() {
        // hideShimmer removes the placeholder effect and stopShimmer stops its animation; both are
        // called so nothing keeps animating behind the real content.
        binding.shimmer.hideShimmer()
        binding.shimmer.stopShimmer()
        binding.txtCharge.text =
            Formatter.toPersianDigits(Formatter.formatNumber(MyApplication.AppComponents.preferences.charge()))
        binding.txtName.text = MyApplication.AppComponents.preferences.sharedPreferences.getString(
            MyApplication.AppComponents.preferences.driverNameKey,
            ""
        )
        // The determination entry is shown or hidden from its stored flag on every refresh, so
        // turning the flag off later hides it again.
        if (!MyApplication.AppComponents.preferences.isDeterminationEnabled()) {
            binding.llDetermination.visibility = View.GONE
        } else {
            binding.llDetermination.visibility = View.VISIBLE
        }
        // The SIP LED as onResume shows it, for the account the sync has just stored (a first sign-in has none before).
        binding.imgSipStatus.visibility = if (MyApplication.AppComponents.preferences.isSipEnabled()
            || MyApplication.AppComponents.preferences.isCallEnabled()) View.VISIBLE else View.GONE

        // These four assignments mirror the four locks in onResume; any entry added to that lock
        // needs to be released here too.
        binding.llRegisterTrip.isClickable = true
        binding.llSupport.isClickable = true
        binding.llDetermination.isClickable = true
        binding.llComplaint.isClickable = true
    }

    /** The name ActivityTask uses for [refreshMenu]. */
    fun refreshViews() = refreshMenu()

    companion object {
        const val sequenceNumber = 0

        /**
         * Shows connected only when the event's state is Ok and the default proxy of the core
         * returned by LinphoneService.getCore(), when there is one, is also Ok. Progress shows
         * in-progress, and every other state, a null core, or any exception (reported to Sentry)
         * falls through to the error icon.
         */
        fun ledIconFor(activity: MainActivity, state: RegistrationState): Int {
            try {
                // The core comes from LinphoneService, not from the activity's own core, so the
                // overall check reflects the service's default account.
                val core = LinphoneService.getCore()
                val proxyConfig = core?.defaultProxyConfig

                // A missing default proxy counts as connected as long as a core exists.
                val isConnected =
                    core != null && (proxyConfig == null || proxyConfig.state == RegistrationState.Ok)

                // Example: an Ok event while the default proxy is still in Progress gives
                // isConnected false, and since the event is not Progress it falls through to the
                // error icon, not the in-progress one.
                if (state == RegistrationState.Ok && isConnected) {
                    return R.drawable.ic_led_connected
                } else if (state == RegistrationState.Progress) {
                    return R.drawable.ic_led_inprogress
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.captureException(e)
            }
            return R.drawable.ic_led_error
        }
    }
}
