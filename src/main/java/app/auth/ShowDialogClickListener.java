package app.auth;

import android.view.View;

import ir.cybevik.operator.app.MyApplication;

import app.dispatch.Dispatcher;

public final class ShowDialogClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      // create() fills Dispatcher.instance, which is read right after. cancelable is set before
      // show().
      Dispatcher.create(MyApplication.Companion.getCurrentActivity(), new DispatcherCallback());
      Dispatcher dispatcher = Dispatcher.instance;
      dispatcher.cancelable = false;
      dispatcher.show();
   }
}
