/*
 * Runnable that finishes the stored Sentry span when run, unless the span is null or has already
 * been finished elsewhere.
 */
package io.sentry.android.core;

public final class j_2 implements Runnable {

    public final io.sentry.Integration c;
    public final io.sentry.ISpan d;

    public j_2(io.sentry.Integration owner, io.sentry.ISpan session) { this.c = owner; this.d = session; }

    @Override public final void run() {
        final io.sentry.ISpan session2 = this.d;
        if (session2 != null && !session2.isFinished()) {
            session2.finish();
        }
    }
  
}
