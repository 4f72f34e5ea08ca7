/*
 * With kind 0, asks for phone state permission. With any kind outside 0 to 3, loads configuration
 * through ConfigLoader using the context kept in PushState.current. Kinds 1, 2 and 3 are accepted
 * but do nothing. The config load is skipped once the push state reports that the service has
 * started.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.push.ConfigLoader
import app.push.PushState
import ir.cybevik.operator.app.MyApplication

class ServicePhoneStateRunnable(val kind: Int): Runnable {
    override fun run() {
        when(kind){
            0 -> {
                val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
                val context = MyApplication.getAppContext()
                val activity = MyApplication.getCurrentActivity()
                permissions.let {
                    val listPermissionsNeeded: MutableList<String?> = ArrayList()
                    for (p in it) {
                        val result =
                                ContextCompat.checkSelfPermission(context, p)
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            listPermissionsNeeded.add(p)
                        }
                    }
                    val list = listPermissionsNeeded.toTypedArray()
                    if (list.isNotEmpty()) {
                        ActivityCompat.requestPermissions(activity, list, 204)
                    }
                }
            }
            // This empty branch keeps kinds 1 to 3 out of the config-loading else branch.
            1, 2, 3 -> {
            }
            else -> { // loads the config with the push state's context if the service has not started
                val state = PushState.current
                val globalState = state
                // Runs only while serviceStarted is false. Once it is true, running this kind has
                // no effect.
                if (!globalState.serviceStarted) {
                    val context = globalState.context
                    // The new loader is stored as ConfigLoader.instance and given the context
                    // before ConfigLoader.loadInfo is called.
                    val loader = ConfigLoader.create(context)
                    ConfigLoader.instance = loader
                    loader.context = context
                    ConfigLoader.loadInfo()
                }
            }
        }
    }
}
