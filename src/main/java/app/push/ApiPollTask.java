package app.push;

import ir.cybevik.operator.push.AvaService;

import java.util.TimerTask;

/**
 * Timer task that queries the missing-push API without force, so the 5 second throttle applies.
 */
public final class ApiPollTask extends TimerTask {
    public final AvaService service;

    public ApiPollTask(AvaService avaService) {
        this.service = avaService;
    }

    @Override
    public final void run() {
        new MissingApiClient().requestMissingPushes(this.service.context, false);
    }
}
