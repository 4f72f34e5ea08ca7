package app.push;

import android.util.Log;

import java.util.Arrays;

import io.sentry.Sentry;

/** Reports a caught error to Sentry, tagged with where it happened (a text, a code or several values). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(Throwable error, Object... where) {
        String place = where.length == 1 ? String.valueOf(where[0]) : Arrays.deepToString(where);
        Log.e("ErrorReporter", place, error);
        Sentry.captureException(error, scope -> scope.setExtra("where", place));
    }

    public static void report(Throwable error, String where) {
        reportError(error, where);
    }
}
