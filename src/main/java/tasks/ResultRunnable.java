package tasks;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import app.auth.ResendTimer;
import app.auth.VerificationFragment;
import app.config2.AppPreferences;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;

/**
 * Reply to a resend of the sign-in code (kind 1, from VerificationFragment): like the first send, it stores
 * data.repetitionTime and shows the message; it also opens a new resend window and restarts the countdown of
 * the code screen (tag "c") on it.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object[] args;

    public ResultRunnable(int kind, Object[] args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(String.valueOf(args[0]));
            String message = object.getString("message");
            if (object.getBoolean("success")) {
                int repetitionTime = object.getJSONObject("data").getInt("repetitionTime");
                AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                SharedPreferences.Editor editor = preferences.editor;
                editor.putInt(preferences.repetitionTimeKey, repetitionTime);
                editor.putLong(preferences.resendTimeKey, System.currentTimeMillis() + repetitionTime * 1000L);
                editor.commit();
                Fragment fragment = ((FragmentActivity) MyApplication.ActivityProvider.getActivity())
                        .getSupportFragmentManager().findFragmentByTag("c");
                if (fragment instanceof VerificationFragment) {
                    VerificationFragment verificationFragment = (VerificationFragment) fragment;
                    verificationFragment.countDownTimer.cancel();
                    verificationFragment.countDownTimer = new ResendTimer(repetitionTime * 1000L, verificationFragment).start();
                }
            }
            MyApplication.ActivityProvider.showMessage(0, message);
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }
}
