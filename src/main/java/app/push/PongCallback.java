package app.push;

import events.EventSource;

import io.sentry.android.core.v0_2;
import io.sentry.Sentry;

import java.util.Calendar;

public final class PongCallback implements EventSource.Callback {
    @Override
    public final void onEvent(Object[] objArr) {
        try {
            v0_2.d("PONG");
            AvaPreferences preferences = ConfigLoader.getPreferences();
            Calendar instance = Calendar.getInstance();
            preferences.getClass();
            // Stores the arrival time of the last pong in epoch milliseconds. Failures are
            // reported with code 104.
            preferences.editor.putLong("PingTime", instance.getTimeInMillis());
            preferences.editor.commit();
        } catch (Exception e) {
            ErrorReporter.reportError(e, 104);
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }
}
