/*
 * Once the startup check reports ready, runs UiResetTask with code 0 on the activity's UI thread.
 */
package app.callbacks

import ir.cybevik.operator.activity.SupportActivity
import startup.StartupChecker

internal class ActivityUiRunner(private val activity: SupportActivity) : StartupChecker.ReadyCallback {
    override fun onReady() {
        activity.runOnUiThread(UiResetTask(0, activity))
    }
}
