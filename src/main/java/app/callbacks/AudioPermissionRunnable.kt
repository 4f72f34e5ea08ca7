/*
 * Asks for microphone recording permission on the current activity when run with kind 0; any other
 * kind does nothing. The grant check uses the application context. The request needs the current
 * activity, because ActivityCompat.requestPermissions shows the system dialog and delivers its
 * result through an activity.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ir.cybevik.operator.app.MyApplication

class AudioPermissionRunnable(val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0 ->{
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                val context = MyApplication.getAppContext()
                val activity = MyApplication.getCurrentActivity()
                permissions.let {
                    // Holds only the permissions not yet granted. If recording is already granted,
                    // the list stays empty and no dialog appears.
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
                        ActivityCompat.requestPermissions(activity, list, 201)
                    }
                }
            }
        }
    }
}
