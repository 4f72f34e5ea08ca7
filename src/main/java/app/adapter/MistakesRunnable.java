/*
 * Handles the server's answer to accepting a mistake. It first returns the last tapped row's
 * flipper to its first child, then reads success and message from the JSON in args[0]. On success,
 * the dialog's positive button runs ResultRunnable code 0, which removes the row. Otherwise the
 * dialog only shows the message. Failures are printed, sent to Sentry and reported with a fixed
 * label.
 */
package app.adapter;

import android.util.Log;

import app.callbacks.NoOpRunnable;
import app.push.ErrorReporter;
import app.ui.MessageDialog;
import io.sentry.Sentry;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MistakesRunnable implements Runnable {
    public final MistakesAdapter adapter;
    public final Object[] args;
    public final ArrayList allMistakesModels;

    public MistakesRunnable(MistakesAdapter mistakesAdapter, Object[] objArr, ArrayList arrayList) {
        this.adapter = mistakesAdapter;
        this.args = objArr;
        this.allMistakesModels = arrayList;
    }

    @Override
    public final void run() {
        MistakesAdapter mistakesAdapter = this.adapter;
        // The reset comes before parsing, so the row leaves its loading state even when the reply
        // is malformed. lastHolder is the holder AcceptClickListener stored.
        mistakesAdapter.lastHolder.binding.viewFlipper.setDisplayedChild(0);
        try {
            // Only the first argument is read. Its text must be a JSON object with a boolean
            // success and a string message, or the getters throw into the catch below.
            JSONObject jSONObject = new JSONObject(this.args[0].toString());
            Log.i("texts", "obj:" + jSONObject);
            boolean z = jSONObject.getBoolean("success");
            String string = jSONObject.getString("message");
            if (z) {
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setMessage(string);
                messageDialog.cancelable = false;
                messageDialog.setPositiveButton(new ResultRunnable(0, this.allMistakesModels, mistakesAdapter), "باشه");
                messageDialog.show();
            } else {
                MessageDialog messageDialog2 = new MessageDialog();
                messageDialog2.setMessage(string);
                messageDialog2.cancelable = false;
                messageDialog2.setNegativeButton(new NoOpRunnable(1), "فهمیدم");
                messageDialog2.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "AllMistakesAdapter, getAccept");
        }
    }
}
