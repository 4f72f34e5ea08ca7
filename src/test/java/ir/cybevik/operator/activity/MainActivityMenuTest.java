package ir.cybevik.operator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config2.AppPreferences;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;

/** The home menu of MainActivity, signed in as a seeded operator, after the start-up sync. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMenuTest {

    @Before
    public void startStandIn() {
        StandIn.start();
        // Robolectric has no shared storage volume, which the all-files access check after the sync reads.
        ShadowEnvironment.addExternalDir("storage");
    }

    /** Signs in at the stand-in and stores the session the way the sign-in screen does. */
    static void storeSession(String userName, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandIn.server.baseUrl() + "signIn/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("username", userName).put("password", password).toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject data;
        try (InputStream in = connection.getInputStream()) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
        AppPreferences preferences = MyApplication.preferences;
        preferences.editor.putString(preferences.usernameKey, userName).putString(preferences.passwordKey, password)
                .putString(preferences.idTokenKey, data.getString("id_token"))
                .putString(preferences.accessTokenKey, data.getString("access_token"))
                .putString(preferences.refreshTokenKey, data.getString("refresh_token")).commit();
    }

    /** MainActivity from the manifest with the operator's session, once the start-up sync unlocked the menu. */
    static MainActivity launch(String userName, String password) throws Exception {
        storeSession(userName, password);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.binding.llRegisterTrip.isClickable());
        return activity;
    }

    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    static Fragment shownFragment(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    public void registerTripOpensTheTripFormOnlyWithAccess() throws Exception {
        MainActivity allowed = launch("operator1", "1234");
        allowed.binding.llRegisterTrip.performClick();
        Intent started = shadowOf(allowed).getNextStartedActivity();
        assertEquals(ServiceRegisterActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void registerTripWithoutAccessShowsTheNoAccessDialog() throws Exception {
        MainActivity refused = launch("operator3", "4321");
        refused.binding.llRegisterTrip.performClick();
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("شما به بخش ثبت سفر دسترسی ندارید", latestDialogText());
    }
}
