/*
 * Handles a server response for one of two screens, picked by the constructor used: a
 * service-register activity gets kind 0 and a complaint fragment gets kind 1. run() turns args[0]
 * into text with String.valueOf and parses it as a JSON object. For kind 0, a successful reply
 * starts background services, marks the operator as queued and shows a confirmation, while a
 * failure shows the server's message. For kind 1, a successful reply is mapped field by field into
 * a ServiceModel and opens a service detail screen. Errors in either branch are logged and sent to
 * Sentry.
 */
package app.callbacks;

import io.sentry.Sentry;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;

import org.json.JSONObject;

import app.model.LatLngModel;
import app.model.ServiceModel;
import complaint.ComplaintFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.push.ErrorReporter;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;
import strings.StringBuilders;
import startup.StartupChecker;
import app.navigation.Dispatcher;
import app.databinding.ComplaintBinding;

public final class ServiceResponseTask implements Runnable {
    /**
     * Activity or fragment passed to the constructor; its type always matches kind because each
     * constructor sets both together.
     */
    public final Object target;
    // 0: service register response, 1: report service response
    public final int kind;
    /**
     * Response arguments; only args[0] is read, as the JSON payload.
     */
    public final Object[] args;

    public ServiceResponseTask(ServiceRegisterActivity activity, Object[] objArr) {
        this.kind = 0;
        this.args = objArr;
        this.target = activity;
    }

