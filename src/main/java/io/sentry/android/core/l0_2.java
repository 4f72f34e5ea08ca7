package io.sentry.android.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Collects device details into a map. rooted and emulator are always present, while kernelVersion
 * and sideLoaded are added only when known.
 */
public final class l0_2 implements Callable {

    public final m0_2 a;

    public l0_2(m0_2 deviceInfo) {
        this.a = deviceInfo;
    }

    @Override
    public final Object call() {
        m0_2 deviceInfo = this.a;
        HashMap map = new HashMap<>();
        map.put("rooted", deviceInfo.f.a());
        String kernelVersion = System.getProperty("os.version");
        File file = new File("/proc/version");
        boolean canRead = file.canRead();
        SentryOptions options = deviceInfo.g;
        // Prefer the first line of /proc/version over the os.version property
        if (canRead) {
            try {
                String line;
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    // An empty file makes readLine return null. That drops kernelVersion entirely
                    // instead of keeping the os.version value.
                    line = reader.readLine();
                }
                kernelVersion = line;
            } catch (IOException e) {
                options.getLogger().log(SentryLevel.ERROR, "Exception while attempting to read kernel information", e);
            }
        }
        if (kernelVersion != null) {
            map.put("kernelVersion", kernelVersion);
        }
        h0_2 buildInfo = deviceInfo.e;
        map.put("emulator", buildInfo.b());
        Context context = deviceInfo.c;
        HashMap sideLoadedInfo = null;
        String packageName = null;
        try {
            PackageInfo info = i0_2.b(context, 0, options.getLogger(), buildInfo);
            PackageManager packageManager = context.getPackageManager();
            if (info != null && packageManager != null) {
                packageName = info.packageName;
                String installerPackageName = packageManager.getInstallerPackageName(packageName);
                HashMap installerInfo = new HashMap<>();
                // No recorded installer counts as side loaded. The flags are the strings "true"
                // and "false", not booleans.
                if (installerPackageName != null) {
                    installerInfo.put("isSideLoaded", "false");
                    installerInfo.put("installerStore", installerPackageName);
                } else {
                    installerInfo.put("isSideLoaded", "true");
                }
                sideLoadedInfo = installerInfo;
            }
        } catch (IllegalArgumentException e) {
            options.getLogger().log(SentryLevel.DEBUG, "%s package isn't installed.", packageName);
        }
        if (sideLoadedInfo != null) {
            map.put("sideLoaded", sideLoadedInfo);
        }
        return map;
    }

}
