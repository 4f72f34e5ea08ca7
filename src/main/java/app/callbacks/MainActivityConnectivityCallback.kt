/*
 * Posts ActivityTask with code 0 to the main-thread handler only when the sync reports success; a
 * failed sync does nothing.
 */
package app.callbacks

import ir.cybevik.operator.activity.MainActivity
import ir.cybevik.operator.app.MyApplication
import sync.ServerDataSync

internal class MainActivityConnectivityCallback(private val activity: MainActivity) : ServerDataSync.SyncListener {
    override fun onResult(success: Boolean) {
        if (success) {
            MyApplication.ActivityProvider.getMainHandler().post(ActivityTask(0, activity))
        }
    }
}
