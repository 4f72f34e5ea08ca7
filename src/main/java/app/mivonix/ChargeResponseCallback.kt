package app.mivonix

import app.util.SessionManager
import ir.cybevik.operator.app.MyApplication

/**
 * Shows the playback of a pending mistake's voice on its detail screen, as VoicePlayerListener does for a
 * recent call (no time label here).
 */
class ChargeResponseCallback(private val fragment: PendingMivoNixFragment) : SessionManager.PlayerListener {
    override fun onPrepared() = Unit

    override fun onBuffering() {
        fragment.binding.vfPlayPause.displayedChild = 2
    }

    override fun onStart() = Unit

    override fun onPlay() {
        fragment.binding.vfPlayPause.displayedChild = 1
    }

    override fun onDurationKnown(durationMs: Int) {
        fragment.binding.skbTimer.max = durationMs.toFloat()
    }

    override fun onPause() {
        fragment.binding.vfPlayPause.displayedChild = 1
    }

    override fun onStop() = Unit

    override fun onReset() {
        fragment.binding.vfPlayPause.displayedChild = 0
        fragment.binding.skbTimer.setProgress(0.0f)
    }

    override fun onProgress(positionMs: Int) {
        fragment.binding.skbTimer.setProgress(positionMs.toFloat())
    }

    override fun onVoiceStatusShown() {
        fragment.binding.vfVoiceStatus.displayedChild = 1
    }

    override fun onNoVoice() {
        MyApplication.ActivityProvider.showToast(0, "صوتی برای این تماس وجود ندارد")
    }

    override fun onComplete() = Unit

    override fun onRelease() = Unit
}
