/*
 * Handles server responses for several screens, chosen by kind. Each case parses args[0] as JSON
 * text, casts target to the class that kind expects and updates that screen. Kind 0 handles a hire
 * request on a HireDialog, 1 fills a RecentOperatorCallsDialog's call list, 2 reports a saved
 * complaint result on a ComplaintDialog, and 3 applies a ComplaintFragment status update; any
 * other kind completes a LoginFragment login. Responses share the keys success and message, plus a
 * data object on some success paths, and follow-up buttons hand work to ActionRunnable or
 * NoOpRunnable.
 */
package app.ui;

import android.content.SharedPreferences;

import app.adapter.RecentCallsAdapter;
import app.auth.LoginFragment;
import app.auth.LoginListenerAdapter;
import app.callbacks.NoOpRunnable;
import complaint.ComplaintFragment;
import app.config2.AppPreferences;
import app.config2.AppSession;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import app.model.RecentCallsModel;
import app.push.ErrorReporter;
import sync.ServerDataSync;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * These are the callback arguments; only args[0], the response body, is read.
     */
    public final Object[] args;

    public ResponseRunnable(Object target, Object[] args, int kind) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                HireDialog hireDialog = (HireDialog) this.target;
                try {
                    // Malformed text or a missing key throws JSONException, which the catch
                    // handles by resetting the flipper and reporting the error.
                    JSONObject object = new JSONObject(this.args[0].toString());
                    boolean success = object.getBoolean("success");
                    String message = object.getString("message");
                    if (success) {
                        // Once success is true, data, status and msg are all required, and a
                        // missing one goes to the catch.
                        JSONObject data = object.getJSONObject("data");
                        int status = data.getInt("status");
                        String msg = data.getString("msg");
                        // Only status 1 attaches an action: its button runs ActionRunnable(0),
                        // which closes the hire dialog and notifies its callback. Other statuses
                        // just show msg.
                        if (status == 1) {
                            MessageDialog builder = new MessageDialog();
                            builder.setMessage(msg);
                            builder.setPositiveButton(new ActionRunnable(0, hireDialog), "\u0628\u0627\u0634\u0647");
                            builder.show();
                        } else {
                            MessageDialog builder = new MessageDialog();
                            builder.setMessage(msg);
                            builder.setNegativeButton(null, "\u0628\u0627\u0634\u0647");
                            builder.show();
                        }
                    } else {
                        MessageDialog builder = new MessageDialog();
                        builder.setMessage(message);
                        builder.setNegativeButton(null, "\u0628\u0627\u0634\u0647");
                        builder.show();
                    }
                    // Flipper child 0 is restored on every parsed path, after the message dialog
                    // is shown.
                    hireDialog.getBinding().viewFlipper.setDisplayedChild(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    hireDialog.getBinding().viewFlipper.setDisplayedChild(0);
                    ErrorReporter.reportError(e, "HireDialog class, setHire onResponse method");
                }
                return;
            }
            case 1: {
                RecentOperatorCallsDialog callsDialog = (RecentOperatorCallsDialog) this.target;
                try {
                    // A fresh list is built on each response, so earlier rows are never carried
                    // over.
                    ArrayList<RecentCallsModel> list = new ArrayList<>();
                    JSONObject object = new JSONObject(this.args[0].toString());
                    if (object.getBoolean("success")) {
                        // Child 1 is set here and again below. The flipper ends on 1 when there
                        // are rows, 2 for an empty list, and 3 for a failed or unparsable
                        // response.
                        callsDialog.getBinding().viewFlipper.setDisplayedChild(1);
                        JSONArray data = object.getJSONArray("data");
                        int length = data.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = data.getJSONObject(i);
                            RecentCallsModel call = new RecentCallsModel();
                            // Only answered calls are listed
                            if (item.getString("disposition").equals("ANSWERED")) {
                                call.startTime = item.getString("starttime");
                                call.soundUrl = item.getString("soundUrl");
                                call.voiceId = item.getString("voiceId");
                                // isOutgoing chooses which number is kept: outgoing calls store
                                // dst as destination, others store src as source, and the other
                                // field stays unset.
                                if (!callsDialog.isOutgoing) {
                                    call.source = item.getString("src");
                                } else {
                                    call.destination = item.getString("dst");
                                }
                                list.add(call);
                            }
                        }
                        // For example, three entries with only one ANSWERED give a one-row list;
                        // with no answered entries, empty child 2 is shown.
                        if (list.size() == 0) {
                            callsDialog.getBinding().viewFlipper.setDisplayedChild(2);
                        } else {
                            callsDialog.getBinding().viewFlipper.setDisplayedChild(1);
                            RecentCallsAdapter adapter = new RecentCallsAdapter(list);
                            callsDialog.getBinding().recyclerView.setAdapter(adapter);
                        }
                    } else {
                        callsDialog.getBinding().viewFlipper.setDisplayedChild(3);
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing key in one item, drops the partial list and
                    // shows child 3.
                    callsDialog.getBinding().viewFlipper.setDisplayedChild(3);
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "RecentOperatorCallsDialog class, recentCallsCallBack method");
                }
                return;
            }
            case 2: {
                ComplaintDialog complaintDialog = (ComplaintDialog) this.target;
                // The flipper and loader are reset before parsing, so they are restored even when
                // the body is bad.
                complaintDialog.getBinding().viewFlipper.setDisplayedChild(0);
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject object = new JSONObject(this.args[0].toString());
                    boolean success = object.getBoolean("success");
                    String message = object.getString("message");
                    // On success the button runs ActionRunnable(1), which lowers the pending
                    // count, marks the result sent and navigates back. On failure it runs
                    // NoOpRunnable(2).
                    if (success) {
                        MessageDialog builder = new MessageDialog();
                        builder.setMessage(message);
                        // Because the dialog cannot be cancelled, the follow-up runs only when the
                        // button is pressed.
                        builder.cancelable = false;
                        builder.setPositiveButton(new ActionRunnable(1, complaintDialog), "\u0628\u0627\u0634\u0647");
                        builder.show();
                    } else {
                        MessageDialog builder = new MessageDialog();
                        builder.setMessage(message);
                        builder.cancelable = false;
                        builder.setNegativeButton(new NoOpRunnable(2), "\u0628\u0627\u0634\u0647");
                        builder.show();
                    }
                } catch (Exception e) {
                    // A parse failure only logs and reports the error; no message dialog appears.
                    complaintDialog.getBinding().viewFlipper.setDisplayedChild(0);
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "SaveMistakeResultDialog class, sendResult method");
                }
                return;
            }
            case 3: {
                ComplaintFragment complaintFragment = (ComplaintFragment) this.target;
                try {
                    // Reset the shared status selection before handling the response
                    AppSession.getInstance();
                    AppSession.session.serviceType = 0;
                    AppSession.getInstance();
                    AppSession.session.locked = false;
                    AppSession.getInstance();
                    AppSession.session.lockAmount = "0";
                    AppSession.getInstance();
                    AppSession.session.cashFine = false;
                    AppSession.getInstance();
                    AppSession.session.voice = false;
                    AppSession.getInstance();
                    AppSession.session.outDriver = false;
                    AppSession.getInstance();
                    AppSession.session.unlockDriver = false;
                    JSONObject object = new JSONObject(this.args[0].toString());
                    boolean success = object.getBoolean("success");
                    String message = object.getString("message");
                    if (success) {
                        JSONObject data = object.getJSONObject("data");
                        // A false result shows resultDes with two buttons: a retry that runs
                        // ActionRunnable(2), which calls sendStatus again, and a back button with
                        // no action.
                        boolean result = data.getBoolean("result");
                        String resultDes = data.getString("resultDes");
                        if (!result) {
                            MessageDialog builder = new MessageDialog();
                            builder.setMessage(resultDes);
                            builder.cancelable = false;
                            builder.setPositiveButton(new ActionRunnable(2, complaintFragment), "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
                            builder.setNegativeButton(null, "\u0628\u0631\u06af\u0634\u062a");
                            builder.show();
                            // The same flipper choice runs again after the branch, so on this path
                            // it is applied twice with the same outcome.
                            if (complaintFragment.currentStep == 3) {
                                complaintFragment.binding.viewFlipper.setDisplayedChild(2);
                            } else {
                                complaintFragment.binding.viewFlipper.setDisplayedChild(0);
                            }
                        } else {
                            int selectedStatus = complaintFragment.selectedStatus;
                            // Status 4 only shows the message with a confirm button. Other
                            // statuses are applied, the step advances by one and the pager moves
                            // to selectedStatus minus 2, so status 3 goes to page 1.
                            if (selectedStatus == 4) {
                                MessageDialog builder = new MessageDialog();
                                builder.setMessage(message);
                                builder.cancelable = false;
                                builder.setPositiveButton(new NoOpRunnable(3), "\u062a\u0627\u06cc\u06cc\u062f");
                                builder.show();
                            } else {
                                complaintFragment.setStatus(selectedStatus);
                                complaintFragment.currentStep++;
                                complaintFragment.getViewPager().setCurrentItem(complaintFragment.selectedStatus - 2);
                            }
                        }
                    } else {
                        MessageDialog builder = new MessageDialog();
                        builder.setMessage(message);
                        builder.setNegativeButton(null, "\u0628\u0627\u0634\u0647");
                        builder.show();
                    }
                    // Step 3 shows flipper child 2 and any other step shows child 0; the JSON
                    // error path applies the same rule.
                    if (complaintFragment.currentStep == 3) {
                        complaintFragment.binding.viewFlipper.setDisplayedChild(2);
                    } else {
                        complaintFragment.binding.viewFlipper.setDisplayedChild(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, ComplaintFragment.TAG + " class, updateStatus callBAck");
                    if (complaintFragment.currentStep == 3) {
                        complaintFragment.binding.viewFlipper.setDisplayedChild(2);
                    } else {
                        complaintFragment.binding.viewFlipper.setDisplayedChild(0);
                    }
                }
                return;
            }
            default: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                try {
                    // The form is shown again before parsing, whatever the outcome.
                    loginFragment.binding.viewFlipper.setDisplayedChild(0);
                    // String.valueOf turns a null body into the text "null", which fails to parse
                    // and lands in the catch.
                    JSONObject object = new JSONObject(String.valueOf(this.args[0]));
                    boolean success = object.getBoolean("success");
                    String message = object.getString("message");
                    if (success) {
                        // Username, password and the three tokens from data are each written and
                        // committed in turn. A missing token key throws after the earlier values
                        // have already been saved.
                        AppPreferences usernamePrefs = MyApplication.Companion.getPrefs();
                        String username = loginFragment.binding.usernameEdit.getText().toString();
                        SharedPreferences.Editor usernameEditor = usernamePrefs.editor;
                        usernameEditor.putString(usernamePrefs.usernameKey, username);
                        usernameEditor.commit();
                        AppPreferences passwordPrefs = MyApplication.Companion.getPrefs();
                        String password = loginFragment.binding.passwordEdit.getText().toString();
                        SharedPreferences.Editor passwordEditor = passwordPrefs.editor;
                        passwordEditor.putString(passwordPrefs.passwordKey, password);
                        passwordEditor.commit();
                        JSONObject data = object.getJSONObject("data");
                        AppPreferences idTokenPrefs = MyApplication.Companion.getPrefs();
                        String idToken = data.getString("id_token");
                        SharedPreferences.Editor idTokenEditor = idTokenPrefs.editor;
                        idTokenEditor.putString(idTokenPrefs.idTokenKey, idToken);
                        idTokenEditor.commit();
                        AppPreferences accessTokenPrefs = MyApplication.Companion.getPrefs();
                        String accessToken = data.getString("access_token");
                        SharedPreferences.Editor accessTokenEditor = accessTokenPrefs.editor;
                        accessTokenEditor.putString(accessTokenPrefs.accessTokenKey, accessToken);
                        accessTokenEditor.commit();
                        AppPreferences refreshTokenPrefs = MyApplication.Companion.getPrefs();
                        String refreshToken = data.getString("refresh_token");
                        SharedPreferences.Editor refreshTokenEditor = refreshTokenPrefs.editor;
                        refreshTokenEditor.putString(refreshTokenPrefs.refreshTokenKey, refreshToken);
                        refreshTokenEditor.commit();
                        // Device info is sent last, with a LoginListenerAdapter wrapping the
                        // fragment as its listener.
                        new ServerDataSync().sendDeviceInfo(new LoginListenerAdapter(loginFragment));
                    } else {
                        MessageDialog builder = new MessageDialog();
                        builder.setMessage(message);
                        builder.setNegativeButton(new NoOpRunnable(4), "\u0628\u0627\u0634\u0647");
                        builder.show();
                    }
                } catch (Exception e) {
                    // Here failures are logged and captured but not passed to ErrorReporter,
                    // unlike the other cases, and no message is shown.
                    e.printStackTrace();
                    Sentry.captureException(e);
                    loginFragment.binding.viewFlipper.setDisplayedChild(0);
                }
                return;
            }
        }
    }

    /**
     * This constructor differs from the first only in parameter order and sets the same three
     * fields.
     */
    public ResponseRunnable(Object[] args, Object target, int kind) {
        this.kind = kind;
        this.args = args;
        this.target = target;
    }
}
