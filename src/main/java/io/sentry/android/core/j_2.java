package io.sentry.android.core;

public final class j_2 implements Runnable {

    public final n c;
    public final io.sentry.j0_2 d;

    public j_2(n owner, io.sentry.j0_2 session) { this.c = owner; this.d = session; }

    /**
     * The owner c is stored, but this task acts only on the session.
     */
    @Override public final void run() {
        final io.sentry.j0_2 session2 = this.d;
        if (session2 != null && !session2.b()) {
            session2.e();
        }
    }
  
}
