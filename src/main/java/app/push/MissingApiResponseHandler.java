package app.push;

import android.content.Context;

import io.sentry.Sentry;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.ActivityTask;

import app.network.RequestBuilder;

public final class MissingApiResponseHandler extends RequestBuilder.RequestCallback {
    /**
     * Failed requests are ignored without logging or retry.
     */
    @Override
    public final void onFailure(ActivityTask task, Exception exc) {
    }

    @Override
    public final void onSuccess(ActivityTask task, Object... objArr) {
        try {
            JSONObject jSONObject = new JSONObject(objArr[0].toString());
            Context context = (Context) objArr[1];
            // Messages are delivered only when status is true, each with broadcast type 200. The
            // key "pushMessags" is read exactly as spelled.
            if (jSONObject.getBoolean("status")) {
                JSONArray jSONArray = jSONObject.getJSONArray("pushMessags");
                for (int i = 0; i < jSONArray.length(); i++) {
                    PushMessageDispatcher.deliverPushMessage(200, context, jSONArray.getJSONObject(i).toString());
                }
            }
        } catch (Exception e) {
            // Parse or cast failures are reported with code 101.
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, 101);
        }
    }
}
