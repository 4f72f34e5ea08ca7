package app.push;

import android.util.Log;

import events.EventSource;

/**
 * Only logs the disconnect. Nothing else is triggered here.
 */
public final class DisconnectCallback implements EventSource.Callback {
    @Override
    public final void onEvent(Object[] objArr) {
        Log.e("Ava Notification->", "Ava disconnectSocket :(");
    }
}
