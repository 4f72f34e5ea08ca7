/*
 * Handles a pending-complaint list response for a fragment: for codes other than 0 it parses
 * element 0 of an argument array as JSON, builds ComplaintModel items, fills the fragment's
 * recycler view and broadcasts the item count locally. The fragment's view flipper shows child 1
 * for a non-empty list, child 2 for an empty one, and child 3 for success=false or any exception.
 * Each access to the fragment's binding is null-checked on its own, and an unset binding throws
 * UninitializedPropertyAccessException.
 */
package io.sentry.android.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import app.adapter.ExpandableAdapter;
import app.databinding.FragmentPendingComplaintBinding;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import app.model.ComplaintModel;
import app.complaint.PendingComplaintFragment;
import app.push.ErrorReporter;
import strings.StringBuilders;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one of several posted actions, chosen by the type code.
public final class d0_2 implements Runnable {
    /**
     * Any value other than 0 selects the complaint-list handler.
     */
    public final int c;
    /**
     * Must be the PendingComplaintFragment whose binding and TAG the handler uses.
     */
    public final Object d;
    /**
     * Must be an Object[] whose element 0 holds the JSON response.
     */
    public final Object e;

    public d0_2(int type, Object firstArg, Object secondArg) {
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
            default:
                PendingComplaintFragment pendingComplaintFragment = (PendingComplaintFragment) firstArg;
                Object[] args = (Object[]) secondArg;
                Intrinsics.checkNotNullParameter(pendingComplaintFragment, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");
                try {
                    FragmentPendingComplaintBinding binding = pendingComplaintFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Child 1 and the stopped spinner are set before parsing; the branches below
                    // may replace child 1 with 2 or 3, and the catch does not touch the spinner.
                    binding.viewFlipper.setDisplayedChild(1);
                    FragmentPendingComplaintBinding binding2 = pendingComplaintFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.swipeRefresh.setRefreshing(false);
                    ArrayList arrayList = new ArrayList();
                    // String.valueOf makes a null element the text "null", which JSONObject
                    // rejects; that and a missing element 0 both land in the catch below.
                    JSONObject jSONObject = new JSONObject(String.valueOf(args[0]));
                    if (jSONObject.getBoolean("success")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("data");
                        int length = jSONArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                            ComplaintModel complaintModel = new ComplaintModel();
                            // Fields are copied one by one into a new ComplaintModel;
                            // JSONObject.getString throws on a missing key before the following
                            // not-null check runs.
                            complaintModel.complaintId = jSONObject2.getInt("complaintId");
                            String string = jSONObject2.getString("saveDate");
                            Intrinsics.checkNotNullExpressionValue(string, "dataObj.getString(\"saveDate\")");
                            complaintModel.saveDate = string;
                            String string2 = jSONObject2.getString("customerName");
                            Intrinsics.checkNotNullExpressionValue(string2, "dataObj.getString(\"customerName\")");
                            complaintModel.customerName = string2;
                            String string3 = jSONObject2.getString("complaintType");
                            Intrinsics.checkNotNullExpressionValue(string3, "dataObj.getString(\"complaintType\")");
                            complaintModel.complaintType = string3;
                            complaintModel.status = jSONObject2.getInt("status");
                            // customerId is read and discarded; serviceId is kept. An item missing
                            // either one, or holding a non-integer, still throws and aborts the
                            // whole list.
                            jSONObject2.getInt("customerId");
                            complaintModel.serviceId = jSONObject2.getInt("serviceId");
                            arrayList.add(complaintModel);
                        }
                        // Example: a data array of 0 items shows child 2 and broadcasts 0; with 5
                        // items it shows child 1 with a new ExpandableAdapter over those 5 and
                        // broadcasts 5.
                        if (arrayList.size() == 0) {
                            FragmentPendingComplaintBinding binding3 = pendingComplaintFragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.viewFlipper.setDisplayedChild(2);
                        } else {
                            ExpandableAdapter complaintAdapter = new ExpandableAdapter(arrayList);
                            FragmentPendingComplaintBinding binding4 = pendingComplaintFragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.viewFlipper.setDisplayedChild(1);
                            FragmentPendingComplaintBinding binding5 = pendingComplaintFragment.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding5.recyclerView.setAdapter(complaintAdapter);
                        }
                        Context context = MyApplication.appContext;
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getContext());
                        Intrinsics.checkNotNullExpressionValue(broadcastManager, "getInstance(MyApplication.appContext)");
                        // The action and the extra key share one name, and the count goes out on
                        // both the empty and the non-empty path.
                        Intent intent = new Intent("pendingComplaintCount");
                        intent.putExtra("pendingComplaintCount", arrayList.size());
                        broadcastManager.sendBroadcast(intent);
                        return;
                    }
                    // success=false skips the broadcast and shows child 3.
                    FragmentPendingComplaintBinding binding6 = pendingComplaintFragment.binding;
                    if (binding6 != null) {
                        binding6.viewFlipper.setDisplayedChild(3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception exception) {
                    // Failures are printed and sent to Sentry and to ErrorReporter with the
                    // fragment's TAG before the method label; then child 3 is shown and no count
                    // is broadcast.
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    ErrorReporter.reportError(exception, StringBuilders.concat(new StringBuilder(), pendingComplaintFragment.TAG, " , getPendingComplaintListener method"));
                    FragmentPendingComplaintBinding binding7 = pendingComplaintFragment.binding;
                    if (binding7 != null) {
                        binding7.viewFlipper.setDisplayedChild(3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }
}
