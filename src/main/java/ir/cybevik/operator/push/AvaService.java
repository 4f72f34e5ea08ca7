package ir.cybevik.operator.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

import app.push.ApiPollTask;
import app.push.AvaPreferences;
import app.push.ConfigLoader;
import app.push.ServiceReconnectTask;

/**
 * The push service: loads the push config, then polls the missed-push API at the config's interval (seconds)
 * while it runs. Messages reach PushReceiver through PushMessageDispatcher.
 */
public class AvaService extends Service {
    /** The service itself, as the context the push tasks hand on. */
    public AvaService context;
    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        timer = new Timer("ava-push", true);
        new ServiceReconnectTask(this).run();
        AvaPreferences preferences = ConfigLoader.getPreferences();
        if (preferences.preferences.getBoolean("getMissingPush", false)) {
            long period = preferences.preferences.getInt("intervalTime", 10) * 1000L;
            timer.schedule(new ApiPollTask(this), 0, period);
        }
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
