package io.sentry.android.core;

import app.adapter.MessageAdapter;
import app.adapter.TripAdapter;
import app.model.LatLngModel;
import app.model.ServiceModel;
import app.push.ErrorReporter;
import app.servicedetail.DriverInfoFragment;
import app.task.ChatFragment;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;

import io.sentry.Sentry;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

import org.json.JSONObject;

/**
 * Runs one of several posted actions, chosen by kind, with a and b cast to the types that action
 * expects (the order differs per kind): 2 the SERVICE_REGISTER reply of a ServiceRegisterActivity (a)
 * in the callback arguments (b); 4 the delayed scroll of a ChatFragment (a) to the last message of
 * its MessageAdapter (b); 6 the SERVICE_DETAIL reply (a) that fills a DriverInfoFragment (b) row.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public f_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ServiceRegisterActivity activity = (ServiceRegisterActivity) a;
                Object[] args = (Object[]) b;
                try {
                    // Loader and register flipper are restored before parsing, as the failure
                    // runnable (UiTaskRunnable 1) does.
                    LoadingDialogHelper.dismiss();
                    activity.binding.viewFlipper.setDisplayedChild(0);
                    JSONObject response = new JSONObject(String.valueOf(args[0]));
                    boolean success = response.getBoolean("success");
                    String message = response.getString("message");
                    if (success) {
                        // The trip is registered: the form is cleared for the next caller.
                        activity.resetViews(activity.binding.root);
                        MessageDialog dialog = new MessageDialog();
                        dialog.setMessage(message);
                        dialog.success = true;
                        dialog.setSuccessButton(null, "باشه");
                        dialog.show();
                    } else {
                        // The form keeps its values so the operator can correct them and retry.
                        MessageDialog dialog = new MessageDialog();
                        dialog.setMessage(message);
                        dialog.success = false;
                        dialog.setErrorButton(null, "باشه");
                        dialog.show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    ErrorReporter.reportError(exception, "ServiceRegisterActivity class, registerService onResponse method");
                }
                return;
            }
            case 4: {
                ChatFragment fragment = (ChatFragment) a;
                MessageAdapter adapter = (MessageAdapter) b;
                // The newest message is the last item of the list.
                fragment.binding.messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
                return;
            }
            default: {
                Object[] args = (Object[]) a;
                DriverInfoFragment fragment = (DriverInfoFragment) b;
                try {
                    JSONObject response = new JSONObject(String.valueOf(args[0]));
                    // A false "success" leaves the row as it is, still showing its loader.
                    if (response.getBoolean("success")) {
                        fillRows(fragment.serviceModels, response.getJSONObject("data"));
                        TripAdapter adapter = fragment.getTripAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception exception) {
                    ErrorReporter.reportError(exception, "DriverInfoFragment class, serviceDetailRequest onResponse method");
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                }
                return;
            }
        }
    }

    /**
     * Fills the list rows of the service in a SERVICE_DETAILS / SERVICE_DETAIL reply (its "data"): the reply carries
     * no row index, so every row of that service is filled and marked loaded.
     */
    public static void fillRows(java.util.List<ServiceModel> rows, JSONObject tripObj) throws org.json.JSONException {
                                    int serviceId = tripObj.getInt("serviceId");
            // The reply carries no row index: it fills every row of that service.
            for (ServiceModel service : rows) {
                if (service.serviceId != serviceId) {
                    continue;
                }
                service.cityId = tripObj.getInt("cityId");
                service.customerComplaintCount = tripObj.getInt("customerComplaintCount");
                service.customerId = tripObj.getInt("customerId");
                service.sourceAddressId = tripObj.getInt("sourceAddressId");
                service.serviceStopTime = tripObj.getInt("serviceStopTime");
                service.serviceDriverHelp = tripObj.getInt("serviceDriverHelp");
                service.servicePaymentSide = tripObj.getInt("servicePaymentSide");
                service.serviceStatus = tripObj.getInt("serviceStatus");
                service.driverId = tripObj.getInt("driverId");
                service.sourceStationCode = tripObj.getInt("sourceStationCode");
                service.serviceVoipId = tripObj.getString("serviceVoipId");
                service.serviceDescription = tripObj.getString("serviceDescription");
                service.customerComment = tripObj.getString("customerComment");
                service.serviceSaveDate = tripObj.getString("serviceSaveDate");
                service.serviceFinishDate = tripObj.getString("serviceFinishDate");
                service.serviceAcceptDate = tripObj.getString("serviceAcceptDate");
                service.customerName = tripObj.getString("customerName");
                service.sourceAddress = tripObj.getString("sourceAddress");
                service.sourceLocation = new LatLngModel(Double.parseDouble(tripObj.getString("sourceAddressLat")),
                        Double.parseDouble(tripObj.getString("sourceAddressLong")));
                service.destinationAddress = tripObj.getString("destinations");
                service.customerPhoneNumber = tripObj.getString("customerPhoneNumber");
                service.customerMobile = tripObj.getString("customerMobile");
                service.driverMobile = tripObj.getString("driverMobile");
                service.servicePrice = tripObj.getString("servicePrice");
                service.statusColor = tripObj.getString("statusColor");
                service.serviceStatusString = tripObj.getString("serviceStatusString");
                service.cargoCostName = tripObj.getString("cargoCostName");
                service.cargoName = tripObj.getString("cargoName");
                service.cargoWeightName = tripObj.getString("cargoWeightName");
                service.carTypeName = tripObj.getString("carTypeName");
                service.driverName = tripObj.getString("driverFirstName") + " " + tripObj.getString("driverLastName");
                service.driverLatLocation = tripObj.getJSONObject("driverLocation").getJSONObject("location").getDouble("lat");
                service.driverLngLocation = tripObj.getJSONObject("driverLocation").getJSONObject("location").getDouble("lng");
                service.driverLastLocationTime = tripObj.getJSONObject("driverLocation").getString("date");
                service.serviceReturnBack = tripObj.getInt("serviceReturnBack");
                service.serviceDiscount = tripObj.getString("serviceDiscount");
                service.serviceIsCreditCustomer = tripObj.getInt("serviceIsCreditCustomer");
                service.cargoCheckoutName = tripObj.getString("cargoCheckoutName");
                service.servicePackageValue = tripObj.getString("servicePackageValue");
                service.carClassId = tripObj.getInt("carClassId");
                service.carClassName = tripObj.getString("carClassName");
                service.carPlate = tripObj.getString("carPlatePart1") + "  " + tripObj.getString("carPlateAlfabet") + "  " + tripObj.getString("carPlatePart3") + " ایران  " + tripObj.getString("carPlateState");
                service.serviceTypeName = tripObj.getString("serviceTypeName");
                service.serviceTypeId = tripObj.getInt("serviceTypeId");
                service.userId = tripObj.getInt("userId");
                service.userName = tripObj.getString("userFirstName") + " " + tripObj.getString("userLastName");
                service.carKindName = tripObj.getString("carKindName");
                service.reasonCancelServiceDescription = tripObj.getString("reasonCancelServiceDescription");
                service.serviceCancelPersonTypeString = tripObj.getString("serviceCancelPersonTypeString");
                service.serviceCancelPersonName = tripObj.getString("serviceCancelPersonName");
                service.serviceInputServiceType = tripObj.getInt("serviceInputServiceType");
                service.serviceInputServiceTypeString = tripObj.getString("serviceInputServiceTypeString");
                service.receiverName = tripObj.getString("receiverName");
                service.receiverMobile = tripObj.getString("receiverMobile");
                service.guarantee = tripObj.getString("guarantee");
                // The row now shows its detail child, and a click opens it without a
                // new request (ServiceClickListener).
                service.detailsLoaded = true;
            }
    }
}
