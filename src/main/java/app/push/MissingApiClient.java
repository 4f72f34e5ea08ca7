package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import ir.cybevik.operator.app.MyApplication;

import java.util.Calendar;

import app.network.RequestBuilder;

public final class MissingApiClient {
    public final MissingApiResponseHandler responseHandler = new MissingApiResponseHandler();

    public final void requestMissingPushes(Context context, boolean force) {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("AvaPref", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Requests within 5 seconds of the last one are skipped unless forced
        if (sharedPreferences.getLong("ApiRequestTime", 0) + 5000 <= Calendar.getInstance().getTimeInMillis() || force) {
            // The time is saved before the URL check, so a call with no URL configured still
            // starts a new 5 second window.
            edit.putLong("ApiRequestTime", Calendar.getInstance().getTimeInMillis());
            edit.commit();
            if (sharedPreferences.getString("MissingApiUrl", null) != null) {
                RequestBuilder create = RequestBuilder.create(sharedPreferences.getString("MissingApiUrl", null));
                // A missing project id falls back to 0 and a missing user id to "0".
                create.putInt("projectId", sharedPreferences.getInt("projectID", 0));
                create.putString("userId", sharedPreferences.getString("userID", "0"));
                // The response handler reads this context as its second success argument.
                create.args = new Object[]{context};
                create.callback = this.responseHandler;
                create.send();
            }
        }
    }
}
