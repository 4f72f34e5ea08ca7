package io.sentry.android.core;

import android.os.SystemClock;

import io.sentry.SentryOptions;
import io.sentry.DateUtils;

import java.util.Date;
import io.sentry.Integration;

public final class c1_2 {
    /**
     * Both values are captured once, at class initialization, so they mark the first use of this
     * class.
     */
    public static final Date a = DateUtils.getCurrentDateTime();
    public static final long b = SystemClock.uptimeMillis();

    // Keeps the first fragment and the first timber integration and removes any further ones.
    public static void a(SentryOptions sentryOptions, boolean fragmentAvailable, boolean timberAvailable) {
        // Sentry Android integrations (FragmentLifecycleIntegration, SentryTimberIntegration) are not in this build. Nothing calls it.
        throw new UnsupportedOperationException("Sentry Android integrations: duplicate fragment and timber integrations removed");
    }
}
