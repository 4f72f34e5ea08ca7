package app.push;

import android.content.Context;

/**
 * Holds push state. current must be assigned before PushServiceStarter runs.
 */
public final class PushState {
    public static PushState current;
    public Context context;
    public String deviceToken;
    public String[] serverHosts = null;
    public String serverAddress;
    public boolean serviceStarted = false;
    public int retryCount;
}
