/*
 * Runnable that handles a server reply held in args[0], in one of two modes chosen by kind. Kind 0
 * only parses the reply and reads its success flag, reporting any parse failure to Sentry. Any
 * other kind parses the reply's data array into PendingMistakesModel items and stores them in
 * SecondTabFragment's static pendingMistakes list. It then shows either the empty view or a
 * RecyclerView of the items, saves the item count in preferences and broadcasts it locally under
 * the pendingMistakeCount action. Failures are logged, sent to Sentry and the error reporter, and
 * switch the flipper to child 2.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.model.PendingMistakesModel;

import app.push.ErrorReporter;

import io.sentry.Sentry;

import ir.cybevik.operator.app.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.PendingMistakesAdapter;

import app.config2.AppPreferences;

import t4.PendingMistakesBinding;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.mivonix.SecondTabFragment;

public final class PendingMistakesHandler implements Runnable {
    // 0: plain success check, otherwise: pending mistakes list response
    public final int kind;

    /**
     * Callback arguments; run reads only args[0], whose string form must be a JSON object with a
     * success field.
     */
    public final Object[] args;

    public PendingMistakesHandler(int kind, Object[] args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object[] args = this.args;
                // Throws NullPointerException if args is null; this happens outside the try, so it
                // is not reported to Sentry.
                Intrinsics.checkNotNullParameter(args, "$args");
                try {
                    // String.valueOf turns a null first argument into the text null, which fails
                    // JSON parsing and is caught below.
                    String response = String.valueOf(args[0]);
                    new JSONObject(response).getBoolean("success");
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                }
                break;
            }
            default: {
                Object[] args2 = this.args;
                Intrinsics.checkNotNullParameter(args2, "$args");
                try {
                    // Unlike kind 0, toString throws NullPointerException for a null args[0]; it
                    // is inside the try, so it takes the error path.
                    String response2 = args2[0].toString();
                    JSONObject jsonObj = new JSONObject(response2);
                    boolean success = jsonObj.getBoolean("success");
                    // When success is false nothing is changed: the flipper, the list and the
                    // stored count keep their current values.
                    if (success) {
                        PendingMistakesBinding binding = SecondTabFragment.binding;
                        // Items are parsed into a local list. The shared list is replaced only
                        // once every item has been read.
                        ArrayList<PendingMistakesModel> parsed = new ArrayList<>();
                        // getJSONArray throws if data is missing, sending control to the catch
                        // with the old list still in place.
                        JSONArray dataArray = jsonObj.getJSONArray("data");
                        int length = dataArray.length();
                        for (int i = 0; i < length; i++) {
                            // Every key read below is required; a missing key, or an int field
                            // that can't be read as a number, throws, so one bad item leaves the
                            // whole reply unapplied.
                            JSONObject jsonObj2 = dataArray.getJSONObject(i);
                            PendingMistakesModel mistakesModel = new PendingMistakesModel();
                            mistakesModel.mistakeId = jsonObj2.getInt("mistakeId");
                            mistakesModel.serviceId = jsonObj2.getInt("serviceId");
                            mistakesModel.customerName = jsonObj2.getString("customerName");
                            mistakesModel.saveDate = jsonObj2.getString("dateMistakeRegister");
                            mistakesModel.description = jsonObj2.getString("description");
                            mistakesModel.tell = jsonObj2.getString("customerPhoneNumber");
                            mistakesModel.mobile = jsonObj2.getString("customerMobile");
                            mistakesModel.originAddress = jsonObj2.getString("sourceAddress");
                            mistakesModel.originStationCode = jsonObj2.getInt("sourceStationCode");
                            mistakesModel.voiceLink = jsonObj2.getString("voipIdMistake");
                            mistakesModel.destinationJArr = jsonObj2.getString("destination");
                            mistakesModel.userTripRegisterId = jsonObj2.getInt("userIdregisterService");
                            mistakesModel.price = jsonObj2.getString("price");
                            mistakesModel.inputServiceType = jsonObj2.getInt("inputServiceType");
                            mistakesModel.type = jsonObj2.getInt("type");

                            parsed.add(mistakesModel);
                        }
                        SecondTabFragment.pendingMistakes = parsed;
                        ArrayList<PendingMistakesModel> arrayList2 = SecondTabFragment.pendingMistakes;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pendingMistakes");
                            throw null;
                        }
                        // Child 2 is shown for an empty list and also by the catch below;
                        // otherwise child 1 is shown and a new adapter over the list is set on
                        // recyclerView each time.
                        if (arrayList2.size() == 0) {
                            SecondTabFragment.Companion.getBinding().viewFlipper.setDisplayedChild(2);
                        } else {
                            SecondTabFragment.Companion.getBinding().viewFlipper.setDisplayedChild(1);
                            ArrayList<PendingMistakesModel> arrayList3 = SecondTabFragment.pendingMistakes;
                            if (arrayList3 != null) {
                                PendingMistakesAdapter adapter = new PendingMistakesAdapter(arrayList3);
                                SecondTabFragment.Companion.getBinding().recyclerView.setAdapter(adapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pendingMistakes");
                                throw null;
                            }
                        }
                        Context unused = MyApplication.appContext;
                        AppPreferences pref = MyApplication.ActivityProvider.getPreferences();
                        // The count saved is the length of the data array, e.g. a reply with 3
                        // items stores 3, and an empty reply stores 0.
                        int pendingMistakeCount = dataArray.length();
                        SharedPreferences.Editor editor = pref.editor;
                        editor.putInt(pref.pendingMistakeCountKey, pendingMistakeCount);
                        // commit writes on the calling thread before returning.
                        editor.commit();

                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getContext());
                        Intrinsics.checkNotNullExpressionValue(localBroadcastManager, "getInstance(MyApplication.appContext)");
                        Intent intent = new Intent("pendingMistakeCount");
                        // The extra is read back through getPendingMistakeCount rather than taken
                        // from pendingMistakeCount.
                        intent.putExtra("pendingMistakeCount", MyApplication.ActivityProvider.getPreferences().getPendingMistakeCount());
                        localBroadcastManager.sendBroadcast(intent);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Sentry.captureException(e2);
                    ErrorReporter.reportError(e2, "PendingMistakesFragment class, getAccepted method");
                    // If SecondTabFragment.binding is null no view is changed, so the handler does
                    // not throw again from inside the catch.
                    PendingMistakesBinding errorBinding = SecondTabFragment.binding;
                    if (errorBinding != null) {
                        errorBinding.viewFlipper.setDisplayedChild(2);
                    }
                }
                break;
            }
        }
    }
}
