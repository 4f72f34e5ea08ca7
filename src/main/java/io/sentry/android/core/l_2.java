package io.sentry.android.core;

import io.sentry.t1_2;
import io.sentry.u1_2;

public final class l_2 implements u1_2 {

    public final int a;
    public final Object b, c;

    /**
     * target is stored in c and scope in b, the reverse of parameter order.
     */
    public l_2( int kind, Object target, final io.sentry.k0_2 scope) {
        this.a = kind;
        this.c = target;
        this.b = scope;
    }

    @Override public final void c(final t1_2 scopeWrapper) {
        // Kind 0 needs target to be an n, and any other kind needs a gestures d_2. A mismatch
        // fails the cast with ClassCastException.
        switch (a) {
            case 0: {
                final n this0 = (n) this.c;
                final io.sentry.k0_2 sentryScope = (io.sentry.k0_2) this.b;
                final m_2 task = new m_2(this0, scopeWrapper, sentryScope, 0);
                synchronized (scopeWrapper.n) {
                    task.a(scopeWrapper.b);
                    return;
                }
            }
            default: {
                final io.sentry.android.core.internal.gestures.d_2 this0 = (io.sentry.android.core.internal.gestures.d_2) this.c;
                final io.sentry.k0_2 sentryScope = (io.sentry.k0_2) this.b;
                scopeWrapper.d(new m_2(this0, scopeWrapper, sentryScope, 1));
                return;
            }

        }

    }

}
