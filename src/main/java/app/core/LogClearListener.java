package app.core;

/**
 * Empties the session's log list on every call. The argument is ignored.
 */
public final class LogClearListener {
    public final void a(Object transactionQueueOption) {
        // Mended: a library internal listener (obfuscated m1.c_2, clearing g5.SessionManager.instance.logs) stood
        // here; no public API, nothing registers it.
        throw new UnsupportedOperationException("Library internals");
    }
}
