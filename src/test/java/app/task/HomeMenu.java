package app.task;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.toosan.R;
import testing.StandIn;

/** The home screen with a stored session: the tokens the sign-in stores, the start-up sync done, a menu item clicked. */
final class HomeMenu {
    private HomeMenu() {
    }

    /** POSTs a JSON body to a route of the stand-in with the operator's token and returns the reply. */
    static JSONObject call(String route, String token, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.start().baseUrl() + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        byte[] reply = (status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
        return new JSONObject(new String(reply, StandardCharsets.UTF_8));
    }


    /** Launches MainActivity from the manifest and waits for the start-up sync to unlock the menu. */
    static MainActivity launch() {
        // The start-up's file-access check (Environment.isExternalStorageManager()) reads the first external storage.
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // onResume locks these items until the sync's reply reaches ActivityTask(0), which unlocks them.
        StandIn.await(() -> activity.binding.llComplaint.isClickable());
        return activity;
    }

    /** The fragment shown over the home screen under its class's tag, once the click's transaction ran. */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** The message of the dialog shown last (app.ui.MessageDialog), or "" when none is showing. */
    static String dialogText() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    /** Clicks a button (R.id.btnPositive / btnNegative) of the dialog shown last. */
    static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

}
