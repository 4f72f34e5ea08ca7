package io.sentry.android.core;

import android.os.SystemClock;

import io.sentry.Integration;
import io.sentry.SentryOptions;
import io.sentry.android.fragment.FragmentLifecycleIntegration;
import io.sentry.android.timber.SentryTimberIntegration;
import io.sentry.h_2;

import java.util.ArrayList;
import java.util.Date;

public final class c1_2 {
    /**
     * Both values are captured once, at class initialization, so they mark the first use of this
     * class.
     */
    public static final Date a = h_2.a();
    public static final long b = SystemClock.uptimeMillis();

    // Keeps the first fragment and the first timber integration and removes any further ones.
    public static void a(SentryOptions sentryOptions, boolean fragmentAvailable, boolean timberAvailable) {
        // Matches go into separate lists first. Removing from getIntegrations() while iterating it
        // could throw ConcurrentModificationException. A false flag leaves that kind untouched,
        // and "first" follows the list's iteration order.
        ArrayList fragmentIntegrations = new ArrayList();
        ArrayList timberIntegrations = new ArrayList();
        for (Integration integration : sentryOptions.getIntegrations()) {
            if (fragmentAvailable && (integration instanceof FragmentLifecycleIntegration)) {
                fragmentIntegrations.add(integration);
            }
            if (timberAvailable && (integration instanceof SentryTimberIntegration)) {
                timberIntegrations.add(integration);
            }
        }
        if (fragmentIntegrations.size() > 1) {
            for (int index = 1; index < fragmentIntegrations.size(); index++) {
                sentryOptions.getIntegrations().remove((Integration) fragmentIntegrations.get(index));
            }
        }
        if (timberIntegrations.size() > 1) {
            for (int index = 1; index < timberIntegrations.size(); index++) {
                sentryOptions.getIntegrations().remove((Integration) timberIntegrations.get(index));
            }
        }
    }
}
