/*
 * A click handler that opens CardFragment through Dispatcher for type 0 and, for any other type,
 * has the service locator start an ACTION_VIEW intent for Endpoints.url.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config2.Endpoints;
import app.task.CardFragment;
import app.navigation.Dispatcher;
import ir.cybevik.operator.app.MyApplication;

public final class MainClickListener2 implements View.OnClickListener {

    public final int type;

    public MainClickListener2(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Dispatcher.createCall(MyApplication.Companion.getServiceLocator(), new CardFragment()).start();
                break;
            default:
                // Open the configured address in an external viewer
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.parse does not check the text; if no installed app handles the intent,
                // startActivity throws ActivityNotFoundException, and nothing here catches it.
                intent.setData(Uri.parse(Endpoints.url));
                MyApplication.Companion.getServiceLocator().startActivity(intent);
                break;
        }
    }
}
