/*
 * Translates SessionManager.Callback events into the voice controls of a ComplaintDetailsFragment:
 * two ViewFlippers switch children and skbTimer follows the progress. Each non-empty handler
 * writes through fragment.binding, so events must arrive only while that fragment's view exists.
 */
package complaint

import app.util.SessionManager

class ProgressViewCallback(val fragment: ComplaintDetailsFragment) : SessionManager.Callback {
    override fun onLoadStart() {
        fragment.binding.vfVoiceStatus.displayedChild = 1
        fragment.binding.vfPlayPause.displayedChild = 0
    }

    override fun onLoadSuccess() {
        fragment.binding.vfPlayPause.displayedChild = 2
    }

    override fun onShowError() {
        fragment.binding.vfVoiceStatus.displayedChild = 1
    }

    /**
     * Progress values arrive as Int and are converted to Float for skbTimer.
     */
    override fun setProgressMax(max: Int) {
        fragment.binding.skbTimer.setMax(max.toFloat())
    }

    override fun setProgress(progress: Int) {
        fragment.binding.skbTimer.setProgress(progress.toFloat())
    }

    /**
     * Returns the bar to zero and the play/pause flipper to its first child.
     */
    override fun onReset() {
        fragment.binding.skbTimer.setProgress(0f)
        fragment.binding.vfPlayPause.displayedChild = 0
    }

    override fun onStopLoading() {}
    override fun onRetry() {
        fragment.binding.vfPlayPause.displayedChild = 1
    }

    override fun onLoadFailed() {
        fragment.binding.vfPlayPause.displayedChild = 1
    }

    override fun onLoadCancel() {}
    override fun onFinish() {}
    override fun onShowContent() {
        fragment.binding.vfPlayPause.displayedChild = 0
    }

    override fun onLoadIdle() {}
}
