package app.core;

public abstract class BulkInsertAdapter<T> extends x0.y_2 {
    public BulkInsertAdapter(final x0.u_2 appDatabase) {
        super(appDatabase);
    }

    /**
     * Binds and runs each entity in array order through one shared statement. An empty array binds
     * nothing but still hands the statement back.
     */
    public final void insertAll(final T[] entities) {
        final a1.f_2 acquire = this.a();
        try {
            for (final T entity : entities) {
                this.bind(acquire, entity);
                acquire.X();
            }
        } finally {
            // This is in finally so the statement is handed back even when bind or X() throws.
            this.c(acquire);
        }
    }

    public abstract void bind(a1.f_2 statement, T entity);
}
