/*
 * Key listener for a ServiceFragment's view that turns the back key into a call to owner.goBack.
 */
package app.task;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final ServiceFragment owner;

    public BackKeyListener(ServiceFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = true;
        // Only the key-up of BACK is consumed. Key-down and any other key return false, so the
        // view's normal handling still runs.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            owner.goBack();
        } else {
            Log.i("TAG", "onCreateView: back not presssed");
            handled = false;
        }
        return handled;
    }
}
