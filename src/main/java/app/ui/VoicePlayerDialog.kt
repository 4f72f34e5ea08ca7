/*
 * Starts playback of a trip's voice recording through the shared SessionManager and mirrors player
 * events onto the binding. The binding holds two view flippers for the loading and play/pause
 * states, the seek bar and the time label. Callbacks read binding, which throws if it is still
 * unassigned when an event arrives.
 */
package app.ui

import android.app.Dialog
import android.util.Log
import app.util.SessionManager
import ir.cybevik.operator.app.MyApplication
import java.util.Locale
import databinding.DialogPlayVoiceBinding

class VoicePlayerDialog {

    lateinit var dialog: Dialog
    lateinit var binding: DialogPlayVoiceBinding


    fun playVoice(tripId: Int, voiceUrl: String) {
        Log.i("TAG", "playVoice url:" + voiceUrl + " ")
        // The voice-playing preference is set before playback is requested.
        MyApplication.ServiceLocator.getPreferences().setVoicePlaying(true)
        SessionManager.getInstance().play(
            voiceUrl, tripId.toString(),
            object : SessionManager.PlaybackListener {
                // Shows a fixed message through the service locator and leaves the player views
                // untouched.
                override fun onVoiceNotFound() {
                    MyApplication.ServiceLocator.showMessage(
                        0,
                        "صوتی برای این تماس وجود ندارد"
                    )
                }

                // Download, pause, stop and release events need no view change here.
                override fun onDownloadStarted() {
                }

                override fun onPlaybackStarted() {
                    // Child 1 of both flippers is shown once playback starts. onCompleted returns
                    // the play/pause flipper to child 0.
                    binding.loadingFlipper.displayedChild = 1
                    binding.playPauseFlipper.displayedChild = 1
                }

                override fun onDownloadFinished() {
                }

                override fun onResumed() {
                    binding.playPauseFlipper.displayedChild = 1
                }

                override fun onDurationChanged(duration: Int) {
                    // The seek bar max uses the same units as the progress events, so
                    // SeekBarListener can pass the bar position straight to seekTo.
                    binding.seekBar.max = duration.toFloat()
                }

                override fun onPrepared() {
                    binding.loadingFlipper.displayedChild = 1
                    binding.playPauseFlipper.displayedChild = 1
                }

                override fun onPaused() {
                }

                override fun onCompleted() {
                    binding.playPauseFlipper.displayedChild = 0
                    // Resets the bar and label to the start so a replay begins from zero.
                    binding.seekBar.setProgress(0f)
                    binding.txtTime.text = "00:00"
                }

                override fun onProgressChanged(value: Int) {
                    binding.seekBar.setProgress(value.toFloat())
                    // Milliseconds to mm:ss, as in SeekBarListener: 61000 gives 61 s and "01:01".
                    // Past 99 minutes the minutes field grows to three digits.
                    val value2 = value / 1000
                    binding.txtTime.text = String.format(
                        Locale("en_US"),
                        "%02d:%02d",
                        value2 / 60,
                        value2 % 60
                    )
                }

                override fun onLoaded() {
                    // Only the loading flipper changes here. The play/pause flipper keeps its
                    // current child.
                    binding.loadingFlipper.displayedChild = 1
                }

                override fun onStopped() {
                }

                override fun onReleased() {
                }
            })
    }


}
