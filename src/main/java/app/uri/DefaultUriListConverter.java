package app.uri;

import android.net.Uri;
import java.util.ArrayList;

import org.acra.ACRA;
import org.acra.config.CoreConfiguration;
import android.util.Log;

/**
 * Parses each host URI string in order.
 */
public final class DefaultUriListConverter implements UriListConverter {
    @Override
    public final ArrayList toUris(CoreConfiguration sentryAndroidHost) {
        ArrayList arrayList = new ArrayList();
        for (String str : sentryAndroidHost.getAttachmentUris()) {
            // A string that fails to parse is logged under the ACRA tag and skipped, so the result
            // can be shorter than the input.
            try {
                arrayList.add(Uri.parse(str));
            } catch (Exception e) {
                ACRA.log.e(ACRA.LOG_TAG, "Failed to parse Uri " + str, e);
            }
        }
        return arrayList;
    }
}
