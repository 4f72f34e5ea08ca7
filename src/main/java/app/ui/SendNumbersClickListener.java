/*
 * On a tap, clears the session, calls owner.a(), and opens a RecentOperatorCallsDialog for the
 * captured tellNumber and mobile with the arguments 0 and true.
 */
package app.ui;

import android.view.View;

import app.util.SessionManager;

public final class SendNumbersClickListener implements View.OnClickListener {

    public final io.sentry.s1_2 owner;
    public final String tellNumber;
    public final String mobile;

    public SendNumbersClickListener(io.sentry.s1_2 owner, String tellNumber, String mobile) {
        this.owner = owner;
        this.tellNumber = tellNumber;
        this.mobile = mobile;
    }

    @Override
    public final void onClick(View it) {
        io.sentry.s1_2 owner = this.owner;
        String tellNumber = this.tellNumber;
        String mobile = this.mobile;

        // The session is cleared before owner.a() here, the reverse of the order in
        // CallClickListener.
        SessionManager.getSession().clearSession();
        owner.a();
        new RecentOperatorCallsDialog().show(tellNumber, mobile, 0, true);
    }
}
