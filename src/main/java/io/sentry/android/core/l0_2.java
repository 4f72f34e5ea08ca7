package io.sentry.android.core;

import java.util.concurrent.Callable;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

/**
 * Collects device details into a map. rooted and emulator are always present, while kernelVersion
 * and sideLoaded are added only when known.
 */
public final class l0_2 implements Callable {

    public final Object a;

    public l0_2(Object deviceInfo) {
        this.a = deviceInfo;
    }

    @Override
    public final Object call() {
        // Sentry Android SDK internals (device-info, root and build checkers; sentry-android-core is not in this build). Nothing builds this class.
        throw new UnsupportedOperationException("Sentry Android SDK internals: device details (rooted, kernelVersion, emulator, sideLoaded)");
    }

}
