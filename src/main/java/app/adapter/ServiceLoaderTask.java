/*
 * Shows the service detail screen for one ServiceModel as a task that ServiceClickListener posts.
 * The TripAdapter's detailsEnabled flag picks ServiceDetailFragment2 when set and
 * ServiceDetailFragment otherwise, each shown through a Dispatcher built on the activity
 * provider's service locator, the same choice ServiceActionRunnable makes for kind 0.
 */
package app.adapter;

import android.content.Context;

import app.model.ServiceModel;
import app.servicedetail.ServiceDetailFragment;
import app.servicedetail.ServiceDetailFragment2;

import app.navigation.Dispatcher;

import ir.cybevik.operator.app.MyApplication;

public final class ServiceLoaderTask implements Runnable {
    public final TripAdapter owner;
    public final ServiceModel serviceModel;

    public ServiceLoaderTask(final TripAdapter owner, final ServiceModel serviceModel) {
        this.owner = owner;
        this.serviceModel = serviceModel;
    }

    @Override
    public final void run() {
        if (this.owner.detailsEnabled) {
            Context context = MyApplication.context;
            Dispatcher.create(MyApplication.ActivityProvider.getServiceLocator(), new ServiceDetailFragment2(this.serviceModel)).show();
        } else {
            Context context = MyApplication.context;
            Dispatcher.create(MyApplication.ActivityProvider.getServiceLocator(), new ServiceDetailFragment(this.serviceModel)).show();
        }
    }
}
