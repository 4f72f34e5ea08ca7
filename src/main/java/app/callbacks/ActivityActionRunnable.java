/*
 * Runs one of several fixed actions, chosen by the integer given to the constructor. Action 0
 * finishes the activity returned by the application's activity provider, and actions 1 to 3 do
 * nothing. Any other value reads the shared session's media player and passes its current position
 * to the session's position callback.
 */
package app.callbacks;

import android.app.Activity;
import android.media.MediaPlayer;

import app.util.SessionManager;
import ir.cybevik.operator.app.MyApplication;

/**
 * Runnable whose behaviour is selected by {@code actionId}.
 */
public final class ActivityActionRunnable implements Runnable {

    public final int actionId;

    public ActivityActionRunnable(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                // Close the current activity
                Activity srActivity = MyApplication.ActivityProvider.getServiceLocator();
                srActivity.finish();
                break;
            }

            case 1:
                break;

            case 2:
                break;

            case 3:
                break;

            default: {
                // Report the current playback position
                SessionManager manager = SessionManager.instance;
                MediaPlayer mediaPlayer = manager.mediaPlayer;
                // Without a player there is no position to report, so nothing is sent; this also
                // keeps getCurrentPosition from being called on null.
                if (mediaPlayer != null) {
                    manager.positionCallback.onPosition(mediaPlayer.getCurrentPosition());
                }
                break;
            }
        }
    }

}
