package testing;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.network.RequestBuilder;
import okhttp3.OkHttpClient;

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

    /**
     * Lets the requests still in flight answer and their replies run while the app is alive, so that no reply of
     * one test lands in the next one.
     */
    public static void settle() {
        try {
            Field field = RequestBuilder.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            await(() -> client.dispatcher().runningCallsCount() == 0);
            ShadowLooper.idleMainLooper();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
