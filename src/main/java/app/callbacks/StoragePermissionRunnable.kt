/*
 * With kind 0, requests permission to read and write external storage. With any other kind,
 * requests microphone recording permission. Either way the request goes to the current activity
 * and covers only the permissions not already granted.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ir.cybevik.operator.app.MyApplication

class StoragePermissionRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val permissions: Array<String?> = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val context = MyApplication.getAppContext()
                val activity = MyApplication.getCurrentActivity()
                permissions.let {
                    // Each permission is checked on its own. If writing is granted but reading is
                    // not, the list holds only READ_EXTERNAL_STORAGE, and only that one is
                    // requested.
                    val listPermissionsNeeded: MutableList<String?> = ArrayList()
                    for (p in it) {
                        val result =
                                ContextCompat.checkSelfPermission(context, p!!)
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            listPermissionsNeeded.add(p)
                        }
                    }
                    val list = listPermissionsNeeded.toTypedArray()
                    // Request code 200 marks the storage request in the activity's result
                    // callback.
                    if (list.isNotEmpty()) ActivityCompat.requestPermissions(activity, list, 200)
                }
            }
            else -> {
                // This branch does the same as kind 0 of AudioPermissionRunnable, including
                // request code 201, so both report results under the same code.
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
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
                    if (list.isNotEmpty()) ActivityCompat.requestPermissions(
                            activity,
                            list,
                            201
                    )
                }
            }
        }
    }
}
