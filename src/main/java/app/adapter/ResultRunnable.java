/*
 * Performs one of three follow-ups chosen by the code given at construction; payload and owner are
 * cast to types that depend on that code. Code 0 removes the accepted mistake from the list,
 * refreshes the adapter and broadcasts updated counts. Code 1 handles a mistake-registration reply
 * for a ComplaintDialog2. Any other code clears several AppSession fields and handles a
 * complaint-save reply for a ComplaintFragment.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callbacks.EditTextTask;
import app.config2.AppPreferences;
import app.config2.AppSession;
import app.push.ErrorReporter;
import app.task.BackPressHandler;
import strings.StringBuilders;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;
import app.ui.ComplaintDialog2;
import app.ui.StateChangeTask;
import complaint.ComplaintFragment;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ResultRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, or anything else.
     */
    public final int i;
    /**
     * An ArrayList when i is 0, otherwise an Object[] of callback arguments whose first entry is
     * JSON text.
     */
    public final Object payload;
    /**
     * A MistakesAdapter for 0, a ComplaintDialog2 for 1, and a ComplaintFragment otherwise; a
     * mismatch makes the cast in run() throw ClassCastException.
     */
    public final Object owner;

    public ResultRunnable(int i, Object obj, Object obj2) {
        this.i = i;
        this.payload = obj;
        this.owner = obj2;
    }

    @Override
    public final void run() {
        int i = this.i;
        if (i == 0) {
            ArrayList list = (ArrayList) this.payload;
            MistakesAdapter mistakesAdapter = (MistakesAdapter) this.owner;
            // Removes by index, not by object, so selectedPosition must still match the list. For
            // example, position 2 drops the third entry.
            list.remove(mistakesAdapter.selectedPosition);
            mistakesAdapter.notifyDataSetChanged();
            Context context = MyApplication.appContext;
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getContext());
            Intent intent = new Intent("newMistakeCount");
            // The count is the size after removal; for example, 5 entries before gives 4.
            intent.putExtra("newMistakeCount", list.size());
            broadcastManager.sendBroadcast(intent);
            AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
            // The pending count is read, incremented by one and written through the preferences'
            // editor. commit() writes synchronously, so the second broadcast reads the new value
            // back.
            int count = MyApplication.ActivityProvider.getPreferences().getPendingMistakeCount() + 1;
            SharedPreferences.Editor editor = preferences.editor;
            editor.putInt(preferences.pendingMistakeCountKey, count);
            editor.commit();
            Intent intent2 = new Intent("pendingMistakeCount");
            intent2.putExtra("pendingMistakeCount", MyApplication.ActivityProvider.getPreferences().getPendingMistakeCount());
            broadcastManager.sendBroadcast(intent2);
        } else if (i == 1) {
            Object[] args = (Object[]) this.payload;
            ComplaintDialog2 mistakeRegistrationDialog = (ComplaintDialog2) this.owner;
            try {
                // args[0] must hold JSON with success and message; missing keys throw into the
                // catch.
                JSONObject jSONObject = new JSONObject(args[0].toString());
                boolean z = jSONObject.getBoolean("success");
                String string = jSONObject.getString("message");
                if (z) {
                    MessageDialog messageDialog = new MessageDialog();
                    messageDialog.setMessage(string);
                    messageDialog.setPositiveButton(new EditTextTask(1, mistakeRegistrationDialog), "باشه");
                    messageDialog.show();
                } else {
                    MessageDialog messageDialog2 = new MessageDialog();
                    messageDialog2.setMessage(string);
                    messageDialog2.setNegativeButton(new StateChangeTask(0, mistakeRegistrationDialog), "باشه");
                    messageDialog2.show();
                }
                // Both parsed outcomes return the dialog's flipper to its first child and dismiss
                // the loading dialog. The error path also dismisses loading, but closes the whole
                // dialog instead.
                mistakeRegistrationDialog.getBinding().viewFlipper.setDisplayedChild(0);
                LoadingDialogHelper.dismiss();
            } catch (Exception e) {
                LoadingDialogHelper.dismiss();
                mistakeRegistrationDialog.close();
                e.printStackTrace();
                Sentry.captureException(e);
                ErrorReporter.reportError(e, "MistakeRegistrationDialog class, onSetMistake method");
            }
        } else {
            Object[] args = (Object[]) this.payload;
            ComplaintFragment complaintFragment = (ComplaintFragment) this.owner;
            try {
                // Seven session fields are reset before the reply is parsed, so they are cleared
                // even when parsing fails.
                AppSession.getInstance().getClass();
                AppSession.session.serviceType = 0;
                AppSession.getInstance().getClass();
                AppSession.session.locked = false;
                AppSession.getInstance().getClass();
                AppSession.session.lockAmount = "0";
                AppSession.getInstance().getClass();
                AppSession.session.cashFine = false;
                AppSession.getInstance().getClass();
                AppSession.session.voice = false;
                AppSession.getInstance().getClass();
                AppSession.session.outDriver = false;
                AppSession.getInstance().getClass();
                AppSession.session.unlockDriver = false;
                JSONObject jSONObject2 = new JSONObject(args[0].toString());
                boolean z = jSONObject2.getBoolean("success");
                String string = jSONObject2.getString("message");
                // When success is false, the server's message is shown and the flipper ends on child 2.
                if (z) {
                    // A missing data object or result key throws into the catch. If result is
                    // false, a retry button runs StateChangeTask code 1 and a back button has no
                    // action. If result is true, a confirm button runs BackPressHandler code 1.
                    if (!jSONObject2.getJSONObject("data").getBoolean("result")) {
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.setMessage(string);
                        messageDialog.cancelable = false;
                        messageDialog.setPositiveButton(new StateChangeTask(1, complaintFragment), "تلاش مجدد");
                        messageDialog.setNegativeButton((Runnable) null, "برگشت");
                        messageDialog.show();
                        complaintFragment.binding.viewFlipper.setDisplayedChild(2);
                    } else {
                        MessageDialog messageDialog2 = new MessageDialog();
                        messageDialog2.setMessage(string);
                        messageDialog2.cancelable = false;
                        messageDialog2.setPositiveButton(new BackPressHandler(1), "تایید");
                        messageDialog2.show();
                    }
                } else {
                    MessageDialog messageDialog = new MessageDialog();
                    messageDialog.setMessage(string);
                    messageDialog.setNegativeButton((Runnable) null, "باشه");
                    messageDialog.show();
                }
                // Reached after any of the three dialogs, so the flipper shows child 2 whichever
                // branch ran.
                complaintFragment.binding.viewFlipper.setDisplayedChild(2);
            } catch (Exception e) {
                // Also set on failure, so a malformed reply leaves the flipper in the same state
                // as a parsed one.
                complaintFragment.binding.viewFlipper.setDisplayedChild(2);
                e.printStackTrace();
                Sentry.captureException(e);
                // The report label is ComplaintFragment.TAG followed by fixed text.
                ErrorReporter.reportError(e, StringBuilders.concat(new StringBuilder(), ComplaintFragment.TAG, " class, saveResultCallBack callBAck"));
            }
        }
    }
}
