package app.util;

import android.media.MediaPlayer;

import java.io.IOException;

import app.callbacks.ActivityActionRunnable;
import ir.cybevik.operator.app.MyApplication;

/**
 * Plays one voice recording at a time from its URL and tells the listener what happens. A normal
 * run: onBuffering; then onPrepared, onDurationKnown, onVoiceStatusShown, onStart, onPlay; onProgress
 * every half second; at the end onComplete. stop() (under its many names) ends any playback with
 * onStop, onReset and onRelease. An empty URL or a failing stream gives onNoVoice.
 */
public final class SessionManager {

    /** The playback events, in milliseconds where a number is passed. */
    public interface PlayerListener {
        void onPrepared();
        void onBuffering();
        void onStart();
        void onPlay();
        void onDurationKnown(int durationMs);
        void onPause();
        void onStop();
        void onReset();
        void onProgress(int positionMs);
        void onVoiceStatusShown();
        void onNoVoice();
        void onComplete();
        void onRelease();
    }

    /** The same events under the names the complaint-details view uses. */
    public interface Callback extends PlayerListener {
        void onLoadStart();
        void onLoadSuccess();
        void onShowError();
        void setProgressMax(int max);
        void setProgress(int progress);
        void onStopLoading();
        void onRetry();
        void onLoadFailed();
        void onLoadCancel();
        void onFinish();
        void onShowContent();
        void onLoadIdle();

        default void onPrepared() { onLoadStart(); }
        default void onBuffering() { onRetry(); }
        default void onStart() { onStopLoading(); }
        default void onPlay() { onLoadSuccess(); }
        default void onDurationKnown(int durationMs) { setProgressMax(durationMs); }
        default void onPause() { onLoadFailed(); }
        default void onStop() { onLoadCancel(); }
        default void onProgress(int positionMs) { setProgress(positionMs); }
        default void onVoiceStatusShown() { onShowError(); }
        default void onNoVoice() { onShowContent(); }
        default void onComplete() { onFinish(); }
        default void onRelease() { onLoadIdle(); }
    }

    /** The same events under the names the voice-player dialog uses. */
    public interface PlaybackListener extends PlayerListener {
        void onVoiceNotFound();
        void onDownloadStarted();
        void onPlaybackStarted();
        void onDownloadFinished();
        void onResumed();
        void onDurationChanged(int duration);
        void onPaused();
        void onCompleted();
        void onProgressChanged(int value);
        void onLoaded();
        void onStopped();
        void onReleased();

        default void onBuffering() { onDownloadStarted(); }
        default void onStart() { onResumed(); }
        default void onPlay() { onPlaybackStarted(); }
        default void onDurationKnown(int durationMs) { onDurationChanged(durationMs); }
        default void onPause() { onPaused(); }
        default void onStop() { onStopped(); }
        default void onReset() { onCompleted(); }
        default void onProgress(int positionMs) { onProgressChanged(positionMs); }
        default void onVoiceStatusShown() { onLoaded(); }
        default void onNoVoice() { onVoiceNotFound(); }
        default void onComplete() { onDownloadFinished(); }
        default void onRelease() { onReleased(); }
    }

    public interface PositionCallback {
        void onPosition(int positionMs);
    }

    public static final SessionManager instance = new SessionManager();

    public MediaPlayer mediaPlayer;
    /** Fed by ActivityActionRunnable with the player's position while playing. */
    public PositionCallback positionCallback;
    private PlayerListener listener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                MyApplication.handler.post(new ActivityActionRunnable(4));
                MyApplication.handler.postDelayed(this, 500);
            }
        }
    };

    public static SessionManager getInstance() {
        return instance;
    }

    /** Stops what plays now and plays url; id names the recording and is not needed to play it. */
    public void play(String url, String id, PlayerListener listener) {
        stop();
        this.listener = listener;
        if (url == null || url.isEmpty()) {
            listener.onNoVoice();
            return;
        }
        listener.onBuffering();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            listener.onPrepared();
            listener.onDurationKnown(mp.getDuration());
            listener.onVoiceStatusShown();
            mp.start();
            listener.onStart();
            listener.onPlay();
            positionCallback = listener::onProgress;
            MyApplication.handler.post(ticker);
        });
        player.setOnCompletionListener(mp -> {
            listener.onComplete();
            stop();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            listener.onNoVoice();
            stop();
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            listener.onNoVoice();
            stop();
        }
    }

    public static void stop() {
        SessionManager session = instance;
        MyApplication.handler.removeCallbacks(session.ticker);
        MediaPlayer player = session.mediaPlayer;
        session.mediaPlayer = null;
        session.positionCallback = null;
        if (player != null) {
            player.release();
        }
        PlayerListener listener = session.listener;
        session.listener = null;
        if (listener != null) {
            listener.onStop();
            listener.onReset();
            listener.onRelease();
        }
    }

    public void request(String url, String id, PlayerListener listener) { play(url, id, listener); }
    public static SessionManager getSession() { return instance; }
    public static void reset() { stop(); }
    public static void stopPlayback() { stop(); }
    public static void clearUserData() { stop(); }
    public static void clearSession() { stop(); }
    public static void checkSession() { stop(); }
    public static void release() { stop(); }
    public static void update() { stop(); }
    public static void onDialogDismissed() { stop(); }
}
