package app.push;

import events.EventSource;

import io.sentry.android.core.v0_2;
import io.sentry.Sentry;

import java.util.Calendar;

public final class ReconnectCallback implements EventSource.Callback {
    @Override
    public final void onEvent(Object[] objArr) {
        AvaPreferences preferences = ConfigLoader.getPreferences();
        Calendar instance = Calendar.getInstance();
        preferences.getClass();
        // The reconnect time is saved before logging, so it is recorded even if the logging fails.
        preferences.editor.putLong("ReconnectTime", instance.getTimeInMillis());
        preferences.editor.commit();
        try {
            // The first event argument is logged if present. Logging failures are reported with
            // code 103.
            if (objArr.length > 0) {
                v0_2.d("try Reconnecting : " + objArr[0].toString());
            } else {
                v0_2.d("Ava Reconnect no message");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, 103);
        }
    }
}
