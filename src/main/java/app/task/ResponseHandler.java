/*
 * Runnable that handles a server reply held in args[0] for one of two fragments, chosen by kind.
 * Kind 0 stops the service fragment's loading animation and may first clear stored determinations
 * and addresses. It then inserts each service of the reply that is not yet stored, along with its
 * origin and destination addresses, into the local database and refreshes the fragment's list. Any
 * other kind handles a verification reply: on success it stores the id, access and refresh tokens
 * in preferences and sends device info with a VerifiedAdapter for the fragment; on failure it
 * shows the server message in a dialog. Exceptions are logged and sent to Sentry.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import app.push.ErrorReporter;

import sync.ServerDataSync;

import io.sentry.Sentry;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.ServiceRegisterTask2;

import app.config2.AppPreferences;

import app.dao.AddressTable;
import app.dao.DeterminationTable;

import app.databinding.ExpenseBinding;

import app.ui.MessageDialog;

import app.auth.VerificationFragment;
import app.auth.VerifiedAdapter;

public final class ResponseHandler implements Runnable {
    // 0: service list response, otherwise: verification response
    public final int kind;

    /**
     * Callback arguments; only args[0] is read, as the JSON text of the reply.
     */
    public final Object[] args;
    public final Fragment owner;

    /**
     * owner must be a ServiceFragment when kind is 0 and a VerificationFragment otherwise, or the
     * cast in run throws ClassCastException.
     */
    public ResponseHandler(Fragment ownerObj, Object[] args, int kind) {
        this.kind = kind;
        this.owner = ownerObj;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The cast and null checks run outside any try, so a wrong owner type or null args
                // propagates to the caller.
                ServiceFragment fragment = (ServiceFragment) this.owner;
                Object[] args = this.args;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");

                // A null binding skips all processing and throws through the else branch at the
                // end.
                ExpenseBinding expenseBinding = fragment.binding;
                if (expenseBinding != null) {
                    expenseBinding.loadingIcon.clearAnimation();
                    try {
                        String response = String.valueOf(args[0]);
                        JSONObject responseObj = new JSONObject(response);
                        if (responseObj.getBoolean("success")) {
                            JSONArray dataArray = responseObj.getJSONArray("data");
                            // clearBeforeSync makes this reply replace stored data instead of
                            // adding to it; it is reset so later replies only add.
                            boolean clearBeforeSync = fragment.clearBeforeSync;
                            MyDB database = fragment.database;
                            if (clearBeforeSync) {
                                database.determinationDao().deleteAllDeterminations();
                                database.addressDao().deleteAllAddresses();
                                fragment.clearBeforeSync = false;
                            }
                            int length = dataArray.length();
                            for (int i = 0; i < length; i++) {
                                // Each service has its own try, so a bad item is reported and
                                // skipped while the rest are still processed; rows inserted for it
                                // before the failure stay in the database.
                                try {
                                    JSONObject jsonObj = dataArray.getJSONObject(i);
                                    // Services already stored are skipped
                                    if (!database.determinationDao().hasDetermination(jsonObj.getInt("serviceId"))) {
                                        // All constructor arguments are read before the insert, so
                                        // a missing serviceId, _id, priceable, cityCode, voipId,
                                        // voipLink or createdAt key throws before anything is
                                        // stored for this service.
                                        DeterminationTable estimate = new DeterminationTable(0, jsonObj.getInt("serviceId"), jsonObj.getString("_id"), jsonObj.getBoolean("priceable"), jsonObj.getInt("cityCode"),
                                                jsonObj.getString("voipId"), jsonObj.getString("voipLink"), jsonObj.getString("createdAt"));
                                        database.determinationDao().insertDeterminations(estimate);
                                        JSONArray destinationArray = jsonObj.getJSONArray("destination");
                                        JSONObject originObj = jsonObj.getJSONObject("origin");
                                        // The origin row gets "0" where destination rows get their
                                        // own _id, and it is inserted before the destinations.
                                        AddressTable originAddress = new AddressTable(0,
                                                jsonObj.getInt("serviceId"), "0", originObj.getInt("id"), originObj.getString("station"), originObj.getString("address"), originObj.getBoolean("isEdited"));
                                        database.addressDao().insertAddresses(originAddress);
                                        int len = destinationArray.length();
                                        // One address row per destination entry, e.g. two
                                        // destinations give three address rows for the service,
                                        // counting the origin.
                                        for (int i2 = 0; i2 < len; i2++) {
                                            JSONObject destObj = destinationArray.getJSONObject(i2);
                                            AddressTable addressTable = new AddressTable(0,
                                                    jsonObj.getInt("serviceId"), destObj.getString("_id"), destObj.getInt("id"), destObj.getString("station"), destObj.getString("address"), destObj.getBoolean("isEdited"));
                                            database.addressDao().insertAddresses(addressTable);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Sentry.captureException(e);
                                    // A null binding here throws into the outer catch, which ends
                                    // the loop, skips refreshList and resets clearBeforeSync.
                                    ExpenseBinding itemBinding = fragment.binding;
                                    if (itemBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    itemBinding.loadingIcon.clearAnimation();
                                }
                            }
                        }
                        // refreshList runs even when success is false, so the view shows whatever is
                        // already stored.
                        fragment.refreshList();
                    } catch (Exception e2) {
                        // Reached for malformed JSON, a missing success or data key, or a throw
                        // from refreshList; refreshList is then not called for this reply.
                        e2.printStackTrace();
                        Sentry.captureException(e2);
                        // A failure of the whole response also resets clearBeforeSync, as
                        // the clear of a successful pass does.
                        fragment.clearBeforeSync = false;
                    }
                } else {
                    // With no binding nothing is parsed and clearBeforeSync keeps its value.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            default: {
                // The cast and null checks are outside the try, as in kind 0.
                VerificationFragment verificationFragment = (VerificationFragment) this.owner;
                Object[] args2 = this.args;
                Intrinsics.checkNotNullParameter(verificationFragment, "this$0");
                Intrinsics.checkNotNullParameter(args2, "$args");
                try {
                    // Child 0 is shown first, before parsing, and again in the catch, so the
                    // flipper reaches child 0 whether or not the reply is valid.
                    verificationFragment.getBinding().viewFlipper.setDisplayedChild(0);
                    String response2 = args2[0].toString();
                    JSONObject jsonObj2 = new JSONObject(response2);
                    boolean success = jsonObj2.getBoolean("success");
                    // message is required even on success; a reply without it throws and no tokens
                    // are stored.
                    String message = jsonObj2.getString("message");
                    if (success) {
                        JSONObject jsonObj3 = jsonObj2.getJSONObject("data");
                        Context unused = MyApplication.appContext;
                        AppPreferences pref = MyApplication.ActivityProvider.getPreferences();
                        // Each token is written and committed on its own, so a missing
                        // access_token or refresh_token leaves the earlier tokens already saved.
                        String idToken = jsonObj3.getString("id_token");

                        SharedPreferences.Editor editor = pref.editor;
                        editor.putString(pref.idTokenKey, idToken);
                        editor.commit();

                        AppPreferences pref2 = MyApplication.ActivityProvider.getPreferences();
                        String accessToken = jsonObj3.getString("access_token");
                        SharedPreferences.Editor editor2 = pref2.editor;
                        editor2.putString(pref2.accessTokenKey, accessToken);
                        editor2.commit();

                        AppPreferences pref3 = MyApplication.ActivityProvider.getPreferences();
                        String refreshToken = jsonObj3.getString("refresh_token");
                        Intrinsics.checkNotNullExpressionValue(refreshToken, "data.getString(\"refresh_token\")");
                        SharedPreferences.Editor editor3 = pref3.editor;
                        editor3.putString(pref3.refreshTokenKey, refreshToken);
                        editor3.commit();

                        // Device info is sent only after all three tokens are committed.
                        new ServerDataSync().sendDeviceInfo(new VerifiedAdapter(verificationFragment));
                    } else {
                        MessageDialog messageDialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        messageDialog.setMessage(message);
                        // The button, labelled with the given text, runs a ServiceRegisterTask2
                        // built with 1.
                        messageDialog.setButton(new ServiceRegisterTask2(1), "باشه");
                        messageDialog.show();
                    }
                } catch (Exception e3) {
                    // Failures are sent to Sentry and the error reporter, but no dialog is shown
                    // to the user.
                    verificationFragment.getBinding().viewFlipper.setDisplayedChild(0);
                    e3.printStackTrace();
                    Sentry.captureException(e3);
                    ErrorReporter.reportError(e3, "CheckVerificationFragment class, CheckVerificationFragment onResponse method");
                }
                break;
            }
        }
    }
}
