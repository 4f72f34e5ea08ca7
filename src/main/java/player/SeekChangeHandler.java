package player;

import android.media.MediaPlayer;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.util.SessionManager;

/** A voice seek bar: when a drag ends, the playing recording jumps to the bar's position. */
public final class SeekChangeHandler implements OnSeekChangeListener {
    @Override
    public void onSeeking(SeekParams seekParams) {
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        MediaPlayer player = SessionManager.instance.mediaPlayer;
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }
}
