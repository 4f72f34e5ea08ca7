package io.sentry;

import app.config2.Endpoints;
import app.network.RequestBuilder;
import app.servicedetail.ServiceDetailFragment;
import app.ui.LoadingDialogHelper;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

/**
 * Runs one of two posted actions, chosen by kind, with target cast to the type that action expects:
 * 1 resets the customer lookup of ServiceRegisterActivity after a failed REGISTER_SERVICE request,
 * 2 takes the trip of a ServiceDetailFragment once its "take this trip?" confirm is answered yes.
 */
public final class b2_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                // The search-number flipper goes back from its progress child to the search
                // button, as the lookup reply (ResponseRunnable3 kind 0) does on success.
                activity.binding.L0.setDisplayedChild(0);
                return;
            }
            default: {
                ServiceDetailFragment fragment = (ServiceDetailFragment) target;
                // The loader stays up until defaultCallListener's reply or failure runnable
                // dismisses it.
                LoadingDialogHelper.show("");
                RequestBuilder request = RequestBuilder.create(Endpoints.SERVICE_DETAIL);
                request.addParam("serviceId", fragment.serviceModel.serviceId);
                request.callback = fragment.defaultCallListener;
                request.send();
                return;
            }
        }
    }
}
