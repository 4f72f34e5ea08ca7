/*
 * Runs one of four response handlers, chosen by type. obj1 and obj2 hold that handler's inputs.
 * For 0 they are the response args and an AnnouncementFragment. For 1 they are the args and a
 * VerificationFragment2. For 2 they are a RequestBuilder and an error message. For any other type
 * they are a Context and a toast text. In every handler the response body is args[0], parsed as a
 * JSON object.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.sentry.Sentry;

import ir.cybevik.operator.app.MyApplication;

import java.util.ArrayList;

import org.acra.ACRA;
import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.AnnouncementAdapter;
import app.auth.VerificationFragment;
import app.auth.VerificationFragment2;
import app.callbacks.EmptyActionRunnable;
import app.callbacks.RunnableDispatcher;
import app.callbacks.VoidActionRunnable;
import app.config2.AppPreferences;
import app.navigation.Dispatcher;
import app.model.AnnouncementModel;
import app.push.ErrorReporter;
import app.network.RequestBuilder;
import app.ui.MessageDialog;

public final class ResponseRunnable implements Runnable {
    public final int type;

    public final Object obj1;
    public final Object obj2;

    /**
     * Fixes type to 1 and stores the fields in the order case 1 casts them: the args array in obj1
     * and the fragment in obj2, the reverse of the parameter order.
     */
    public ResponseRunnable(VerificationFragment2 obj1, Object[] obj2) {
        this.type = 1;
        this.obj1 = obj2;
        this.obj2 = obj1;
    }

    public ResponseRunnable(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public void run() {
        switch(type) {
            case 0: {
                // Announcement list response.
                Object[] args = (Object[]) obj1;
                AnnouncementFragment fragment = (AnnouncementFragment) obj2;
                try {
                    JSONObject object = new JSONObject(String.valueOf(args[0]));
                    boolean success = object.getBoolean("success");
                    // message is read even when success is true, so a response without it falls
                    // into the catch block and shows child 2.
                    String message = object.getString("message");
                    if (!success) {
                        MessageDialog dialog = new MessageDialog();
                        dialog.setMessage(message);
                        dialog.setPositiveButton(new EmptyActionRunnable(3), "\u0628\u0627\u0634\u0647");
                        dialog.show();
                        return;
                    }
                    JSONArray jsonArray = object.getJSONArray("data");
                    int length = jsonArray.length();
                    // Items are appended to the fragment's existing list, not replacing it. Any
                    // item missing id, message, sendDate, seen or title aborts the whole parse
                    // into the catch block.
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String text = jsonObject.getString("message");
                        String sendDate = jsonObject.getString("sendDate");
                        // Only a seen value of exactly 1 counts as seen; 0, 2 or any other number
                        // is unseen.
                        boolean seen = jsonObject.getInt("seen") == 1;
                        String title = jsonObject.getString("title");
                        fragment.announcements.add(new AnnouncementModel(id, text, sendDate, seen, title));
                    }
                    ArrayList<AnnouncementModel> list = fragment.announcements;
                    // Flipper children: 3 when the list is empty, 1 when there are items, and 2 on
                    // any exception, including malformed JSON or a failed cast.
                    if (list.size() == 0) {
                        fragment.binding.viewFlipper.setDisplayedChild(3);
                        return;
                    }
                    fragment.binding.viewFlipper.setDisplayedChild(1);
                    AnnouncementAdapter adapter = new AnnouncementAdapter(list);
                    ((RecyclerView) fragment.binding.recyclerView).setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    fragment.binding.viewFlipper.setDisplayedChild(2);
                }
                break;
            }
            case 1: {
                // Verification response.
                VerificationFragment2 fragment = (VerificationFragment2) obj2;
                Object[] args = (Object[]) obj1;
                try {
                    // Child 0 is shown before parsing and again in the catch block, so the flipper
                    // ends on child 0 whether the call succeeds or fails.
                    fragment.getBinding().viewFlipper.setDisplayedChild(0);
                    JSONObject object = new JSONObject(args[0].toString());
                    boolean success = object.getBoolean("success");
                    String message = object.getString("message");
                    if (success) {
                        int repetitionTime = object.getJSONObject("data").getInt("repetitionTime");
                        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                        String key = preferences.repetitionTimeKey;
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putInt(key, repetitionTime);
                        // commit writes synchronously, so the stored repetition time is in place
                        // before navigation begins.
                        editor.commit();
                        Bundle bundle = new Bundle();
                        bundle.putString("mobileNumber", fragment.getMobileNumber());
                        Dispatcher.create(MyApplication.ActivityProvider.getActivity(), new VerificationFragment());
                        // Arguments are attached after create, because create is what sets up the
                        // Dispatcher they are attached to.
                        Dispatcher.setArguments(bundle);
                        Dispatcher dispatcher = Dispatcher.instance;
                        dispatcher.addToBackStack = false;
                        dispatcher.commit();
                        // The success message is shown after the commit that opens
                        // VerificationFragment.
                        MyApplication.ActivityProvider.showMessage(0, message);
                    } else {
                        MessageDialog dialog = new MessageDialog();
                        dialog.setMessage(message);
                        dialog.setPositiveButton(new VoidActionRunnable(4), "\u0628\u0627\u0634\u0647");
                        dialog.show();
                    }
                } catch (Exception e) {
                    fragment.getBinding().viewFlipper.setDisplayedChild(0);
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.report(e, "VerificationFragment class, onVerificationCallBack onResponse method");
                }
                break;
            }
            case 2: {
                // Shows a request error on the main thread when enabled.
                RequestBuilder builder = (RequestBuilder) obj1;
                String message = (String) obj2;
                // When showErrors is false the message is dropped silently. Otherwise it is passed
                // to RunnableDispatcher with type 6.
                if (builder.showErrors) {
                    try {
                        MyApplication.handler.post(new RunnableDispatcher(builder, message, 6));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorReporter.report(e, "RequestHelper class, showError method ");
                    }
                }
                break;
            }
            default: {
                // Crash report toast.
                Context context = (Context) obj1;
                String message = (String) obj2;
                try {
                    // A RuntimeException from creating or showing the toast is logged under the
                    // ACRA tag and never propagates.
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                } catch (RuntimeException e) {
                    Log.w(ACRA.LOG_TAG, "Could not send crash Toast", e);
                }
                break;
            }
        }
    }
}
