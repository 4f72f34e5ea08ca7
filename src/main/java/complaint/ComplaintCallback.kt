package complaint

import app.util.SessionManager
import ir.cybevik.operator.app.MyApplication

/**
 * Follows the complaint voice played from ComplaintListFragment (ViewClickHandler 6): flipper child 1 while
 * it loads, 2 while it plays, 0 once it ends; the seek bar runs in milliseconds.
 */
class ComplaintCallback(val fragment: ComplaintListFragment) : SessionManager.PlayerListener {
    override fun onPrepared() = Unit

    override fun onBuffering() {
        fragment.binding.flipper.displayedChild = 1
    }

    override fun onStart() = Unit

    override fun onPlay() {
        fragment.binding.flipper.displayedChild = 2
    }

    override fun onDurationKnown(durationMs: Int) {
        fragment.binding.seekBar.max = durationMs.toFloat()
    }

    override fun onPause() = Unit

    override fun onStop() = Unit

    override fun onReset() {
        fragment.binding.flipper.displayedChild = 0
        fragment.binding.seekBar.setProgress(0f)
        MyApplication.ActivityProvider.appState.setPlaying(false)
    }

    override fun onProgress(positionMs: Int) {
        fragment.binding.seekBar.setProgress(positionMs.toFloat())
    }

    override fun onVoiceStatusShown() = Unit

    override fun onNoVoice() {
        fragment.binding.flipper.displayedChild = 0
        MyApplication.ActivityProvider.appState.setPlaying(false)
        MyApplication.ActivityProvider.showToast(0, "صوتی برای این شکایت وجود ندارد")
    }

    override fun onComplete() = Unit

    override fun onRelease() = Unit
}
