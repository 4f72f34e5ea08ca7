/*
 * Click listener whose behaviour is picked by a mode number. Mode 0 opens the announcement screen
 * through Dispatcher on the current activity, and mode 1 hangs up calls on the shared Linphone
 * core. Any other mode forwards a back press to the current activity. It holds no target; the
 * activity comes from the application's service locator at click time.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.mivonix.PendingMivoNixFragment;
import app.navigation.Dispatcher;
import app.task.AnnouncementFragment;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Call;
import org.linphone.core.Core;
import app.servicedetail.DriverInfoFragment;

public final class ButtonClickListener2 implements View.OnClickListener {

    public final int mode;

    public ButtonClickListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                int sequenceNumber = MainActivity.sequenceNumber;
                Context cont = MyApplication.appContext;
                Activity current = MyApplication.AppComponents.getServiceLocator();
                Dispatcher.createCall(current, new AnnouncementFragment()).start();
                break;
            }
            case 1: {
                int defaultState = PendingMivoNixFragment.DEFAULT_STATE;
                Core mCore = LinphoneService.getCore();
                Call currentCall = mCore.getCurrentCall();
                Call[] calls = mCore.getCalls();

                // Ends the current call and every paused call that is not part of a conference.
                for (int index = 0; index < calls.length; ++index) {
                    Call call = calls[index];
                    // The conference test wraps both branches, so the current call is also left
                    // running when it belongs to a conference. Null entries are skipped.
                    if (call == null || call.getConference() == null) {
                        if (call != null && call != currentCall) {
                            Call.State state = call.getState();
                            // Pausing counts as paused, so a call that is still being put on hold
                            // is ended too. Non-current calls in any other state, such as incoming
                            // ones, stay up.
                            if (state == Call.State.Paused || state == Call.State.PausedByRemote || state == Call.State.Pausing) {
                                call.terminate();
                            }
                        } else if (call != null && call == currentCall) {
                            call.terminate();
                        }
                    }
                }
                break;
            }
            default: {
                Context cont = MyApplication.appContext;
                MyApplication.AppComponents.getServiceLocator().onBackPressed();
            }
        }

    }
}
