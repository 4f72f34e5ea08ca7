/*
 * Once startup reports ready, posts a UiUpdateRunnable with action 0 to the activity's UI thread.
 */
package app.callbacks

import ir.cybevik.operator.activity.ServiceRegisterActivity
import startup.StartupChecker

class ActivityUiThreadCallback(@JvmField val activity: ServiceRegisterActivity) : StartupChecker.ReadyCallback {

    override fun onReady() {
        activity.runOnUiThread(UiUpdateRunnable(0, activity))
    }
}
