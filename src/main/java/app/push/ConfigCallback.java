package app.push;

import events.EventSource;

import io.sentry.android.core.v0_2;
import io.sentry.Sentry;

import org.json.JSONObject;

public final class ConfigCallback implements EventSource.Callback {
    @Override
    public final void onEvent(Object[] objArr) {
        try {
            // The first argument must be a JSON object string. A missing element or key throws,
            // and the exception is reported with code 105.
            String obj = objArr[0].toString();
            v0_2.d("new Config :  " + obj);
            // Each value is committed separately, so if a later key is missing, the values saved
            // before it stay saved.
            JSONObject jSONObject = new JSONObject(obj);
            AvaPreferences preferences = ConfigLoader.getPreferences();
            boolean missingApiEnabled = jSONObject.getBoolean("missingApiEnable");
            preferences.editor.putBoolean("getMissingPush", missingApiEnabled);
            preferences.editor.commit();
            AvaPreferences preferences2 = ConfigLoader.getPreferences();
            int missingApiInterval = jSONObject.getInt("missingApiInterval");
            preferences2.editor.putInt("intervalTime", missingApiInterval);
            preferences2.editor.commit();
            AvaPreferences preferences3 = ConfigLoader.getPreferences();
            boolean missingSocketEnabled = jSONObject.getBoolean("missingSocketEnable");
            preferences3.editor.putBoolean("missingSocketStatus", missingSocketEnabled);
            preferences3.editor.commit();
            AvaPreferences preferences4 = ConfigLoader.getPreferences();
            int missingSocketInterval = jSONObject.getInt("missingSocketInterval");
            preferences4.editor.putInt("socketIntervalTime", missingSocketInterval);
            preferences4.editor.commit();
            AvaPreferences preferences5 = ConfigLoader.getPreferences();
            String string = jSONObject.getString("missingApiUrl");
            // MissingApiClient sends no request until this URL is stored.
            preferences5.editor.putString("MissingApiUrl", string);
            preferences5.editor.commit();
            v0_2.d("Config set successfully :) ");
        } catch (Exception e) {
            ErrorReporter.reportError(e, 105);
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }
}
