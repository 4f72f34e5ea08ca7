package app.push;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.Endpoints;
import ir.cybevik.operator.app.MyApplication;

/**
 * Loads the push config into AvaPref. No push socket is opened: the config sets up the missed-push poll alone,
 * against the missingPush/ route of the push host that StartupChecker stored under "address", and ConfigCallback
 * stores it as a config event would.
 */
public final class ConfigLoader {
    public static ConfigLoader instance;
    public Context context;

    public static ConfigLoader create(Context context) {
        ConfigLoader loader = new ConfigLoader();
        loader.context = context;
        return loader;
    }

    public static AvaPreferences getPreferences() {
        return new AvaPreferences();
    }

    public static void loadInfo() {
        String hosts = MyApplication.appContext.getSharedPreferences("AvaPref", 0).getString("address", Endpoints.pushServer);
        try {
            JSONObject config = new JSONObject()
                    .put("missingApiEnable", true)
                    .put("missingApiInterval", 10)
                    .put("missingSocketEnable", false)
                    .put("missingSocketInterval", 0)
                    .put("missingApiUrl", hosts.split(",")[0] + "missingPush/");
            new ConfigCallback().onEvent(new Object[]{config.toString()});
        } catch (JSONException e) {
            ErrorReporter.reportError(e, 105);
        }
    }

    public static void start() {
        loadInfo();
    }
}
