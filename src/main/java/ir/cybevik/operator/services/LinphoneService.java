package ir.cybevik.operator.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.ProxyConfig;

import java.util.Timer;
import java.util.TimerTask;

import app.config2.AppPreferences;
import app.core.UiUpdateRunnable;
import ir.cybevik.operator.activity.CallActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;

/**
 * The SIP service: creates the Linphone core, registers the operator's SIP account from the settings and keeps the
 * core iterating on the main thread while it runs. A call that rings while no screen with its own call panel
 * (SupportActivity, ServiceRegisterActivity) is in front opens CallActivity.
 */
public class LinphoneService extends Service {
    public static LinphoneService instance;
    public static Core core;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private Timer timer;

    private final CoreListenerStub incomingCallListener = new CoreListenerStub() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            if (state == Call.State.IncomingReceived && !SupportActivity.isForeground
                    && !ServiceRegisterActivity.isForeground) {
                startActivity(new Intent(LinphoneService.this, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    public static Core getCore() {
        return core;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        core = Factory.instance().createCore(null, null, this);
        AppPreferences preferences = MyApplication.preferences;
        String number = preferences.sharedPreferences.getString(preferences.sipNumberKey, "");
        String server = preferences.sharedPreferences.getString(preferences.sipServerKey, "");
        if (!number.isEmpty()) {
            String password = preferences.sharedPreferences.getString(preferences.sipPasswordKey, "");
            core.addAuthInfo(Factory.instance().createAuthInfo(number, null, password, null, null, server));
            ProxyConfig proxyConfig = core.createProxyConfig();
            proxyConfig.setIdentityAddress(core.interpretUrl("sip:" + number + "@" + server));
            proxyConfig.setServerAddr("sip:" + server);
            proxyConfig.enableRegister(true);
            core.addProxyConfig(proxyConfig);
            core.setDefaultProxyConfig(proxyConfig);
        }
        core.addListener(incomingCallListener);
        core.start();
        timer = new Timer("linphone-iterate", true);
        timer.schedule(new LinphoneIterateTask(this), 0, 20);
        instance = this;
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        core.removeListener(incomingCallListener);
        core.stop();
        core = null;
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Asks the main thread to iterate the service's core. */
    public static final class LinphoneIterateTask extends TimerTask {
        public final LinphoneService service;

        LinphoneIterateTask(LinphoneService service) {
            this.service = service;
        }

        @Override
        public void run() {
            handler.post(new UiUpdateRunnable(4, this));
        }
    }
}
