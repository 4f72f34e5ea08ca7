/*
 * Shows a full-width dialog with the mobile and tellNumber strings, each tappable, plus a close
 * button. show() binds the layout by hand, throwing NullPointerException that names the first
 * missing child view, then styles the window, fills the texts, hides a row whose string is empty
 * and attaches handlers that each receive this instance. dismiss() closes the dialog, hides the
 * keyboard and then clears the field even when closing failed.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import app.tracking.KeyboardUtils;
import app.push.ErrorReporter;
import app.callbacks.DialogClickListener;
import app.view.ViewUtils;
import app.util.Formatter;
import app.databinding.NumbersDialogBinding;
import android.graphics.drawable.ColorDrawable;
import androidx.viewbinding.ViewBindings;
import io.sentry.Sentry;

public final class NumbersDialog {

    public static final int DEFAULT_FLAG = 0;

    public NumbersDialogBinding binding;
    /**
     * Held per instance, unlike the static field in ExtendedTimeDialog; set by show() and reset to
     * null by dismiss().
     */
    public Dialog dialog;

    public final void dismiss() {
        try {
            if (dialog != null) {
                // No isShowing check is made here; the null assignment below sits outside the try,
                // so it runs even when this call throws.
                dialog.dismiss();
                KeyboardUtils.hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "a1".concat(" class, dismiss method"));
        }
        dialog = null;
    }

    public final void show(String mobile, String tellNumber) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        dialog = new Dialog(MyApplication.currentActivity);
        LayoutInflater myInflater = LayoutInflater.from(dialog.getContext());
        View view = myInflater.inflate(R.layout.dialog_numbers, null, false);
        // i holds the id being looked up, so the message names the first missing view, e.g.
        // R.id.txtTellNumber when only that lookup fails.
        int i = R.id.imgClose;
        ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imgClose);
        if (imgClose != null) {
            i = R.id.txtMobileNumber;
            TextView txtMobileNumber = (TextView) ViewBindings.findChildViewById(view, R.id.txtMobileNumber);
            if (txtMobileNumber != null) {
                i = R.id.txtTellNumber;
                TextView txtTellNumber = (TextView) ViewBindings.findChildViewById(view, R.id.txtTellNumber);
                if (txtTellNumber != null) {
                    binding = new NumbersDialogBinding((LinearLayout) view, imgClose, txtMobileNumber, txtTellNumber);
                }else
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }else
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }else
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Requested after inflation but still before setContentView, which Android requires for
        // window features.
        dialog.getWindow().requestFeature((int) Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ExpandAnimation;
        dialog.setContentView(binding.root);
        // Applied after setContentView so the bound views are inside the decor view.
        ViewUtils.applyDefaultFont(dialog.getWindow().getDecorView());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ExpandAnimation;
        params.dimAmount = 0.9f;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        // Both texts are set first; an empty string then hides its own view, e.g. mobile "" with a
        // non-empty tellNumber leaves only the tell row visible.
        binding.mobileText.setText(Formatter.formatText(mobile));
        binding.tellText.setText(Formatter.formatText(tellNumber));
        // Both strings must be non-null, since isEmpty is called on each.
        if (mobile.isEmpty())
            binding.mobileText.setVisibility(View.GONE);
        if (tellNumber.isEmpty())
            binding.tellText.setVisibility(View.GONE);
        // Handlers are attached even to hidden views; a GONE view receives no taps, so its handler
        // never fires.
        binding.mobileText.setOnClickListener(
                new DialClickListener(this, mobile));
        binding.tellText.setOnClickListener(
                new CallClickListener3(this, tellNumber));
        binding.closeButton.setOnClickListener(
                new DialogClickListener(1, this));
        dialog.show();
    }
}
