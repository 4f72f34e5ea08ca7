package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

/** Starts, stops and looks for the app's own services. */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void startService(Context context, Class<?> service) {
        context.startService(new Intent(context, service));
    }

    public static void stopService(Context context, Class<?> service) {
        context.stopService(new Intent(context, service));
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void start(Context context, Class<?> service) { startService(context, service); }
    public static void stop(Context context, Class<?> service) { stopService(context, service); }
    public static boolean isRunning(Context context, Class<?> service) { return isServiceRunning(context, service); }
}
