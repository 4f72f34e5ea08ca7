/*
 * A Runnable whose action code picks one of three outcomes: 0 does nothing, 1 dismisses the
 * loading dialog, and any other value restarts the socket at the current connection's address and
 * then passes "socket restarted" to d.
 */
package app.callbacks;

import app.ui.LoadingDialogHelper;
import utils.SocketStartKt;

public final class SocketRestartRunnable implements Runnable {
    public final int action;


    @Override
    public final void run() {
        switch (action) {
            case 0:
                break;
            case 1:
                LoadingDialogHelper.dismiss();
                break;
            default: {
                SocketStartKt.restart(SocketStartKt.connection.address);
                io.sentry.android.core.v0_2.d("socket restarted");
                return;
            }
        }
    }

    public SocketRestartRunnable(int action) {
        this.action = action;
    }
}
