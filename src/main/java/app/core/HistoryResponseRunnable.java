/*
 * Handles three kinds of server reply, each held as the first element of an argument array passed
 * in extra. Kind 1 fills a ComplaintsHistoryDialog with complaint records and counts. Kind 2
 * closes a ServiceCallback's owner dialog and shows the reply message. Any kind outside 0 to 2
 * fills a ServiceListFragment's service list, binds it to a TripAdapter, and opens the first
 * service. Branch 1 and the default branch switch a ViewFlipper child to show a list, empty or
 * error state. All three branches catch any exception, print it and send it to Sentry. target and
 * extra are cast per branch, so the caller must pass matching types.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import io.sentry.Sentry;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.ComplaintHistoryAdapter;
import app.adapter.TripAdapter;
import app.databinding.ServiceSearchBinding;
import app.model.RecordModel;
import app.model.ServiceModel;
import app.push.ErrorReporter;
import app.servicedetail.ServiceListFragment;
import app.task.BackPressHandler;
import app.ui.ComplaintsHistoryDialog;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;
import app.ui.ServiceCallback;

public final class HistoryResponseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Declared as Serializable, but every branch that reads it casts it to Object[], which is
     * Serializable as an array.
     */
    public final Serializable extra;

    /**
     * The argument order here is target, extra, kind, unlike the single-argument runnables, which
     * take kind first.
     */
    public HistoryResponseRunnable(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Serializable extra = this.extra;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((DeadBranchHolder) obj).getClass();
                new ArrayList(0);
                throw null;
            case 1:
                ComplaintsHistoryDialog complaintsHistoryDialog = (ComplaintsHistoryDialog) obj;
                Object[] args = (Object[]) extra;
                Intrinsics.checkNotNullParameter(complaintsHistoryDialog, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");
                try {
                    // The list is replaced before parsing. Records from an earlier reply are
                    // dropped, and a parse failure part way leaves only the rows added before it.
                    complaintsHistoryDialog.complaints = new ArrayList();
                    JSONObject json = new JSONObject(args[0].toString());
                    boolean success = json.getBoolean("success");
                    if (success) {
                        // Child 1 is shown as soon as success is true, before any row is read. The
                        // size check after the loop then keeps child 1 or switches to child 2.
                        complaintsHistoryDialog.getBinding().flipper.setDisplayedChild(1);
                        JSONArray array = json.getJSONArray("data");
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject content = array.getJSONObject(i);
                            // Both counts are set on every row, so the labels keep the last row's
                            // values. For example, rows with countCulprit 2 and then 5 leave 5 on
                            // screen. With an empty array the labels keep whatever they showed
                            // before.
                            complaintsHistoryDialog.getBinding().culpritCount.setText(String.valueOf(content.getInt("countCulprit")));
                            complaintsHistoryDialog.getBinding().complaintCount.setText(String.valueOf(content.getInt("countComplaint")));
                            ArrayList<RecordModel> arrayList = complaintsHistoryDialog.complaints;
                            if (arrayList != null) {
                                // Each field is read with a throwing getter, so one row lacking
                                // any of the five keys, or one with a non-integer status, sends
                                // the whole reply to the catch and child 3.
                                RecordModel recordModel = new RecordModel();
                                recordModel.title = content.getString("saveDate");
                                recordModel.content = content.getString("complaintType");
                                recordModel.note = content.getString("customerName");
                                recordModel.date = content.getString("typeResultDes");
                                recordModel.status = content.getInt("status");
                                arrayList.add(recordModel);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("complaintsHistoryModels");
                                throw null;
                            }
                        }
                        ArrayList<RecordModel> arrayList2 = complaintsHistoryDialog.complaints;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("complaintsHistoryModels");
                            throw null;
                        } else if (arrayList2.size() == 0) {
                            complaintsHistoryDialog.getBinding().flipper.setDisplayedChild(2);
                        } else {
                            complaintsHistoryDialog.getBinding().flipper.setDisplayedChild(1);
                            ArrayList<RecordModel> arrayList3 = complaintsHistoryDialog.complaints;
                            if (arrayList3 != null) {
                                // A new adapter is built on each reply and set on the recycler
                                // view, replacing any earlier one.
                                complaintsHistoryDialog.adapter = new ComplaintHistoryAdapter(arrayList3);
                                RecyclerView recyclerView = complaintsHistoryDialog.getBinding().recyclerView;
                                ComplaintHistoryAdapter complaintHistoryAdapter = complaintsHistoryDialog.adapter;
                                if (complaintHistoryAdapter != null) {
                                    recyclerView.setAdapter(complaintHistoryAdapter);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("complaintsHistoryModels");
                                throw null;
                            }
                        }
                    } else {
                        // When success is false, data is not read; the error child is shown and
                        // the counts and list stay as they were.
                        complaintsHistoryDialog.getBinding().flipper.setDisplayedChild(3);
                    }
                }
                catch (Exception e) {
                    // The error child is set before reporting, so the user sees the error state
                    // even if the reporting steps are slow.
                    complaintsHistoryDialog.getBinding().flipper.setDisplayedChild(3);
                    e.printStackTrace();
                    Sentry.captureException(e);
                    Object[] details = new Object[1];
                    Dialog dialog = ComplaintsHistoryDialog.dialog;
                    details[0] = "j".concat(" class, historyCallBack method");
                    ErrorReporter.reportError(e, details);
                }
                return;
            case 2:
                ServiceCallback serviceCallback = (ServiceCallback) obj;
                Object[] args3 = (Object[]) extra;
                // Calling getClass on the target throws NullPointerException if it is null, before
                // anything is dismissed.
                serviceCallback.getClass();
                try {
                    // The owner dialog and the loading dialog are both closed before parsing, so
                    // they are gone whatever the reply contains.
                    serviceCallback.owner.dismiss();
                    LoadingDialogHelper.dismiss();
                    JSONObject json2 = new JSONObject(args3[0].toString());
                    boolean success2 = json2.getBoolean("success");
                    String message = json2.getString("message");
                    if (success2) {
                        // There are three outcomes, and all of them show the reply message.
                        // Success with data.result true gets a positive button. Success with
                        // result false, or success false, gets a negative button. A success reply
                        // lacking data or result throws into the catch, where no message is shown.
                        if (json2.getJSONObject("data").getBoolean("result")) {
                            MessageDialog dialog = new MessageDialog();
                            dialog.setMessage(message);
                            dialog.setPositiveButton(null, "باشه");
                            dialog.show();
                        } else {
                            MessageDialog dialog = new MessageDialog();
                            dialog.setMessage(message);
                            dialog.setNegativeButton(null, "باشه");
                            dialog.show();
                        }
                    } else {
                        MessageDialog dialog = new MessageDialog();
                        dialog.setMessage(message);
                        dialog.setNegativeButton(null, "باشه");
                        dialog.show();
                    }
                }
                catch (Exception e2) {
                    // This catch prints the exception, sends it to Sentry and dismisses the
                    // loading dialog again. It shows no dialog and does not call ErrorReporter.
                    e2.printStackTrace();
                    Sentry.captureException(e2);
                    LoadingDialogHelper.dismiss();
                }
                return;
            default:
                ServiceListFragment serviceListFragment = (ServiceListFragment) obj;
                Object[] args2 = (Object[]) extra;
                Intrinsics.checkNotNullParameter(serviceListFragment, "this$0");
                Intrinsics.checkNotNullParameter(args2, "$args");
                try {
                    // services is reset before parsing; each parsed row is then added to the list
                    // that getServiceList returns.
                    serviceListFragment.services = new ArrayList<>();
                    // For a null first element, String.valueOf yields the text null, which the
                    // JSONObject constructor rejects, so that case also ends in the catch.
                    JSONObject json3 = new JSONObject(String.valueOf(args2[0]));
                    boolean success3 = json3.getBoolean("success");
                    // message is read before success is checked, so a reply without it fails even
                    // on success.
                    String message = json3.getString("message");
                    if (success3) {
                        JSONArray array2 = json3.getJSONArray("data");
                        int length2 = array2.length();
                        for (int i = 0; i < length2; i++) {
                            // Each row must carry all eleven keys, with integer values for id,
                            // customerId, status and driverId. One bad row stops the loop, and the
                            // catch then shows child 0.
                            JSONObject content = array2.getJSONObject(i);
                            ArrayList<ServiceModel> serviceList = serviceListFragment.getServiceList();
                            ServiceModel serviceModel = new ServiceModel();
                            serviceModel.serviceId = content.getInt("id");
                            serviceModel.customerId = content.getInt("customerId");
                            serviceModel.serviceStatus = content.getInt("status");
                            serviceModel.statusColor = content.getString("statusColor");
                            serviceModel.driverId = content.getInt("driverId");
                            serviceModel.serviceSaveDate = content.getString("saveDate");
                            serviceModel.carClassName = content.getString("carClassName");
                            serviceModel.customerPhoneNumber = content.getString("customerPhoneNumber");
                            serviceModel.customerMobile = content.getString("customerMobile");
                            serviceModel.servicePrice = content.getString("price");
                            serviceModel.guarantee = content.getString("guarantee");
                            serviceList.add(serviceModel);
                        }
                        // In this fragment's flipper, child 0 is shown for an empty list and child
                        // 2 for a filled one. The catch also falls back to child 0.
                        if (serviceListFragment.getServiceList().size() == 0) {
                            ServiceSearchBinding b = serviceListFragment.binding;
                            if (b != null) {
                                b.flipper.setDisplayedChild(0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ArrayList<ServiceModel> serviceList2 = serviceListFragment.getServiceList();
                            serviceListFragment.adapter = new TripAdapter(serviceList2, true);
                            ServiceSearchBinding b2 = serviceListFragment.binding;
                            if (b2 != null) {
                                b2.flipper.setDisplayedChild(2);
                                ServiceSearchBinding b3 = serviceListFragment.binding;
                                if (b3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RecyclerView recyclerView2 = b3.recyclerView;
                                TripAdapter tripAdapter = serviceListFragment.adapter;
                                if (tripAdapter != null) {
                                    recyclerView2.setAdapter(tripAdapter);
                                    // When there is at least one row, the first entry's service
                                    // id, customer id and driver id are passed to showService. For
                                    // example, rows with ids 41 and 42 open 41 as soon as the list
                                    // appears.
                                    ServiceListFragment.showService(serviceListFragment, serviceListFragment.getServiceList().get(0).serviceId, serviceListFragment.getServiceList().get(0).customerId, serviceListFragment.getServiceList().get(0).driverId);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("serviceAdapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        MessageDialog dialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        dialog.setMessage(message);
                        // A failed reply shows its message with a negative button whose action is
                        // a BackPressHandler built with 2. The flipper is left unchanged.
                        dialog.setNegativeButton(new BackPressHandler(2), "یاشه");
                        dialog.show();
                    }
                }
                catch (Exception e3) {
                    // The exception is passed to ErrorReporter first, then printed and sent to
                    // Sentry.
                    ErrorReporter.reportError(e3, "ServiceSearchFragment class, reportService onResponse method");
                    e3.printStackTrace();
                    Sentry.captureException(e3);
                    // binding is null-checked here, so a reply that arrives before the view
                    // binding exists does not throw again from inside the catch.
                    if (serviceListFragment.binding != null) {
                        serviceListFragment.binding.flipper.setDisplayedChild(0);
                    }
                }
                return;
        }
    }
}
