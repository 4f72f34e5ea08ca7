package io.sentry.android.core;

import io.sentry.ScopeCallback;

public final class l_2 implements ScopeCallback {

    public final int a;
    public final Object b, c;

    /**
     * target is stored in c and scope in b, the reverse of parameter order.
     */
    public l_2( int kind, Object target, final io.sentry.ITransaction scope) {
        this.a = kind;
        this.c = target;
        this.b = scope;
    }

    @Override public final void run(final io.sentry.IScope scopeWrapper) {
        switch (a) {
            case 0: {
                // Sentry Android SDK internals (sentry-android-core is not in this build). Nothing posts kind 0.
                throw new UnsupportedOperationException("Sentry Android SDK internals: activity transaction set on the scope");
            }
            default: {
                // Sentry Android SDK internals (gestures listener; sentry-android-core is not in this build). Nothing builds this class.
                throw new UnsupportedOperationException("Sentry Android SDK internals: gesture transaction set on the scope");
            }

        }

    }

}
