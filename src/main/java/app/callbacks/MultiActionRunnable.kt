/*
 * Runs one of several UI actions on the target, chosen by kind: it asks for notification
 * permission, dismisses a dialog holder or a hire dialog and then hides the keyboard, or commits a
 * fragment replacement described by the shared Dispatcher instance. The target must have the type
 * its kind expects, or the cast throws ClassCastException.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.navigation.Dispatcher
import app.push.ErrorReporter
import app.tracking.KeyboardUtils
import app.ui.DialogHolder
import app.ui.HireDialog
import io.sentry.Sentry
import ir.cybevik.operator.activity.MainActivity
import ir.cybevik.operator.app.MyApplication

class MultiActionRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val permissions: Array<String?> = arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                )
                val context = MyApplication.getAppContext()
                permissions.let {
                    val listPermissionsNeeded: MutableList<String?> = ArrayList()
                    for (p in it) {
                        val result =
                                ContextCompat.checkSelfPermission(context, p!!)
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            listPermissionsNeeded.add(p)
                        }
                    }
                    val list = listPermissionsNeeded.toTypedArray()
                    // Request code 203 comes back in the activity's permission result callback and
                    // identifies this request there.
                    if (list.isNotEmpty()) ActivityCompat.requestPermissions(activity, list, 203)
                }
            }
            1 -> {
                val m = target as DialogHolder
                // A failed dismiss is logged and reported to Sentry and the error reporter instead
                // of being thrown, so the keyboard is still hidden afterwards.
                try {
                    m.dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                    ErrorReporter.reportError(e, "EditAddressDialog class, dismiss method")
                }

                KeyboardUtils.hideKeyboard()
            }
            2 -> { // hire dialog dismiss
                val h = target as HireDialog
                h.dismissDialog()
                KeyboardUtils.hideKeyboard()
            }
            else -> { // replaces the dispatcher's fragment in its container
                val dispatcher = target as Dispatcher
                // Every transaction field is read from Dispatcher.instance, not from the cast
                // target. The target is used only in the error log.
                val d = Dispatcher.instance
                if (d.fragment != null) {
                    val transaction = d.fragmentManager!!.beginTransaction()
                    if (Dispatcher.instance.addToBackStack) {
                        transaction.addToBackStack(null)
                    }
                    // Zero for all four animation resources makes the replacement run without
                    // enter, exit, pop-enter or pop-exit animations.
                    transaction.setCustomAnimations(0, 0, 0, 0)
                    transaction.replace(
                            Dispatcher.instance.containerId,
                            Dispatcher.instance.fragment!!,
                            Dispatcher.instance.tag
                    )
                    // Allowing state loss lets the commit go through after the activity has saved
                    // its state, where a plain commit would throw.
                    transaction.commitAllowingStateLoss()
                } else {
                    Log.e("d", "can't replace ${dispatcher.tag} to ${dispatcher.containerId}")
                }
            }
        }
    }
}
