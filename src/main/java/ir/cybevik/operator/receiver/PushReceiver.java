package ir.cybevik.operator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.push.ErrorReporter;

/**
 * Receives a push message (extras PUSH_DATA, the message JSON, and BroadCastType) and hands it to the screens as
 * a local broadcast: the action is the message's "type", and its other values go along as extras of the same
 * names (e.g. {type: "newMistakeCount", newMistakeCount: 3}).
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            JSONObject message = new JSONObject(intent.getStringExtra("PUSH_DATA"));
            Intent local = new Intent(message.getString("type"));
            for (Iterator<String> keys = message.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = message.get(key);
                if (value instanceof Integer) {
                    local.putExtra(key, (int) (Integer) value);
                } else if (value instanceof Boolean) {
                    local.putExtra(key, (boolean) (Boolean) value);
                } else {
                    local.putExtra(key, String.valueOf(value));
                }
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(local);
        } catch (JSONException e) {
            ErrorReporter.reportError(e, "PushReceiver class, onReceive method");
        }
    }
}
