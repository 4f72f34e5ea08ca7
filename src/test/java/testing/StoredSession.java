package testing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.config2.AppPreferences;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.app.MyApplication;

/**
 * A session stored the way the sign-in stores it (LoginFragment's reply: user name, password and the three
 * tokens the stand-in issued on signIn/), and the dialogs on screen found by a text they show.
 */
public final class StoredSession {
    private StoredSession() {
    }

    /**
     * Signs in at the stand-in as the app does (JSON body) and stores the reply as the sign-in does. Also gives the
     * device its shared storage (Robolectric has none): once the sync is through, the home screen asks whether the
     * app may manage it, and Environment.isExternalStorageManager() reads the first external directory.
     */
    /** Signs in as this operator and opens the home menu from the manifest, once the start-up sync has unlocked it. */
    public static MainActivity openHome(String userName, String password) throws Exception {
        StandIn.start();
        store(userName, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> main.getBinding().llRegisterTrip.isClickable());
        return main;
    }

    /** The trip form, opened from the home menu's item and started as the system would. */
    public static ServiceRegisterActivity openForm(MainActivity main) {
        main.getBinding().llRegisterTrip.performClick();
        return Robolectric.buildActivity(ServiceRegisterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Creates the SIP service the sync asked the system to start, as the system would. */
    public static ServiceController<LinphoneService> startSip() {
        return Robolectric.buildService(LinphoneService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
    }

    /** Signs in at the stand-in and stores the session the way the sign-in screen does; returns the access token. */
    public static String store(String userName, String password) throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        HttpURLConnection connection = (HttpURLConnection) new URL(StandIn.start().baseUrl() + "signIn/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("username", userName).put("password", password).toString()
                    .getBytes(StandardCharsets.UTF_8));
        }
        JSONObject data = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data");
        AppPreferences preferences = MyApplication.preferences;
        preferences.editor.putString(preferences.usernameKey, userName).putString(preferences.passwordKey, password)
                .putString(preferences.idTokenKey, data.getString("id_token"))
                .putString(preferences.accessTokenKey, data.getString("access_token"))
                .putString(preferences.refreshTokenKey, data.getString("refresh_token")).commit();
        return data.getString("access_token");
    }

    /**
     * Empties the Room tables the sync filled: MyDB's one instance lives on in the test JVM after the test's
     * Application is gone, so the next test would find them filled. Call after each test that syncs.
     */
    public static void clearStoredTables() {
        MyApplication.database.clearAllTables();
    }

    /** The showing dialog with a view showing [text], or null. */
    public static Dialog dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && viewShowing(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    /** The visible TextView (or Button) under [view] showing [text], or null. */
    public static TextView viewShowing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = viewShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
