/*
 * Polls the current Linphone call's quality about once a second and shows a matching icon on the
 * activity. The call is read once, when the runnable is built, so every run checks that same call.
 * With no call, it clears the activity's callTimerTask and does not repost. Rescheduling on
 * LinphoneService.handler goes on only while the app state's requirePlay flag is set.
 */
package app.callbacks

import android.view.View
import ir.cybevik.operator.activity.ServiceRegisterActivity
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import ir.cybevik.operator.toosan.R
import org.linphone.core.Call

class CallQualityUpdater(@JvmField val activity: ServiceRegisterActivity) : Runnable {

    @JvmField
    val call: Call? = LinphoneService.core.currentCall

    override fun run() {
        val activity = activity
        if (call == null) {
            activity.callTimerTask = null
        } else {
            val averageQuality = call.currentQuality
            val quality = averageQuality.toInt()
            // inputLength holds the whole-number quality last shown, so a reading of 3.2 after 3.7
            // (both 3) skips redrawing; readings below 1 set image resource 0.
            if (quality != activity.inputLength) {
                val image = if (averageQuality >= 4) {
                    R.drawable.ic_quality_4
                } else if (averageQuality >= 3) {
                    R.drawable.ic_quality_3
                } else if (averageQuality >= 2) {
                    R.drawable.ic_quality_2
                } else if (averageQuality >= 1) {
                    R.drawable.ic_quality_1
                } else {
                    0
                }
                activity.binding.imgQuality.visibility = View.VISIBLE
                activity.binding.imgQuality.setImageResource(image)
                activity.inputLength = quality
            }
            if (MyApplication.ActivityProvider.appState.requirePlay) LinphoneService.handler.postDelayed(this, (1 * 1000).toLong())
        }
    }
}
