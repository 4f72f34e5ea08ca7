/*
 * A click handler that opens AboutFragment through Dispatcher for type 0 and, for any other type,
 * stops SessionManager without navigating anywhere.
 */
package app.callbacks;

import android.view.View;

import app.task.AboutFragment;
import app.navigation.Dispatcher;
import app.util.SessionManager;
import ir.cybevik.operator.app.MyApplication;

public final class ServiceClickListener2 implements View.OnClickListener {

    public final int type;

    public ServiceClickListener2(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Dispatcher.createCall(MyApplication.Companion.getServiceLocator(), new AboutFragment()).start();
                return;
            default:
                // Unlike BackNavigationClickListener type 1, stopping the session here is not
                // followed by back navigation; the result of getInstance() is not used.
                SessionManager.getInstance();
                SessionManager.stop();
                return;
        }
    }
}
