/*
 * A Runnable that inflates the item_toast layout, applies the app font, sets the message and shows
 * it as a centered toast for the given duration. run must execute on a thread with a Looper, which
 * the Toast constructor requires.
 */
package app.config2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R

class ToastRunnable(private val message: String?, private val duration: Int) : Runnable {
    override fun run() {
        val customToast = LayoutInflater.from(MyApplication.serviceLocator).inflate(R.layout.item_toast, null)
        ViewUtils.applyFontToView(customToast)
        (customToast.findViewById<View>(R.id.text) as TextView).text = message
        val toast = Toast(MyApplication.serviceLocator)
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = customToast
        toast.show()
    }
}
