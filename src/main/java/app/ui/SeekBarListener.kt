/*
 * Keeps VoicePlayerDialog's time label in step while the seek bar is dragged. When the drag ends,
 * it moves the session's media player to the chosen position.
 */
package app.ui

import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.warkiz.widget.IndicatorSeekBar
import app.util.SessionManager
import java.util.Locale

class SeekBarListener(
    val owner: VoicePlayerDialog
) : OnSeekChangeListener {

    override fun onSeeking(value: SeekParams) {
        // Progress is in milliseconds: 125400 gives 125 s, then 125/60 = 2 and 125%60 = 5, shown
        // as "02:05".
        val value2 = (value.progress / 1000)
        val value3 = String.format(
            Locale("en_US"),
            "%02d:%02d", value2 / 60, value2 % 60
        )
        owner.binding.txtTime.text = value3
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        SessionManager.getInstance()
        val mediaPlayer = SessionManager.instance.mediaPlayer
        // Seeking happens only when a media player exists. Otherwise releasing the bar changes the
        // label but not playback.
        mediaPlayer?.let {
            mediaPlayer.seekTo(seekBar.progress)
        }
    }
}
