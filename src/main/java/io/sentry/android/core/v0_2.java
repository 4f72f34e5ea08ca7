package io.sentry.android.core;

import android.util.Log;

/**
 * The push service's debug log.
 */
public final class v0_2 {
    private v0_2() {
    }

    public static void d(String message) {
        Log.d("Ava Notification->", message);
    }
}
