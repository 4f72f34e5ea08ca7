package io.sentry.android.core;

import app.adapter.TripAdapter;
import app.model.LatLngModel;
import app.model.PendingMistakesModel;
import app.model.ServiceModel;
import app.push.ErrorReporter;
import app.servicedetail.ServiceListFragment;
import app.ui.ComplaintDialog;

import io.sentry.Sentry;

import org.json.JSONObject;

/**
 * Runs one of two posted actions, chosen by kind, with a and b cast to the types that action
 * expects: 1 sends the confirmed mistake result of a ComplaintDialog (a) for a PendingMistakesModel
 * (b); 2 fills a ServiceListFragment (b) row from the SERVICE_DETAILS reply in the callback
 * arguments (a).
 */
public final class s_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public s_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ComplaintDialog dialog = (ComplaintDialog) a;
                PendingMistakesModel mistake = (PendingMistakesModel) b;
                // FormClickListener has stored the culprit and result ids, and the operator's SIP
                // number under mistakeId, before asking.
                dialog.sendComplaint(dialog.culpritId, dialog.resultId, mistake.mistakeId, dialog.mistakeId);
                return;
            }
            default: {
                Object[] args = (Object[]) a;
                ServiceListFragment fragment = (ServiceListFragment) b;
                try {
                    JSONObject response = new JSONObject(String.valueOf(args[0]));
                    // A false "success" leaves the row as it is, still showing its loader.
                    if (response.getBoolean("success")) {
                        JSONObject tripObj = response.getJSONObject("data");
                        int serviceId = tripObj.getInt("serviceId");
                        // The reply carries no row index: it fills every row of that service.
                        for (ServiceModel service : fragment.services) {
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
                        TripAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception exception) {
                    ErrorReporter.reportError(exception, "ServiceSearchFragment class, serviceDetailRequest onResponse method");
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                }
                return;
            }
        }
    }
}
