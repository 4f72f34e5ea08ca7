/*
 * Handles the Done key on the login form. It calls the fragment's login() only when the user name
 * and password are non-empty and the terms box is ticked. Each failed check shows a toast, and an
 * empty field also gets focus so the user can type into it.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

import ir.cybevik.operator.app.MyApplication;

import app.tracking.KeyboardUtils;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
   public final LoginFragment fragment;

   public LoginEditorActionListener(LoginFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      LoginFragment fragment = this.fragment;
      boolean handled = false;
      // 6 is EditorInfo.IME_ACTION_DONE
      if (actionId == 6) {
         // The checks run in this order, so only the first one that fails shows its toast.
         CharSequence userName = fragment.binding.edtUserName.getText();
         if (userName.length() == 0) {
            MyApplication.Companion.showToast(0,
                  "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
            fragment.binding.edtUserName.requestFocus();
         } else {
            CharSequence password = fragment.binding.edtPassword.getText();
            if (password.length() == 0) {
               MyApplication.Companion.showToast(0,
                     "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
               fragment.binding.edtPassword.requestFocus();
            } else if (!fragment.binding.chkTerms.isChecked()) {
               MyApplication.Companion.showToast(0,
                     "\u0644\u0637\u0641\u0627 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a \u0631\u0627 \u0642\u0628\u0648\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f");
            } else {
               fragment.login();
            }
         }
         // On Done the keyboard is hidden and the event is reported handled whether or not login
         // ran. Any other action returns false and is left to the system.
         KeyboardUtils.hideKeyboard();
         handled = true;
      }
      return handled;
   }
}
