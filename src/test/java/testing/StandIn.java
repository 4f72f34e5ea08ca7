package testing;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.DispatchServer;

/** The dispatch server stand-in shared by the tests, and waiting for its replies to reach the main thread. */
public final class StandIn {
    public static DispatchServer server;

    private StandIn() {
    }

    /** Starts the stand-in once and points the app at it; call before the app touches Endpoints. */
    public static synchronized DispatchServer start() {
        if (server == null) {
            try {
                server = new DispatchServer();
                server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dispatch.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads), for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
