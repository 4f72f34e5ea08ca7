package app.ui

import seekbar.SeekInfo
import seekbar.SeekListener
import com.warkiz.widget.IndicatorSeekBar
import app.util.SessionManager
import java.util.Locale

class SeekBarListener(
    val owner: VoicePlayerDialog
) : SeekListener {

    override fun onSeeking(value: SeekInfo) {
        // Same milliseconds to mm:ss step as playback, e.g. 65000 shows "01:05".
        val value2 = (value.progress / 1000)
        val value3 = String.format(
            Locale("en_US"),
            "%02d:%02d", value2 / 60, value2 % 60
        )
        owner.getBinding().txtTime.text = value3
    }

    override fun onStartTouch(seekBar: IndicatorSeekBar) {
    }

    /**
     * The player seeks only when the drag ends; without a player the seek is skipped.
     */
    override fun onStopTouch(seekBar: IndicatorSeekBar) {
        SessionManager.getInstance()
        val mediaPlayer = SessionManager.instance.mediaPlayer
        mediaPlayer?.let {
            mediaPlayer.seekTo(seekBar.progress)
        }
    }
}
