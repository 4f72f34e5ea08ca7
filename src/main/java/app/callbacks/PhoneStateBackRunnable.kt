/*
 * Handles two kinds. Kind 1 asks the current activity for phone state permission if it is not yet
 * granted, and kind 3 sends a back press to that activity. Any other kind does nothing.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ir.cybevik.operator.app.MyApplication

class PhoneStateBackRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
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
                        // Request code 204 is the same code ServicePhoneStateRunnable uses for
                        // this permission, so results from both arrive under one code.
                        ActivityCompat.requestPermissions(activity, list, 204)
                    }
                }
            }
            3 -> {
                val activity = MyApplication.getCurrentActivity()
                // The activity is looked up when run is called, so the back press goes to
                // whichever activity is current at that moment.
                activity.onBackPressed()
            }
        }
    }
}
