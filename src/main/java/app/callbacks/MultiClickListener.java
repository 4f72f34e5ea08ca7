/*
 * Dispatches clicks by the action code given at construction, casting the stored target to the
 * type each code expects; codes above 4 all reach the default branch. The whole switch runs inside
 * a catch of Throwable that passes every error on unchanged through rethrow, so checked
 * JSONExceptions from building the request payload can leave onClick without being declared. The
 * branches cover submitting the register form, accepting an incoming call from the support screen,
 * dismissing dialogs, and opening an address edit dialog. The largest branch handles station
 * entry: it checks the input, updates local address rows, and when getAddressCountByServiceId
 * returns 0 it posts the addresses to the server and deletes them locally.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.config2.Endpoints;
import app.dao.AddressDao;
import app.dao.AddressTable;
import app.model.ServiceModel;
import app.navigation.Dispatcher;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailCallback;
import app.servicedetail.ServiceDetailFragment2;
import app.task.ServiceFragment;
import app.ui.ComplaintDialog;
import app.ui.EditAddressDialog2;
import app.ui.HireDialog;
import io.sentry.Sentry;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;
import ir.cybevik.operator.services.LinphoneService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.linphone.core.Call;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionCode;

    public MultiClickListener(int actionCode, Object target) {
        this.actionCode = actionCode;
        this.target = target;
    }

    /** The caller's number on the support screen's banner goes to the clipboard. */
    private static void copyCallerNumber(SupportActivity it) {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to ClipboardManager
        // holds.
        ClipboardManager clipboard = (ClipboardManager) it.getSystemService("clipboard");
        // Copies the text currently shown in txtCallerNumber under the label "CallerNumber".
        ClipData clip = ClipData.newPlainText("CallerNumber", it.binding.txtCallerNumber.getText().toString());
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (actionCode) {
                case 0: {
                    ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                    activity.onSubmitClick();
                    return;
                }
                case 1: {
                    SupportActivity it = (SupportActivity) target;

                    try {
                        // Accepting the current call can throw, for example when there is no
                        // current call. Any such exception goes to the catch below, so neither the
                        // register screen nor the driver info screen is opened.
                        LinphoneService.getCore().getCurrentCall().accept();
                        // When service registration is enabled, the register activity is started
                        // from the support screen, the activity returned by the service locator is
                        // finished, and the caller number is copied before returning.
                        if (MyApplication.ActivityProvider.getPreferences().isServiceRegisterEnabled()) {
                            Activity current = MyApplication.ActivityProvider.getServiceLocator();
                            new ServiceRegisterActivity();
                            it.startActivity(new Intent(current, ServiceRegisterActivity.class));
                            MyApplication.ActivityProvider.getServiceLocator().finish();
                            copyCallerNumber(it);
                            return;
                        }
                        Bundle args = new Bundle();
                        Call call = it.call;

                        // Otherwise the remote party's user name is passed as tellNumber, and
                        // isFromDriverSupport marks where the driver info screen was opened from.
                        args.putString("tellNumber", call.getRemoteAddress().getUsername());
                        args.putBoolean("isFromDriverSupport", true);
                        // The bundle is supplied through withArguments after createCall and before
                        // show.
                        Dispatcher.createCall(MyApplication.ActivityProvider.getServiceLocator(), new DriverInfoFragment());
                        Dispatcher.withArguments(args).show();
                    } catch (Exception e) {
                        // A failure is printed, reported to two error trackers, and passed to
                        // onAcceptFailed so the support screen can react.
                        e.printStackTrace();
                        Sentry.captureException(e);
                        ErrorReporter.reportError(e, "ServiceRegisterActivity, rlAccept");
                        it.onAcceptFailed();
                    }

                    // This copy runs after the try/catch, so the number is copied whether
                    // accepting the call succeeded or failed; the register branch above copies it too.
                    copyCallerNumber(it);
                    return;
                }
                case 2: {
                    HireDialog dialog = (HireDialog) target;
                    // The hire dialog is handed to MultiActionRunnable code 2, which is run after
                    // a 200 ms delay on the application handler.
                    MyApplication.ActivityProvider.getHandler().postDelayed(new MultiActionRunnable(2, dialog), 200L);
                    return;
                }
                case 3: {
                    ComplaintDialog complaintDialog = (ComplaintDialog) target;

                    try {
                        // Any exception from the dismissal is logged and reported here, not passed
                        // on to the outer rethrow.
                        complaintDialog.getDialog().dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Sentry.captureException(e);
                        ErrorReporter.reportError(e, "SaveMistakeResultDialog class, dismiss method");
                    }

                    return;
                }
                case 4: {
                    ServiceFragment serviceFragment = (ServiceFragment) target;

                    // An empty station field only shows a toast; nothing is read from the
                    // database.
                    if (String.valueOf(serviceFragment.binding.edtStation.getText()).length() == 0) {
                        MyApplication.ActivityProvider.showToast(0,
                                "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    } else {
                        MyDB db = serviceFragment.database;
                        // With no stored determinations there is nothing to attach the station to,
                        // so a toast is shown and the field is cleared.
                        if (db.determinationDao().getDeterminationCount() == 0) {
                            MyApplication.ActivityProvider.showToast(0,
                                    "\u0622\u062f\u0631\u0633\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a");
                            serviceFragment.binding.edtStation.setText("");
                        } else {
                            String station = String.valueOf(serviceFragment.binding.edtStation.getText());
                            // Integer.parseInt throws NumberFormatException for non-numeric text.
                            // The outer catch passes that on unchanged, so nothing in this branch
                            // runs.
                            if (!db.stationDao().hasStation(Integer.parseInt(station))) {
                                MyApplication.ActivityProvider.showToast(0,
                                        "\u0639\u062f\u062f \u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0647\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc\u0628\u0627\u0634\u062f\u060c \u0644\u0637\u0641\u0627 \u0627\u0646\u0631\u0627 \u0627\u0635\u0644\u0627\u062d \u06a9\u0646\u06cc\u062f");
                            } else if (serviceFragment.ready) {
                                AddressDao addressDao = db.addressDao();
                                int serviceId = db.determinationDao().getLatestDetermination().serviceId;
                                AddressTable selected = serviceFragment.selectedAddress;
                                // When no address is selected, the selected address's mongo ID is
                                // passed as null. The station is written against the latest
                                // determination's serviceId.
                                addressDao.updateAddressStation(selected != null ? selected.mongoId : null, serviceId, station);
                                // Only when getAddressCountByServiceId returns 0 for that
                                // serviceId is the payload built, posted, and the local rows
                                // deleted. Any other count only refreshes the list.
                                if (db.addressDao().getAddressCountByServiceId(db.determinationDao().getLatestDetermination().serviceId) == 0) {
                                    if (db.addressDao().getAddressCount() > 0) {
                                        // The count label is updated only when at least one
                                        // address row exists.
                                        serviceFragment.binding.txtCount.setText(String.valueOf(db.addressDao().getAddressCount()));
                                    }

                                    // The origin is built from getAddressById with the serviceId.
                                    // Its stored station text is parsed to an int, so a
                                    // non-numeric stored value throws here.
                                    JSONObject origin = new JSONObject();
                                    origin.put("isEdited", db.addressDao().getAddressById(db.determinationDao().getLatestDetermination().serviceId).isEdited);
                                    origin.put("address", db.addressDao().getAddressById(db.determinationDao().getLatestDetermination().serviceId).address);
                                    origin.put("station", Integer.parseInt(db.addressDao().getAddressById(db.determinationDao().getLatestDetermination().serviceId).station));
                                    origin.put("id", db.addressDao().getAddressById(db.determinationDao().getLatestDetermination().serviceId).sqlId);
                                    JSONArray destinations = new JSONArray();
                                    List destinationList = db.addressDao().getAddressesByCityId(db.determinationDao().getLatestDetermination().serviceId);
                                    int size = destinationList.size();

                                    // Each destination carries both the mongo _id and the local
                                    // sqlId. Three rows from getAddressesByCityId give a
                                    // three-element array.
                                    for (int i = 0; i < size; i++) {
                                        JSONObject destination = new JSONObject();
                                        destination.put("isEdited", ((AddressTable) destinationList.get(i)).isEdited);
                                        destination.put("address", ((AddressTable) destinationList.get(i)).address);
                                        destination.put("station", Integer.parseInt(((AddressTable) destinationList.get(i)).station));
                                        destination.put("_id", ((AddressTable) destinationList.get(i)).mongoId);
                                        destination.put("id", ((AddressTable) destinationList.get(i)).sqlId);
                                        destinations.put(destination);
                                    }

                                    // The determination's mongo ID is sent as the query id. The
                                    // serviceId, cityCode, origin and destinations are sent as
                                    // POST parameters, and the fragment's requestCallback receives
                                    // the response.
                                    RequestBuilder request = RequestBuilder.create(Endpoints.UPDATE_ADDRESSES);
                                    request.callback = serviceFragment.requestCallback;
                                    request.addQuery("id", db.determinationDao().getLatestDetermination().mongoId);
                                    request.addParam("serviceId", db.determinationDao().getLatestDetermination().serviceId);
                                    request.addParam("cityCode", db.determinationDao().getLatestDetermination().cityCode);
                                    request.addParam("origin", origin);
                                    request.addParam("destination", destinations);
                                    request.post();
                                    // The local rows are deleted right after the POST is sent,
                                    // without waiting for the response. Addresses are deleted
                                    // before the determination because getLatestDetermination is
                                    // read again for the second delete.
                                    if (db.determinationDao().getDeterminationCount() > 0) {
                                        db.addressDao().deleteAddress(db.determinationDao().getLatestDetermination().serviceId);
                                        db.determinationDao().deleteDetermination(db.determinationDao().getLatestDetermination().serviceId);
                                    }

                                    serviceFragment.refreshList();
                                } else {
                                    serviceFragment.refreshList();
                                }

                                // Runs after both inner branches, so the field is cleared whether
                                // the payload was sent or the list was only refreshed.
                                serviceFragment.binding.edtStation.setText("");
                            } else {
                                serviceFragment.ready = true;
                                new Handler().postDelayed(new DispatchRunnable(1, serviceFragment), 300L);
                            }
                        }
                    }
                    return;
                }
                default: {
                    ServiceDetailFragment2 detailFragment2 = (ServiceDetailFragment2) target;

                    // The address edit dialog is filled from the fragment's serviceModel. Its
                    // result goes back to the fragment through ServiceDetailCallback.
                    EditAddressDialog2 dialog = new EditAddressDialog2();
                    ServiceModel model = detailFragment2.serviceModel;
                    int id = model.serviceId;
                    int sourceAddressId = model.sourceAddressId;
                    String sourceAddress = model.sourceAddress;
                    int sourceStationCode = model.sourceStationCode;
                    String destinationAddress = model.destinationAddress;

                    dialog.show3(id, sourceAddressId, sourceAddress, sourceStationCode, destinationAddress, new ServiceDetailCallback(detailFragment2));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Calling rethrow inside a throw statement tells the compiler that this path ends.
            // rethrow itself always throws, so its return value is never used.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
