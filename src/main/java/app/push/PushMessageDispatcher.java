package app.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import io.sentry.android.core.v0_2;
import io.sentry.Sentry;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.receiver.PushReceiver;

import app.callbacks.ActionTask;

import app.config2.AppPreferences;

public final class PushMessageDispatcher {
    /** Each message gets its own request code, so its PendingIntent and alarm do not stand in for an earlier one's. */
    private static int requestCode = 13730209;

    /**
     * If the context is null, the message is dropped silently.
     */
    public static void deliverPushMessage(int broadcastType, Context context, String str) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, PushReceiver.class);
            intent.putExtra("PUSH_DATA", str);
            intent.putExtra("BroadCastType", broadcastType);
            ((AlarmManager) context.getSystemService("alarm")).set(0, System.currentTimeMillis(), PendingIntent.getBroadcast(context.getApplicationContext(), requestCode++, intent, 1140850688));
            MyApplication.handler.postDelayed(new ActionTask(7, str), 1000);
            v0_2.d("Message receive : " + str);
            AppPreferences appPreferences = MyApplication.preferences;
            // The last received message is kept under messageKey.
            appPreferences.editor.putString(appPreferences.messageKey, str);
            appPreferences.editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, 109);
        }
    }
}
