package app.core;

import g5.SessionManager;

/**
 * Empties the session's log list on every call. The argument is ignored.
 */
public final class LogClearListener implements m1.c_2 {
    @Override
    public final void a(m1.d_2 transactionQueueOption) {
        SessionManager.instance.logs.clear();
    }
}
