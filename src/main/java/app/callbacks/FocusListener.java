/*
 * Gaining focus posts EditTextTask in mode 0 for the stored view to the application handler with a
 * 200 ms delay, and losing focus does nothing. The task receives the view passed to the
 * constructor, not the one given to the callback.
 */
package app.callbacks;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

public final class FocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean debugFlag = ServiceRegisterActivity.debugFlag;
        if (hasFocus) {
            Context appContext = MyApplication.appContext;
            Handler handler = MyApplication.AppComponents.getHandler();
            Runnable task = new EditTextTask(0, this.view);
            handler.postDelayed(task, 200L);
        }

    }

    public final View view;

    public FocusListener(View view) {
        super();
        this.view = view;
    }
}
