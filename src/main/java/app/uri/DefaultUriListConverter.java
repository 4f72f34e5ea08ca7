package app.uri;

import android.net.Uri;
import android.util.Log;

import binding.ViewBinder;

import host.SentryAndroidHost;

import j6.a_2;

import java.util.ArrayList;

import org.acra.ACRA;

import text.StringUtil;

/**
 * Parses each host URI string in order.
 */
public final class DefaultUriListConverter implements UriListConverter {
    @Override
    public final ArrayList toUris(SentryAndroidHost sentryAndroidHost) {
        ArrayList arrayList = new ArrayList();
        for (String str : sentryAndroidHost.uriStrings) {
            // A string that fails to parse is logged under the ACRA tag and skipped, so the result
            // can be shorter than the input.
            try {
                arrayList.add(Uri.parse(str));
            } catch (Exception e) {
                a_2 acraLog = ACRA.log;
                String tag = ACRA.LOG_TAG;
                String message = StringUtil.concat("Failed to parse Uri ", str);
                ViewBinder logDelegate = (ViewBinder) acraLog;
                logDelegate.getClass();
                Log.e(tag, message, e);
            }
        }
        return arrayList;
    }
}
