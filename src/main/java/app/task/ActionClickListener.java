/*
 * Click listener whose type picks the action. Type 0 opens the phone dialer with the support
 * number stored in preferences. Any other type replaces the current screen with LoginFragment
 * without adding it to the back stack.
 */
package app.task;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.cybevik.operator.app.MyApplication;

import app.auth.LoginFragment;
import app.config2.AppPreferences;
import app.navigation.Dispatcher;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    public ActionClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch(type) {
            case 0: {
                // Open the dialer with the stored phone number.
                AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                // A missing preference gives an empty string, so the dialer opens with the bare
                // "tel:" URI.
                String phoneNumber = preferences.sharedPreferences.getString(preferences.supportPhoneKey, "");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                MyApplication.currentActivity.startActivity(intent);
                break;
            }
            default: {
                // create is called before Dispatcher.instance is read, and addToBackStack is
                // cleared before commit, so the back key cannot return to the previous screen.
                Dispatcher.create(MyApplication.ActivityProvider.getActivity(), new LoginFragment());
                Dispatcher dispatcher = Dispatcher.instance;
                dispatcher.addToBackStack = false;
                dispatcher.commit();
                break;
            }
        }
    }
}
