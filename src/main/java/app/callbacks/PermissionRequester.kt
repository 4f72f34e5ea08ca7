/*
 * Runs one of two actions picked by the action code. Code 0 asks the current activity for the
 * Bluetooth connect permission if the app lacks it, and code 1 dismisses the loading dialog. Any
 * other code does nothing.
 */
package app.callbacks

import androidx.core.content.ContextCompat
import ir.cybevik.operator.app.MyApplication
import app.ui.LoadingDialogHelper
import androidx.core.app.ActivityCompat

class PermissionRequester(@JvmField val action : Int) : Runnable {

    override fun run() {
        when(action) {
            0 -> {
                val permissions = arrayOf("android.permission.BLUETOOTH_CONNECT")
                val context = MyApplication.ActivityProvider.context
                val activity = MyApplication.ActivityProvider.currentActivity
                val missing = ArrayList<String>()
                for (permission in permissions) {
                    // A result of 0 means granted, so any other value counts as missing.
                    if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                        missing.add(permission)
                    }
                }
                if (missing.isNotEmpty()) {
                    ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 202)
                }
            }
            1 -> LoadingDialogHelper.dismiss()
        }
    }
}
