package app.service;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import ir.cybevik.operator.app.MyApplication;

/** Which of the package names the server asked about (stored in MyDB) are installed here. */
public final class PackageNames {
    private PackageNames() {
    }

    public static List<String> collect() {
        PackageManager packageManager = MyApplication.appContext.getPackageManager();
        List<String> installed = new ArrayList<>();
        for (Object name : MyApplication.database.filterPackageNamesDao().getAllFilterPackageNames()) {
            try {
                packageManager.getPackageInfo(String.valueOf(name), 0);
                installed.add(String.valueOf(name));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return installed;
    }
}
