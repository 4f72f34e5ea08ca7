package app.auth;

import android.view.View;

import ir.cybevik.operator.app.MyApplication;

import app.navigation.Dispatcher;

public final class ShowDialogClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      // create() fills Dispatcher.instance, which is read right after. addToBackStack is set before
      // show().
      Dispatcher.create(MyApplication.Companion.getCurrentActivity(), new VerificationFragment2());
      Dispatcher dispatcher = Dispatcher.instance;
      dispatcher.addToBackStack = false;
      dispatcher.show();
   }
}
