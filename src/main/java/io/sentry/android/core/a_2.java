package io.sentry.android.core;

import app.config2.Endpoints;
import app.network.RequestBuilder;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment;
import app.task.ServiceFragment;

/**
 * A confirmed or failed action on a screen, chosen by c: 1 enters the determination queue (ServiceFragment),
 * 4 archives the trip's address (ServiceDetailFragment; the reply goes to its recallListener), 5 ends a failed
 * send-link request (DriverInfoFragment).
 */
public final class a_2 implements Runnable {
    public final int c;
    public final Object d;

    public a_2(int kind, Object target) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        switch (c) {
            case 1:
                ((ServiceFragment) d).requestServices("1");
                return;
            case 4: {
                ServiceDetailFragment fragment = (ServiceDetailFragment) d;
                RequestBuilder request = RequestBuilder.create(Endpoints.ADDRESS_BY_ID);
                request.addInt("addressId", fragment.serviceModel.id);
                request.callback = fragment.recallListener;
                request.send();
                return;
            }
            default:
                ((DriverInfoFragment) d).binding.sendLinkFlipper.setDisplayedChild(0);
        }
    }
}
