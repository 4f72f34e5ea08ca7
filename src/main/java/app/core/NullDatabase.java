/*
 * Implements SupportSQLiteOpenHelper and ConnectionProvider with no database behind them.
 * getOpenHelper returns null, and every other method, NullCloseable.close included, throws a
 * NullPointerException through throw null.
 */
package app.core;

import java.io.IOException;

public final class NullDatabase implements androidx.sqlite.db.SupportSQLiteOpenHelper, ConnectionProvider {
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper getOpenHelper() {
        // Callers get null here, not an exception, so they must check the result before using it.
        return null;
    }

    @Override
    public void close() {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        throw null;
    }

    public static final class NullCloseable implements java.io.Closeable {
        @Override
        public void close() throws IOException {
            throw null;
        }
    }
}
