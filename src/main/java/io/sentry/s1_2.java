package io.sentry;

import android.app.Dialog;

import app.binding.PendingMistakeOptionBinding;

/**
 * The contact-options dialog of a pending mistake (search the caller's trips, recent calls): a is the dialog,
 * b its binding; a() closes it.
 */
public final class s1_2 {
    public Dialog a;
    public PendingMistakeOptionBinding b;

    public final void a() {
        a.dismiss();
    }

    public final PendingMistakeOptionBinding b() {
        return b;
    }

    public final Dialog c() {
        return a;
    }
}
