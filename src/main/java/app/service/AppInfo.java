package app.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's own package info (version name and code); null when the package manager has none. */
public final class AppInfo {
    public final PackageInfo packageInfo;

    public AppInfo(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        packageInfo = info;
    }
}
