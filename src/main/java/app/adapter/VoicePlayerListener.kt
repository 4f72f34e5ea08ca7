/*
 * Turns voice-player events from SessionManager into changes on one recent-call card. The
 * play/pause flipper shows child 0 after reset, 1 on play or pause, and 2 while buffering. The
 * seek bar and time text follow the playback position in milliseconds. onDurationKnown sets the
 * seek bar max in the same unit, so the progress values line up.
 */
package app.adapter

import app.adapter.RecentCallsAdapter.RecentCallViewHolder
import app.util.SessionManager
import ir.cybevik.operator.app.MyApplication
import java.util.Locale

internal class VoicePlayerListener(private val holder: RecentCallViewHolder) : SessionManager.PlayerListener {
    override fun onPrepared() = Unit

    override fun onBuffering() {
        holder.binding.vfPlayPause.displayedChild = 2
    }

    override fun onStart() = Unit

    override fun onPlay() {
        holder.binding.vfPlayPause.displayedChild = 1
    }

    override fun onDurationKnown(durationMs: Int) {
        holder.binding.skbTimer.max = durationMs.toFloat()
    }

    override fun onPause() {
        holder.binding.vfPlayPause.displayedChild = 1
    }

    override fun onStop() = Unit

    override fun onReset() {
        val binding = holder.binding
        binding.vfPlayPause.displayedChild = 0
        binding.skbTimer.setProgress(0.0f)
        binding.txtTimeRemaining.text = "00:00"
    }

    /**
     * Milliseconds are truncated to whole seconds and then split into minutes and seconds: 125400
     * ms gives 125 s and shows 02:05.
     */
    override fun onProgress(positionMs: Int) {
        val binding = holder.binding
        binding.skbTimer.setProgress(positionMs.toFloat())
        val totalSeconds = positionMs / 1000
        binding.txtTimeRemaining.text = String.format(Locale("en_US"), "%02d:%02d", (totalSeconds / 60), (totalSeconds % 60))
    }

    override fun onVoiceStatusShown() {
        holder.binding.vfVoiceStatus.displayedChild = 1
    }

    override fun onNoVoice() {
        MyApplication.ActivityProvider.showToast(0, "صوتی برای این تماس وجود ندارد")
    }

    override fun onComplete() = Unit

    override fun onRelease() = Unit
}
