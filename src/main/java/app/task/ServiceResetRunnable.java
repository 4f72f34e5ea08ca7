/*
 * Runnable whose type 0 does nothing. Any other type signs out: it stops LinphoneService and
 * AvaService, clears all stored preferences and opens LoginFragment without a back-stack entry.
 */
package app.task;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.push.AvaService;
import ir.cybevik.operator.services.LinphoneService;

import app.auth.LoginFragment;
import app.navigation.Dispatcher;
import app.util.ServiceStarter;

public final class ServiceResetRunnable implements Runnable {
    public final int type;

    public ServiceResetRunnable(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        switch(type) {
            case 0:
                break;
            default: {
                // Stops the services, clears the stored settings and returns to login.
                ServiceStarter.stopService(MyApplication.context, LinphoneService.class);
                ServiceStarter.stopService(MyApplication.context, AvaService.class);
                // apply writes asynchronously, so the cleared values may reach disk only after the
                // login screen is committed.
                MyApplication.preferences.sharedPreferences.edit().clear().apply();
                Dispatcher.create(MyApplication.currentActivity, new LoginFragment());
                Dispatcher dispatcher = Dispatcher.instance;
                dispatcher.addToBackStack = false;
                dispatcher.commit();
                break;
            }
        }
    }
}
