/*
 * Runs one of several response handlers chosen by a type code, each pairing a fragment with an
 * argument array whose element 0 holds a JSON response. The branches store and show a card's
 * charge, report the result of a missed-call SMS on a complaint list, rebuild a mistakes list and
 * broadcast its size, or show the result of sending a link to a driver. Each branch parses inside
 * a try, prints and sends failures to Sentry, and in three of the four also to ErrorReporter, then
 * sets the relevant flipper back to a fixed child. Argument order differs: case 2 takes the array
 * first and the fragment second.
 */
package io.sentry.android.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.adapter.MistakesAdapter;
import app.databinding.CardBinding;
import app.databinding.DriverInfoBinding;
import app.callbacks.ActivityActionRunnable2;
import app.callbacks.NoOpRunnable2;
import complaint.ComplaintListFragment;
import app.config2.AppPreferences;
import app.util.Formatter;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import app.mivonix.FirstTabFragment;
import app.model.AllMistakesModel;
import app.push.ErrorReporter;
import app.servicedetail.DriverInfoFragment;
import strings.StringBuilders;
import app.task.CardFragment;
import app.ui.MessageDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several posted actions, chosen by the type code.
public final class c_2 implements Runnable {
    /**
     * Any code other than 0 to 3 runs the driver-link branch, which casts d to DriverInfoFragment.
     */
    public final int c;
    /**
     * Fragment or argument array depending on the branch; case 2 is the only one where d is the
     * Object[] and e the fragment.
     */
    public final Object d;
    public final Object e;

