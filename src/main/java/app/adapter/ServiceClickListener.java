/*
 * Opens a trip's service details on tap. If the model's details are already loaded, a
 * ServiceLoaderTask is posted to the activity handler to show the detail screen; otherwise a
 * loading dialog appears and the details are fetched with the service, customer and driver ids as
 * path segments, the result going to the TripAdapter's shared callback.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.config2.Endpoints;
import app.model.ServiceModel;
import app.ui.LoadingDialogHelper;

import app.network.RequestBuilder;

import ir.cybevik.operator.app.MyApplication;

public final class ServiceClickListener implements View.OnClickListener {
    public final ServiceModel serviceModel;
    public final TripAdapter owner;

    public ServiceClickListener(final TripAdapter owner, final ServiceModel serviceModel) {
        this.serviceModel = serviceModel;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        if (serviceModel.detailsLoaded) {
            Context context = MyApplication.context;
            var handler = MyApplication.ActivityProvider.getHandler();
            handler.post(new ServiceLoaderTask(owner, serviceModel));
        } else {
            LoadingDialogHelper.show("در حال دریافت اطلاعات سرویس، لطفا منتظر بمانید");
            var serviceId = serviceModel.serviceId;
            var customerId = serviceModel.customerId;
            var driverId = serviceModel.driverId;
            var requestBuilder = RequestBuilder.create(Endpoints.SERVICE_DETAILS);
            // Segments are appended in the order service, customer, driver; reordering these calls
            // changes the URL.
            requestBuilder.addPathParam(String.valueOf(serviceId));
            requestBuilder.addPathParam(String.valueOf(customerId));
            requestBuilder.addPathParam(String.valueOf(driverId));
            requestBuilder.callback = owner.callback;
            requestBuilder.fetch();
        }
    }
}
