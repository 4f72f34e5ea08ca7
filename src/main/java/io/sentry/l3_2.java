package io.sentry;

import org.json.JSONObject;

import app.config2.AppPreferences;
import app.push.ErrorReporter;
import ir.cybevik.operator.app.MyApplication;

/**
 * The reply to marking an announcement seen (AnnouncementAdapter): on success the unread count the server
 * returns ("data.countNews") is stored, so the home badge shows it.
 */
public final class l3_2 implements Runnable {
    public final int c;
    public final Object[] d;
    public final Object e;

    public l3_2(int kind, Object[] args, Object owner) {
        this.c = kind;
        this.d = args;
        this.e = owner;
    }

    @Override
    public final void run() {
        try {
            JSONObject response = new JSONObject(String.valueOf(d[0]));
            if (response.getBoolean("success")) {
                AppPreferences preferences = MyApplication.preferences;
                preferences.editor.putInt(preferences.newsCountKey, response.getJSONObject("data").getInt("countNews"));
                preferences.editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "AnnouncementAdapter class, seen onResponse method");
        }
    }
}
