/*
 * Runs one deferred action chosen by kind against target. For kind 1 it reads a server reply from
 * an argument array and, when the reply's success flag is true, saves the reply's data array as
 * JSON text in shared preferences. Any kind other than 0 and 1 asks a ComplaintFragment to reload.
 * run casts target without checking, so each kind needs a target of the type its branch expects,
 * or a ClassCastException is thrown.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import io.sentry.Sentry;

import ir.cybevik.operator.app.MyApplication;

import java.util.Collections;

import org.json.JSONObject;

import app.config2.AppPreferences;
import app.model.ActionCache;
import app.push.ErrorReporter;
import complaint.ComplaintFragment;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the switch branch in run; it is final, so an instance performs the same action each
     * time it runs.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((DeadBranchHolder) obj).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                Object[] args = (Object[]) obj;
                Intrinsics.checkNotNullParameter(args, "$args");
                try {
                    // An empty array, a null first element, malformed JSON, or a missing success
                    // or data key all throw inside the try. Each of these ends in the catch and
                    // leaves the stored value unchanged.
                    JSONObject jSONObject = new JSONObject(args[0].toString());
                    // A reply whose success is false is ignored silently: nothing is stored and
                    // nothing is reported.
                    if (jSONObject.getBoolean("success")) {
                        String string = jSONObject.getJSONArray("data").toString();
                        Intrinsics.checkNotNullExpressionValue(string, "rawContent.getJSONArray(\"data\").toString()");
                        Context context = MyApplication.appContext;
                        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                        SharedPreferences.Editor edit = preferences.editor;
                        // The whole array is stored as one string under the key the preferences
                        // object carries, replacing any earlier value. commit writes
                        // synchronously, and its boolean result is ignored.
                        edit.putString(preferences.key, string);
                        edit.commit();
                    }
                } catch (Exception e) {
                    // Failures are printed, sent to Sentry and passed to ErrorReporter with a
                    // fixed context text, and are not rethrown to the caller of run.
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "SupportActivity class, getMistakeReasonsListener method ");
                }
                return;
            default:
                ComplaintFragment complaintFragment = (ComplaintFragment) obj;
                ActionCache actionCache = ComplaintFragment.complaintDetailsModel;
                Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                complaintFragment.reloadData();
                return;
        }
    }
}
