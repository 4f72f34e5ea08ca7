/*
 * Handles the Done key on the verification-code field. It stores the typed text in the fragment's
 * code field, then calls verifyCode() only if that text is non-empty and the terms box is ticked.
 * Otherwise it shows a toast.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

import ir.cybevik.operator.app.MyApplication;

import app.tracking.KeyboardUtils;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
   public final VerificationFragment fragment;

   public PhoneEditorActionListener(VerificationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      VerificationFragment fragment = this.fragment;
      boolean handled = false;
      // 6 is EditorInfo.IME_ACTION_DONE
      if (actionId == 6) {
         // The text is stored before it is checked, so verifyCode() can read it from the fragment,
         // and a rejected entry still replaces the earlier value.
         fragment.code = String.valueOf(fragment.getBinding().edtCode.getText());
         if (fragment.code.length() == 0) {
            MyApplication.Companion.showToast(0, "\u06a9\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
         } else if (!fragment.getBinding().chkTerms.isChecked()) {
            MyApplication.Companion.showToast(0,
                  "\u0644\u0637\u0641\u0627 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a \u0631\u0627 \u0642\u0628\u0648\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f");
         } else {
            fragment.verifyCode();
         }
         // Done is always consumed and the keyboard hidden, and other actions return false.
         KeyboardUtils.hideKeyboard();
         handled = true;
      }
      return handled;
   }
}
