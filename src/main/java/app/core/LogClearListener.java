package app.core;

/**
 * Empties the session's log list on every call. The argument is ignored.
 */
public final class LogClearListener {
    public final void a(Object transactionQueueOption) {
        // A library internal listener (clearing g5.SessionManager.instance.logs) with no public API; nothing
        // registers it.
        throw new UnsupportedOperationException("Library internals");
    }
}
