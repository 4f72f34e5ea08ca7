package app.core;

/**
 * Implementations may return null, as NullDatabase does, so callers must handle a null helper.
 */
public interface ConnectionProvider {
    /**
     * Returns the open helper this object is backed by.
     */
    androidx.sqlite.db.SupportSQLiteOpenHelper getOpenHelper();
}
