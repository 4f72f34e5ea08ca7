/*
 * Both branches read from the activity given at construction. In mode 0 the login flag decides:
 * logged in hands control to handleExit. Otherwise the loading dialog is opened and the stored SIP
 * number is submitted to the call endpoint, with the reply going to the activity's success
 * handler. The default branch packs the typed tell number into a Bundle and starts a
 * ServiceListFragment through Dispatcher with it.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import app.config2.Endpoints;
import app.navigation.Dispatcher;
import app.network.RequestBuilder;
import app.servicedetail.ServiceListFragment;
import app.ui.LoadingDialogHelper;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;

/**
 * Delayed actions of the service register screen: mode 0 requests a call for the
 * SIP number (or exits when logged in), any other mode opens the service list for
 * the entered tell number.
 */
public final class ServiceRegisterTask implements Runnable {
    public final ServiceRegisterActivity activity;
    public final int mode;

    public ServiceRegisterTask(ServiceRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ServiceRegisterActivity host = this.activity;
        switch (mode) {
            case 0: {
                boolean retryFlag = ServiceRegisterActivity.debugFlag;
                Context cont = MyApplication.appContext;
                if (MyApplication.AppComponents.getPreferences().isLoggedIn()) {
                    host.handleExit();
                } else {
                    String phoneNumber = MyApplication.AppComponents.getPreferences().getSipNumber();
                    LoadingDialogHelper.show("");
                    RequestBuilder builder = RequestBuilder.create(Endpoints.CALL_REQUEST);
                    builder.addParam("sipNumber", phoneNumber);
                    builder.successHandler = host.onSuccessHandler;
                    builder.submit();
                }
                break;
            }
            default: {
                Bundle extras = new Bundle();
                // The field's text is read when the task runs, not when it is created.
                extras.putString("tellNumber", host.binding.tellNumberInput.getText().toString());
                Context cont = MyApplication.appContext;
                // The result of createCall is dropped. executeCall comes second, receives the
                // extras and returns the object that is started.
                Dispatcher.createCall(MyApplication.AppComponents.getServiceLocator(), new ServiceListFragment());
                Dispatcher.executeCall(extras).start();
            }
        }
    }
}
