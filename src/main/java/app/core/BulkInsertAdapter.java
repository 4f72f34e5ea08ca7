package app.core;

public abstract class BulkInsertAdapter<T> extends androidx.room.SharedSQLiteStatement {
    public BulkInsertAdapter(final androidx.room.RoomDatabase appDatabase) {
        super(appDatabase);
    }

    /**
     * Binds and runs each entity in array order through one shared statement. An empty array binds
     * nothing but still hands the statement back.
     */
    public final void insertAll(final T[] entities) {
        final androidx.sqlite.db.SupportSQLiteStatement acquire = this.acquire();
        try {
            for (final T entity : entities) {
                this.bind(acquire, entity);
                acquire.executeInsert();
            }
        } finally {
            // This is in finally so the statement is handed back even when bind or executeInsert() throws.
            this.release(acquire);
        }
    }

    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);
}
