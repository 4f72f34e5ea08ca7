/*
 * Shows a filter dialog whose rows let the user choose a search option, reporting the choice
 * through OptionListener. showDialog inflates the layout, looks up eight required child views by
 * hand, styles the window and places it at the top right. Depending on currentState it then shows
 * either the driver or the passenger option group. Each row gets its own listener object carrying
 * the same OptionListener. The dialog lives in a static field, so dismissDialog works without an
 * instance.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.callbacks.ActionClickListener3;
import app.callbacks.CallClickListener2;
import app.callbacks.ClickHandler;
import app.callbacks.DispatchClickListener;
import app.callbacks.MultiActionClickListener3;
import databinding.DialogSearchFilterBinding;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import app.tracking.KeyboardUtils;
import app.push.ErrorReporter;
import app.view.ViewUtils;
import android.graphics.drawable.ColorDrawable;
import androidx.viewbinding.ViewBindings;
import io.sentry.Sentry;

public final class SearchFilterDialog {
    /**
     * Static and shared by all instances. A second showDialog overwrites it without dismissing the
     * first, and dismissDialog closes only the most recent one.
     */
    public static Dialog dialog;
    /**
     * Per instance, and set only once every required view has been found.
     */
    public DialogSearchFilterBinding binding;

    /**
     * Receives the chosen row. The int it gets is decided by the row listener classes, not in this
     * file.
     */
    public interface OptionListener {
        void onOptionSelected(int i);
    }

    public static void dismissDialog() {
        try {
            if (dialog != null) {
                // isShowing is checked so a dialog that is not showing is not dismissed. The
                // keyboard is hidden in either case.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                KeyboardUtils.hideKeyboard();
            }
            // Inside the try, so if dismiss throws, the static reference is kept.
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "SearchFilterDialog class, dismiss method");
        }
    }

    public final void showDialog(int currentState, final OptionListener listener) {
        if (!(MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing())) {
            dialog = new Dialog(MyApplication.currentActivity);
            // Feature 1 is FEATURE_NO_TITLE. It must come before setContentView.
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ExpandAnimation;
            View root = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_search_filter, null, false);
            // Each successful lookup moves i on to the next id, so the exception at the end names
            // the first missing view.
            int i = R.id.llAddress;
            LinearLayout llAddress = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llAddress);
            if (llAddress != null) {
                i = R.id.llDriverCode;
                LinearLayout llDriverCode = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llDriverCode);
                if (llDriverCode != null) {
                    i = R.id.llDriverNo;
                    LinearLayout llDriverNo = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llDriverNo);
                    if (llDriverNo != null) {
                        i = R.id.llDriverOption;
                        LinearLayout llDriverOption = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llDriverOption);
                        if (llDriverOption != null) {
                            i = R.id.llName;
                            LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llName);
                            if (llName != null) {
                                i = R.id.llPassengerFilter;
                                LinearLayout llPassengerFilter = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llPassengerFilter);
                                if (llPassengerFilter != null) {
                                    i = R.id.llPassengerOption;
                                    LinearLayout llPassengerOption = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llPassengerOption);
                                    if (llPassengerOption != null) {
                                        i = R.id.llTell;
                                        LinearLayout llTell = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llTell);
                                        if (llTell != null) {
                                            RelativeLayout root2 = (RelativeLayout) root;
                                            // The root RelativeLayout is passed twice: once as the
                                            // binding root and once as rlParent.
                                            binding = new DialogSearchFilterBinding(root2, llAddress, llDriverCode, llDriverNo, llDriverOption, llName, llPassengerOption, llTell, root2);
                                            dialog.setContentView(root2);
                                            // Applies the style from the activity provider to the
                                            // whole decor view.
                                            ViewUtils.applyStyle(dialog.getWindow().getDecorView(), MyApplication.ActivityProvider.getStyle());
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                            // 53 is Gravity.TOP | Gravity.RIGHT (48 + 5). The
                                            // dialog therefore spans the full width at the top,
                                            // with 0.9 dim behind it.
                                            params.gravity = 53;
                                            params.dimAmount = 0.9f;
                                            params.windowAnimations = R.style.ExpandAnimation;
                                            params.width = -1;
                                            dialog.getWindow().setAttributes(params);
                                            dialog.setCancelable(true);
                                            KeyboardUtils.hideKeyboard();
                                            // currentState 1 shows only the driver options. Any
                                            // other value, including 0, shows only the passenger
                                            // options.
                                            if (currentState == 1) {
                                                binding.llPassengerOption.setVisibility(View.GONE);
                                                binding.llDriverOption.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.llPassengerOption.setVisibility(View.VISIBLE);
                                                binding.llDriverOption.setVisibility(View.GONE);
                                            }
                                            // Each row gets a different listener class with its
                                            // own leading int, and only the OptionListener is
                                            // shared. The value each row reports is therefore
                                            // fixed by those classes.
                                            binding.llDriverCode.setOnClickListener(new ClickHandler(3, listener));
                                            binding.llDriverNo.setOnClickListener(new ActionClickListener3(1, listener));
                                            // The background tap gets ActionClickListener type 0,
                                            // which carries no OptionListener.
                                            binding.rlParent.setOnClickListener(new ActionClickListener(0));
                                            binding.llAddress.setOnClickListener(new CallClickListener2(3, listener));
                                            binding.llTell.setOnClickListener(new MultiActionClickListener3(2, listener));
                                            binding.llName.setOnClickListener(new DispatchClickListener(2, listener));
                                            dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Thrown only when a required view is missing. The message gives its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
    }
}
