package app.push;

import android.util.Log;

import events.EventSource;

/**
 * Only logs that the server refused this IP. Nothing else happens.
 */
public final class IpBlockedCallback implements EventSource.Callback {
    @Override
    public final void onEvent(Object[] objArr) {
        Log.e("Ava Notification->", "don't access Server over this IP :(");
    }
}
