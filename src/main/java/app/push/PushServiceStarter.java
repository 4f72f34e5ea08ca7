package app.push;

import io.sentry.android.core.v0_2;

import app.util.ServiceStarter;

import app.callbacks.ServicePhoneStateRunnable;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.push.AvaService;

/**
 * Starts AvaService only if it isn't already running. A follow-up task is always posted 500 ms
 * later.
 */
public final class PushServiceStarter implements Runnable {
    @Override
    public final void run() {
        if (!ServiceStarter.isRunning(PushState.current.context, AvaService.class)) {
            ServiceStarter.start(PushState.current.context, AvaService.class);
            v0_2.d("start push service from factory");
            PushState.current.serviceStarted = true;
        }
        MyApplication.handler.postDelayed(new ServicePhoneStateRunnable(4), 500);
    }
}
