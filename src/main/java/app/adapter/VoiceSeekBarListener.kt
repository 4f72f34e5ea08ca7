/*
 * Keeps a recent-call card's time text in step with the seek bar while it is dragged, and moves
 * the shared media player to the chosen position only on release.
 */
package app.adapter

import app.adapter.RecentCallsAdapter.RecentCallViewHolder
import com.warkiz.widget.OnSeekChangeListener as SeekListener
import com.warkiz.widget.SeekParams as SeekProgress
import com.warkiz.widget.IndicatorSeekBar
import app.util.SessionManager
import java.util.Locale

internal class VoiceSeekBarListener(private val holder: RecentCallViewHolder) : SeekListener {
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit

    override fun onSeeking(progressParams: SeekProgress?) {
        // A null params throws NullPointerException here; progress is in milliseconds, so 61000
        // shows 01:01.
        val totalSeconds = progressParams?.progress!! / 1000
        val binding = holder.binding
        binding.txtTimeRemaining.text = String.format(Locale("en_US"), "%02d:%02d", (totalSeconds / 60), (totalSeconds % 60))
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        // A null seek bar, or no player, leaves playback untouched.
        val progress = seekBar?.progress ?: return
        SessionManager.getInstance().mediaPlayer?.seekTo(progress)
    }
}
