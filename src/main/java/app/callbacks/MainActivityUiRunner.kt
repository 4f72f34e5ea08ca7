/*
 * Once the startup check reports ready, runs MainRegistrationTask with code 0 on the activity's UI
 * thread.
 */
package app.callbacks

import ir.cybevik.operator.activity.MainActivity
import startup.StartupChecker

internal class MainActivityUiRunner(private val activity: MainActivity) : StartupChecker.ReadyCallback {
    override fun onReady() {
        activity.runOnUiThread(MainRegistrationTask(0, activity))
    }
}
