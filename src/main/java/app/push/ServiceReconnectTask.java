package app.push;

import ir.cybevik.operator.push.AvaService;

import java.util.TimerTask;

public final class ServiceReconnectTask extends TimerTask {
    public final AvaService service;

    public ServiceReconnectTask(AvaService avaService) {
        this.service = avaService;
    }

    @Override
    public final void run() {
        // Each run replaces ConfigLoader.instance with a new loader for the service, then starts
        // it.
        AvaService avaService = this.service.context;
        (ConfigLoader.instance = ConfigLoader.create(avaService)).context = avaService;
        ConfigLoader.start();
    }
}