    public ServiceResponseTask(ComplaintFragment fragment, Object[] objArr) {
        this.kind = 1;
        this.target = fragment;
        this.args = objArr;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        int i = this.kind;
        Object[] objArr = this.args;
        switch (i) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) obj;
                Intrinsics.checkNotNullParameter(objArr, "$args");
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                try {
                    // The loading dialog is closed first, so it goes away even if parsing below
                    // fails; the catch dismisses it again.
                    LoadingDialogHelper.dismiss();
                    // An empty args array throws ArrayIndexOutOfBoundsException, and a null
                    // args[0] becomes the text null, which JSONObject rejects; both end up in the
                    // catch below.
                    JSONObject jSONObject = new JSONObject(String.valueOf(objArr[0]));
                    boolean z = jSONObject.getBoolean("success");
                    // message is read before success is checked, so a reply without message throws
                    // even when success is true.
                    String string = jSONObject.getString("message");
                    if (z) {
                        // On success, services are started with a callback tied to this activity,
                        // and the inQueue flag is saved to preferences before the activity's
                        // status colors are refreshed.
                        new StartupChecker().startServices(new ActivityUiThreadCallback(serviceRegisterActivity));
                        Context context = MyApplication.appContext;
                        MyApplication.AppComponents.getPreferences().setInQueue(true);
                        serviceRegisterActivity.updateStatusColors();
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.setMessage("شما با موفقیت وارد صف شدید");
                        messageDialog.cancelable = false;
                        messageDialog.setPositiveButton(new NoOpRunnable(0), "باشه");
                        messageDialog.show();
                    } else {
                        // The failure path shows the server's message text with a close button
                        // whose action does nothing.
                        MessageDialog messageDialog2 = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(string, "message");
                        messageDialog2.setMessage(string);
                        messageDialog2.setCloseButton(new EmptyRunnable(), "باشه");
                        messageDialog2.show();
                    }
                } catch (Exception e) {
                    // Any exception from parsing or the dialogs is printed and sent to Sentry, and
                    // the loading dialog is dismissed; the user sees no message.
                    e.printStackTrace();
                    Sentry.captureException(e);
                    LoadingDialogHelper.dismiss();
                }
                return;
            // Reached for kind 1, which only the ComplaintFragment constructor sets.
            default:
                final ComplaintFragment complaintFragment = (ComplaintFragment) obj;
                Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                Intrinsics.checkNotNullParameter(objArr, "$args");
                try {
                    // A null binding throws inside the try, so it is caught and reported like a
                    // parse error.
                    ComplaintBinding complaintBinding = complaintFragment.binding;
                    if (complaintBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading flipper is reset to child 0 before parsing, so the indicator
                    // clears whether the reply succeeds, fails or cannot be parsed.
                    complaintBinding.loadingFlipper.setDisplayedChild(0);
                    JSONObject jSONObject2 = new JSONObject(String.valueOf(objArr[0]));
                    // When success is false nothing else happens: no detail screen opens and no
                    // message is shown.
                    if (jSONObject2.getBoolean("success")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("data");
                        ServiceModel serviceModel = new ServiceModel();
                        // Every getInt and getString throws JSONException when its key is missing
                        // or holds an unconvertible value, so one bad field aborts the whole
                        // mapping and no screen opens.
                        serviceModel.serviceId = jSONObject3.getInt("serviceId");
                        serviceModel.cityId = jSONObject3.getInt("cityId");
                        serviceModel.customerComplaintCount = jSONObject3.getInt("customerComplaintCount");
                        serviceModel.customerId = jSONObject3.getInt("customerId");
                        serviceModel.sourceAddressId = jSONObject3.getInt("sourceAddressId");
                        jSONObject3.getInt("serviceCount");
                        jSONObject3.getInt("serviceCarType");
                        serviceModel.serviceStopTime = jSONObject3.getInt("serviceStopTime");
                        serviceModel.serviceDriverHelp = jSONObject3.getInt("serviceDriverHelp");
                        jSONObject3.getInt("cargoWeightId");
                        jSONObject3.getInt("cargoCostId");
                        serviceModel.servicePaymentSide = jSONObject3.getInt("servicePaymentSide");
                        jSONObject3.getInt("cargoId");
                        serviceModel.serviceStatus = jSONObject3.getInt("serviceStatus");
                        serviceModel.driverId = jSONObject3.getInt("driverId");
                        serviceModel.sourceStationCode = jSONObject3.getInt("sourceStationCode");
                        serviceModel.serviceVoipId = jSONObject3.getString("serviceVoipId");
                        serviceModel.serviceDescription = jSONObject3.getString("serviceDescription");
                        serviceModel.customerComment = jSONObject3.getString("customerComment");
                        serviceModel.serviceSaveDate = jSONObject3.getString("serviceSaveDate");
                        serviceModel.serviceFinishDate = jSONObject3.getString("serviceFinishDate");
                        serviceModel.serviceAcceptDate = jSONObject3.getString("serviceAcceptDate");
                        serviceModel.customerName = jSONObject3.getString("customerName");
                        serviceModel.sourceAddress = jSONObject3.getString("sourceAddress");
                        String string2 = jSONObject3.getString("sourceAddressLat");
                        Intrinsics.checkNotNullExpressionValue(string2, "tripObj.getString(\"sourceAddressLat\")");
                        // Coordinates arrive as strings and are parsed with Double.parseDouble:
                        // "35.7" becomes 35.7, and a non-numeric value throws
                        // NumberFormatException into the catch.
                        double parseDouble = Double.parseDouble(string2);
                        String string3 = jSONObject3.getString("sourceAddressLong");
                        Intrinsics.checkNotNullExpressionValue(string3, "tripObj.getString(\"sourceAddressLong\")");
                        serviceModel.sourceLocation = new LatLngModel(parseDouble, Double.parseDouble(string3));
                        // The destinations field is stored as received, as a single string, in
                        // destinationAddress.
                        serviceModel.destinationAddress = jSONObject3.getString("destinations");
                        serviceModel.customerPhoneNumber = jSONObject3.getString("customerPhoneNumber");
                        serviceModel.customerMobile = jSONObject3.getString("customerMobile");
                        serviceModel.driverMobile = jSONObject3.getString("driverMobile");
                        jSONObject3.getString("driverPhoneNumber");
                        serviceModel.servicePrice = jSONObject3.getString("servicePrice");
                        serviceModel.statusColor = jSONObject3.getString("statusColor");
                        serviceModel.serviceStatusString = jSONObject3.getString("serviceStatusString");
                        serviceModel.cargoCostName = jSONObject3.getString("cargoCostName");
                        serviceModel.cargoName = jSONObject3.getString("cargoName");
                        serviceModel.cargoWeightName = jSONObject3.getString("cargoWeightName");
                        serviceModel.carTypeName = jSONObject3.getString("carTypeName");
                        // The driver name joins first and last name with one space; for example,
                        // first A and last B give "A B".
                        serviceModel.driverName = jSONObject3.getString("driverFirstName") + " " + jSONObject3.getString("driverLastName");
                        // Driver position comes from the nested path driverLocation.location.lat
                        // and .lng, and the fix time from driverLocation.date; a missing level
                        // throws.
                        serviceModel.driverLatLocation = jSONObject3.getJSONObject("driverLocation").getJSONObject("location").getDouble("lat");
                        serviceModel.driverLngLocation = jSONObject3.getJSONObject("driverLocation").getJSONObject("location").getDouble("lng");
                        serviceModel.driverLastLocationTime = jSONObject3.getJSONObject("driverLocation").getString("date");
                        serviceModel.serviceReturnBack = jSONObject3.getInt("serviceReturnBack");
                        serviceModel.serviceDiscount = jSONObject3.getString("serviceDiscount");
                        serviceModel.serviceIsCreditCustomer = jSONObject3.getInt("serviceIsCreditCustomer");
                        serviceModel.cargoCheckoutName = jSONObject3.getString("cargoCheckoutName");
                        serviceModel.servicePackageValue = jSONObject3.getString("servicePackageValue");
                        serviceModel.carClassId = jSONObject3.getInt("carClassId");
                        serviceModel.carClassName = jSONObject3.getString("carClassName");
                        // The plate text is part 1, the letter and part 3 separated by two spaces,
                        // then one space, a fixed label, two spaces and the state.
                        serviceModel.carPlate = jSONObject3.getString("carPlatePart1") + "  " + jSONObject3.getString("carPlateAlfabet") + "  " + jSONObject3.getString("carPlatePart3") + " ایران  " + jSONObject3.getString("carPlateState");
                        serviceModel.serviceTypeName = jSONObject3.getString("serviceTypeName");
                        serviceModel.serviceTypeId = jSONObject3.getInt("serviceTypeId");
                        serviceModel.userId = jSONObject3.getInt("userId");
                        serviceModel.userName = jSONObject3.getString("userFirstName") + " " + jSONObject3.getString("userLastName");
                        serviceModel.carKindName = jSONObject3.getString("carKindName");
                        serviceModel.reasonCancelServiceDescription = jSONObject3.getString("reasonCancelServiceDescription");
                        jSONObject3.getInt("serviceCancelPersonTypeNumber");
                        serviceModel.serviceCancelPersonTypeString = jSONObject3.getString("serviceCancelPersonTypeString");
                        serviceModel.serviceCancelPersonName = jSONObject3.getString("serviceCancelPersonName");
                        serviceModel.serviceInputServiceType = jSONObject3.getInt("serviceInputServiceType");
                        jSONObject3.getInt("serviceIdCancelPerson");
                        serviceModel.serviceInputServiceTypeString = jSONObject3.getString("serviceInputServiceTypeString");
                        Context context = MyApplication.appContext;
                        // The detail screen is opened with replace() on the activity from
                        // getServiceLocator, using the model just built.
                        Dispatcher.createCall(MyApplication.AppComponents.getServiceLocator(), new ServiceDetailFragment2(serviceModel)).replace();
                    }
                } catch (Exception e2) {
                    // Failures are reported with the fragment's TAG plus a fixed context text,
                    // then printed and sent to Sentry; the user sees no message.
                    ErrorReporter.reportError(e2, StringBuilders.concat(new StringBuilder(), ComplaintFragment.TAG, " class, reportService onResponse method"));
                    e2.printStackTrace();
                    Sentry.captureException(e2);
                }
                return;
        }
    }
}
