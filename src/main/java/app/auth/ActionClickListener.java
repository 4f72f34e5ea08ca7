/*
 * Click handler whose action is picked by the integer code given to its constructor. Code 0 asks
 * for a new verification code, and every other code opens a confirmation dialog. The target
 * fragment is cast to the type that code expects, so the code and the fragment must be passed as a
 * matching pair.
 */
package app.auth;

import android.view.View;

import androidx.fragment.app.Fragment;

import ir.cybevik.operator.app.MyApplication;

import app.callbacks.EditTextTask;

import app.ui.DelayedAction;
import app.ui.MessageDialog;

import app.config2.Endpoints;

import app.mivonix.PendingMivoNixFragment;

import app.network.RequestBuilder;

public final class ActionClickListener implements View.OnClickListener {
   public final Fragment target;

   public final int actionType;

   public ActionClickListener(int actionType, Fragment target) {
      this.actionType = actionType;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionType) {
      // Asks the server to send a code to the fragment's phone number; the reply goes to
      // resendCallback.
      case 0:
         {
            // A target that is not a VerificationFragment makes this cast throw
            // ClassCastException.
            VerificationFragment fragment = (VerificationFragment) this.target;
            String phoneNumber = fragment.phoneNumber;
            RequestBuilder request = RequestBuilder.create(Endpoints.SEND_CODE);
            request.addParam("phoneNumber", phoneNumber);
            // The app's own package name is sent as the domain.
            request.addParam("domain", MyApplication.Companion.getAppContext().getPackageName());
            request.addParam("scope", "operator");
            request.callback = fragment.resendCallback;
            request.execute();
            return;
         }
      default:
         {
            // Any code other than 0 lands here, so the target must then be a
            // PendingMivoNixFragment.
            PendingMivoNixFragment fragment = (PendingMivoNixFragment) this.target;
            MessageDialog dialog = new MessageDialog();
            dialog.setMessage("\u0627\u0632 \u06a9\u0646\u0633\u0644 \u06a9\u0631\u062f\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
            // The positive button runs an EditTextTask built with code 3 and the fragment, and the
            // negative button runs a DelayedAction built with code 3.
            dialog.setPositiveButton(new EditTextTask(3, fragment), "\u0628\u0644\u0647");
            dialog.setNegativeButton(new DelayedAction(3), "\u062e\u06cc\u0631");
            dialog.show();
            return;
         }
      }
   }
}
