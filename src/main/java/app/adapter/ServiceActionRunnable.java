/*
 * Runs one of two actions on a ServiceModel, chosen by kind, with target cast to the type that
 * action needs. Kind 0 opens the service detail screen for a TripAdapter. Any other kind submits a
 * complaint from a RegisterComplaintDialog using the dialog's selection and callback, then flips
 * the dialog to its second view.
 */
package app.adapter;

import android.content.Context;

import app.config2.Endpoints;
import app.model.ServiceModel;
import app.servicedetail.ServiceDetailFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.ui.RegisterComplaintDialog;

import app.network.RequestBuilder;

import app.navigation.Dispatcher;

import ir.cybevik.operator.app.MyApplication;

public final class ServiceActionRunnable implements Runnable {
    /**
     * 0 needs a TripAdapter target and every other value a RegisterComplaintDialog; a mismatched
     * target throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;
    public final ServiceModel serviceModel;

    public ServiceActionRunnable(Object target, ServiceModel serviceModel, int kind) {
        this.kind = kind;
        this.target = target;
        this.serviceModel = serviceModel;
    }

    @Override
    public final void run() {
        var kind = this.kind;
        var serviceModel = this.serviceModel;
        var target = this.target;
        switch (kind) {
            // Open the service details from the trip list
            case 0: {
                var adapter = (TripAdapter) target;
                // detailsEnabled picks ServiceDetailFragment2, otherwise ServiceDetailFragment;
                // both go through the same service locator.
                if (adapter.detailsEnabled) {
                    Context context = MyApplication.context;
                    Dispatcher.create(MyApplication.ActivityProvider.getServiceLocator(), new ServiceDetailFragment2(serviceModel)).show();
                } else {
                    Context context = MyApplication.context;
                    Dispatcher.create(MyApplication.ActivityProvider.getServiceLocator(), new ServiceDetailFragment(serviceModel)).show();
                }
                return;
            }
            // Submit the complaint from the complaint dialog
            default: {
                var dialog = (RegisterComplaintDialog) target;
                // editMode selects the endpoint and fields: the full complaint with customer,
                // driver, save date, car class, city and complaint count, or the VoIP complaint
                // keyed by voipId with fewer ids.
                if (dialog.editMode) {
                    var requestBuilder = RequestBuilder.create(Endpoints.REGISTER_COMPLAINT);
                    requestBuilder.callback = dialog.callback;
                    requestBuilder.addParam("serviceId", serviceModel.serviceId);
                    requestBuilder.addParam("customerId", serviceModel.customerId);
                    requestBuilder.addParam("driverId", serviceModel.driverId);
                    requestBuilder.addStringParam("serviceSaveDate", serviceModel.serviceSaveDate);
                    requestBuilder.addParam("carClassId", serviceModel.carClassId);
                    // The selection is read from the dialog when the runnable runs, not when it
                    // was created.
                    requestBuilder.addParam("typeComplaintId", dialog.selectedId);
                    requestBuilder.addStringParam("customerMobile", serviceModel.customerMobile);
                    requestBuilder.addStringParam("complaintTypeDes", dialog.selectedServiceName);
                    requestBuilder.addParam("cityId", serviceModel.cityId);
                    requestBuilder.addParam("complaintCount", serviceModel.customerComplaintCount);
                    requestBuilder.send();
                } else {
                    var requestBuilder = RequestBuilder.create(Endpoints.REGISTER_VOIP_COMPLAINT);
                    requestBuilder.callback = dialog.callback;
                    requestBuilder.addStringParam("voipId", serviceModel.serviceVoipId);
                    requestBuilder.addParam("typeId", dialog.selectedId);
                    requestBuilder.addParam("serviceId", serviceModel.serviceId);
                    // This endpoint takes driverId under the name driverCode and customerId under
                    // customerID.
                    requestBuilder.addParam("driverCode", serviceModel.driverId);
                    requestBuilder.addParam("customerID", serviceModel.customerId);
                    requestBuilder.send();
                }
                // The flipper switches to child 1 as soon as send() returns, whichever endpoint
                // was used.
                dialog.getBinding().viewFlipper.setDisplayedChild(1);
            }
        }
    }
}
