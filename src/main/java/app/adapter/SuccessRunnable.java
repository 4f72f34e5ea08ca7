package app.adapter;

import org.json.JSONObject;

import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;

/**
 * Reply to archiving an address (kind 0, from AddressRequestCallback): the row is already gone, so only the
 * server's message is shown.
 */
public final class SuccessRunnable implements Runnable {
    public final int kind;
    public final Object[] args;

    public SuccessRunnable(int kind, Object[] args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            MyApplication.ActivityProvider.showMessage(0, new JSONObject(String.valueOf(args[0])).getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }
}
