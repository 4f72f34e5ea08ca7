/*
 * Starts the push and Linphone services and tells a ReadyCallback once LinphoneService.instance
 * exists. If the stored project id is nonzero and a token is stored, startServices fills the
 * shared PushState.current from preferences, copies the values into the "AvaPref" file and posts
 * PushServiceStarter after 500 ms. In every case it then either calls onReady at once or starts
 * ServiceWaitThread, which polls for the service and calls onReady from its own thread.
 */
package startup

import android.content.Context
import android.os.StrictMode
import app.config2.Endpoints
import app.push.ErrorReporter
import app.push.PushServiceStarter
import app.push.PushState
import app.util.ServiceStarter
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService

class StartupChecker {
    fun startServices(callback: ReadyCallback) {
        val appPreferences = MyApplication.preferences()
        // This if governs only the next if, so the Linphone block below runs on every call; a
        // missing project id reads as 11 and passes.
        if (appPreferences.sharedPreferences.getInt(appPreferences.projectIdKey, 11) != 0)
            if (appPreferences.sharedPreferences.getString(appPreferences.tokenKey, null) != null) {
                val context = MyApplication.appContext()
                // PushState.current is shared and created lazily; an existing instance is reused
                // and its fields overwritten.
                if (PushState.current == null) {
                    PushState.current = PushState()
                }
                val state = PushState.current
                state!!.context = context
                val userId = appPreferences.sharedPreferences.getInt(appPreferences.userIdKey, 0).toString()
                state.deviceToken = userId
                val projectId = appPreferences.sharedPreferences.getInt(appPreferences.projectIdKey, 11)
                state.retryCount = projectId
                val token = appPreferences.sharedPreferences.getString(appPreferences.tokenKey, null)
                state.serverAddress = token
                val pushServer = Endpoints.pushServer
                // The push server just read is the one host stored.
                val hosts = arrayOf(pushServer)
                state.serverHosts = hosts
                // One editor is reused and committed after each put, so each value is written
                // synchronously before the next.
                val preferences = MyApplication.context.getSharedPreferences("AvaPref", Context.MODE_PRIVATE).edit()
                preferences.putInt("projectID", state.retryCount)
                preferences.commit()
                preferences.putString("token", state.serverAddress)
                preferences.commit()
                preferences.putString("userID", state.deviceToken)
                preferences.commit()
                val pcxHosts = state.serverHosts
                if (pcxHosts != null) {
                    // hosts are stored as one comma separated value
                    var host: String? = null
                    // For hosts ["a", "b"] the loop builds "a,b"; a single host is stored
                    // unchanged.
                    for (serverHost in pcxHosts) {
                        if (host == null)
                            host = serverHost
                        else
                            host += "," + serverHost
                    }
                    preferences.putString("address", host)
                    preferences.commit()
                }

                PushState.current!!.serviceStarted = false
                // permitAll lifts StrictMode checks on the calling thread from here on, not only
                // for this method.
                val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                MyApplication.handler.postDelayed(PushServiceStarter(), 500L)
            }

        // start LinphoneService if it's not running
        if (LinphoneService.instance == null) {
            ServiceStarter.start(MyApplication.appContext(), LinphoneService::class.java)
            // wait until the service is started
            val checker = ServiceWaitThread(callback)
            // start second thread to prevent blocking first ui
            checker.start()
        } else {
            // Here onReady runs synchronously on the caller's thread; in the other branch it runs
            // on ServiceWaitThread.
            callback.onReady()
        }
    }

    /**
     * Polls every 30 ms with no time limit and then calls onReady on this background thread, so a
     * callback that touches views must post to the UI thread itself.
     */
    class ServiceWaitThread(callback: ReadyCallback) : Thread() {
        val callback: ReadyCallback = callback

        override fun run() {
            while (LinphoneService.instance == null) {
                try {
                    sleep(30)
                } catch (e: InterruptedException) {
                    // An interrupt is reported and rethrown as RuntimeException, which ends the
                    // thread without calling onReady.
                    e.printStackTrace()
                    Sentry.captureException(e)
                    ErrorReporter.reportError(e, "GetAppInfo class, ServiceWaitThread onResponse method")
                    throw RuntimeException("waiting thread sleep() has been interrupted")
                }
            }
            callback.onReady()
        }
    }

    /** The name every caller uses for [startServices]. */
    fun waitForService(callback: ReadyCallback) = startServices(callback)

    interface ReadyCallback {
        fun onReady()
    }

}
