package app.core;

import java.io.IOException;

/**
 * Has no backing helper: getOpenHelper returns null. Every other member throws
 * NullPointerException when called, including NullCloseable.close.
 */
public final class NullDatabase implements a1.c_2, ConnectionProvider {
    @Override
    public a1.c_2 getOpenHelper() {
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
    public a1.b_2 x() {
        throw null;
    }

    public static final class NullCloseable implements a1.b_2 {
        @Override
        public void close() throws IOException {
            throw null;
        }
    }
}