    public c_2(int type, Object firstArg, Object secondArg) {
        this.c = type;
        this.d = firstArg;
        this.e = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.c;
        Object secondArg = this.e;
        Object firstArg = this.d;
        switch (type) {
            case 0:
                // Sentry Android SDK internals (sentry-android-core is not in this build). Nothing posts kind 0.
                throw new UnsupportedOperationException("Sentry Android SDK internals");
            case 1:
                CardFragment cardFragment = (CardFragment) firstArg;
                Object[] cardArgs = (Object[]) secondArg;
                Intrinsics.checkNotNullParameter(cardFragment, "this$0");
                Intrinsics.checkNotNullParameter(cardArgs, "$args");
                try {
                    CardBinding cardBinding = cardFragment.binding;
                    if (cardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The flipper goes to child 1 before parsing, and the catch sets it again, so
                    // child 1 is shown whether parsing succeeds or fails.
                    cardBinding.viewFlipper.setDisplayedChild(1);
                    // String.valueOf turns a null element into the text "null", which JSONObject
                    // rejects with a JSONException that is caught below.
                    JSONObject jSONObject = new JSONObject(String.valueOf(cardArgs[0]));
                    if (jSONObject.getBoolean("success")) {
                        // The raw data.charge string is committed under the preferences' charge
                        // key; commit() writes synchronously, unlike apply().
                        String string = jSONObject.getJSONObject("data").getString("charge");
                        Context context = MyApplication.appContext;
                        AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                        Intrinsics.checkNotNullExpressionValue(string, "charge");
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putString(preferences.chargeKey, string);
                        editor.commit();
                        CardBinding cardBinding2 = cardFragment.binding;
                        if (cardBinding2 != null) {
                            // The text is re-read from preferences rather than taken from the
                            // local string, then parsed and formatted, so it shows what was
                            // committed.
                            cardBinding2.chargeText.setText(Formatter.formatAmount(Formatter.parseAmount(MyApplication.ActivityProvider.getPreferences().getCharge())));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // success=false leaves the stored charge and the text unchanged.
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    // If binding was unset at the first check, that exception lands here, binding
                    // is still null, and a second UninitializedPropertyAccessException escapes
                    // run().
                    CardBinding cardBinding3 = cardFragment.binding;
                    if (cardBinding3 != null) {
                        cardBinding3.viewFlipper.setDisplayedChild(1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 2:
                Object[] complaintArgs = (Object[]) firstArg;
                ComplaintListFragment complaintListFragment = (ComplaintListFragment) secondArg;
                Intrinsics.checkNotNullParameter(complaintArgs, "$args");
                Intrinsics.checkNotNullParameter(complaintListFragment, "this$0");
                try {
                    // Only JSONException is caught in this branch, so a null or missing element 0
                    // escapes run() and the flippers are not reset.
                    JSONObject jSONObject2 = new JSONObject(complaintArgs[0].toString());
                    boolean success = jSONObject2.getBoolean("success");
                    // message is read before success is checked, so a response without a message
                    // key goes to the catch even when success is true, where the fixed text would
                    // have been shown.
                    String string2 = jSONObject2.getString("message");
                    if (success) {
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.setMessage("پیامک تماس از دست رفته ارسال شد.");
                        // The dialog's success flag is set alongside the choice of success or
                        // error button, and a null button action is passed.
                        messageDialog.success = true;
                        messageDialog.setSuccessButton(null, "تایید");
                        messageDialog.show();
                    } else {
                        MessageDialog messageDialog2 = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(string2, "message");
                        messageDialog2.setMessage(string2);
                        messageDialog2.success = false;
                        messageDialog2.setErrorButton(null, "برگشت");
                        messageDialog2.show();
                    }
                    // Both flippers return to child 0 after either dialog and after a JSON error.
                    complaintListFragment.getBinding().missCallFlipper.setDisplayedChild(0);
                    complaintListFragment.getBinding().missCallButtonFlipper.setDisplayedChild(0);
                    return;
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    ErrorReporter.reportError(exception, StringBuilders.concat(new StringBuilder(), complaintListFragment.TAG, " class, missCall callBAck"));
                    complaintListFragment.getBinding().missCallFlipper.setDisplayedChild(0);
                    complaintListFragment.getBinding().missCallButtonFlipper.setDisplayedChild(0);
                    return;
                }
            case 3:
                FirstTabFragment firstTabFragment = (FirstTabFragment) firstArg;
                Object[] mistakeArgs = (Object[]) secondArg;
                Intrinsics.checkNotNullParameter(firstTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(mistakeArgs, "$args");
                try {
                    // The refresh spinner is stopped before parsing and again in the catch.
                    firstTabFragment.getBinding().swipeRefresh.setRefreshing(false);
                    ArrayList arrayList = new ArrayList();
                    JSONObject jSONObject3 = new JSONObject(mistakeArgs[0].toString());
                    if (jSONObject3.getBoolean("success")) {
                        JSONArray jSONArray = jSONObject3.getJSONArray("data");
                        int length = jSONArray.length();
                        // Each item needs saveDate, id and type; one bad item throws and sends the
                        // whole response to the catch, which shows child 2 rather than a partial
                        // list.
                        for (int index = 0; index < length; index++) {
                            JSONObject jSONObject4 = jSONArray.getJSONObject(index);
                            arrayList.add(new AllMistakesModel(jSONObject4.getString("saveDate"), jSONObject4.getInt("id"), jSONObject4.getInt("type")));
                        }
                        // An empty array shows child 3, a non-empty one shows child 1 with a new
                        // MistakesAdapter stored in mAdapter before being attached, and
                        // success=false shows child 2. Example: a data array of 4 items gives
                        // child 1 and a broadcast count of 4.
                        if (arrayList.size() == 0) {
                            firstTabFragment.getBinding().viewFlipper.setDisplayedChild(3);
                        } else {
                            firstTabFragment.getBinding().viewFlipper.setDisplayedChild(1);
                            firstTabFragment.mAdapter = new MistakesAdapter(arrayList);
                            firstTabFragment.getBinding().recyclerView.setAdapter(firstTabFragment.mAdapter);
                        }
                        Context context = MyApplication.appContext;
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getContext());
                        Intrinsics.checkNotNullExpressionValue(broadcastManager, "getInstance(MyApplication.appContext)");
                        // The local broadcast carries the item count under an extra named like its
                        // action, and is sent for an empty list too, with 0.
                        Intent intent = new Intent("newMistakeCount");
                        intent.putExtra("newMistakeCount", arrayList.size());
                        broadcastManager.sendBroadcast(intent);
                        return;
                    }
                    firstTabFragment.getBinding().viewFlipper.setDisplayedChild(2);
                    return;
                } catch (Exception exception) {
                    firstTabFragment.getBinding().swipeRefresh.setRefreshing(false);
                    firstTabFragment.getBinding().viewFlipper.setDisplayedChild(2);
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    ErrorReporter.reportError(exception, "NewMistakesFragment class, newMistakeListener method");
                    return;
                }
            default:
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) firstArg;
                Object[] sendLinkArgs = (Object[]) secondArg;
                Intrinsics.checkNotNullParameter(driverInfoFragment, "this$0");
                Intrinsics.checkNotNullParameter(sendLinkArgs, "$args");
                // The send-link flipper is set to child 0 outside the try, so an unset binding
                // throws out of run(), while a later parse error still leaves child 0 shown.
                DriverInfoBinding driverInfoBinding = driverInfoFragment.binding;
                if (driverInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                driverInfoBinding.sendLinkFlipper.setDisplayedChild(0);
                try {
                    JSONObject jSONObject5 = new JSONObject(String.valueOf(sendLinkArgs[0]));
                    // Both dialogs show the server's message; success only picks the button style
                    // and its action runnable. A missing message key sends even a successful
                    // response to the catch.
                    boolean sent = jSONObject5.getBoolean("success");
                    String string3 = jSONObject5.getString("message");
                    if (sent) {
                        MessageDialog messageDialog3 = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(string3, "message");
                        messageDialog3.setMessage(string3);
                        messageDialog3.setSuccessButton(new NoOpRunnable2(2), "باشه");
                        messageDialog3.show();
                    } else {
                        MessageDialog messageDialog4 = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(string3, "message");
                        messageDialog4.setMessage(string3);
                        messageDialog4.setErrorButton(new ActivityActionRunnable2(3), "باشه");
                        messageDialog4.show();
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    ErrorReporter.reportError(exception, "ServiceSearchFragment class, sendLinkToDriver onResponse method");
                    return;
                }
        }
    }
}
