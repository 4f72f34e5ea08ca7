/*
 * Handles a tap by calling owner.a(), clearing the current session, and then navigating to a new
 * ServiceListFragment that carries the captured number under the key "tellNumber".
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ir.cybevik.operator.app.MyApplication;

import app.servicedetail.ServiceListFragment;
import app.navigation.Dispatcher;
import app.util.SessionManager;

public final class CallClickListener implements View.OnClickListener {

    public final io.sentry.s1_2 owner;
    public final String tellNumber;

    public CallClickListener(io.sentry.s1_2 owner, String tellNumber) {
        this.owner = owner;
        this.tellNumber = tellNumber;
    }

    @Override
    public final void onClick(View it) {
        io.sentry.s1_2 owner = this.owner;
        String tellNumber = this.tellNumber;
        owner.a();

        SessionManager.getSession().clearSession();

        Bundle bundle = new Bundle();
        // The bundle goes to Dispatcher.withArguments just before executeCall, so the call made by
        // createCall runs with this "tellNumber" entry as its arguments.
        bundle.putString("tellNumber", tellNumber);
        Context appContext = MyApplication.appContext;
        Dispatcher.createCall(MyApplication.ActivityProvider.getServiceLocator(), new ServiceListFragment());
        Dispatcher.withArguments(bundle).executeCall();
    }
}
