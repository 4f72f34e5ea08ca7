/*
 * Shows a full-width dialog anchored top-right with three rows (today, yesterday, two days ago)
 * and passes a choice to a listener stored on the instance. show() builds the binding by hand,
 * throwing NullPointerException that names the first missing child view, then styles the window
 * and wires handlers that each receive this instance. The Dialog sits in a static field, so the
 * static dismiss() can close it from any handler without a reference to the instance.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

import app.tracking.KeyboardUtils;
import app.push.ErrorReporter;
import app.callbacks.SearchActionClickListener;
import app.callbacks.ClickHandler2;
import app.callbacks.ButtonClickListener;
import app.view.ViewUtils;
import app.databinding.ExtendedTimeDialogBinding;
import android.graphics.drawable.ColorDrawable;
import androidx.viewbinding.ViewBindings;
import io.sentry.Sentry;

public final class ExtendedTimeDialog {

    /**
     * Static and shared by every instance: each show() replaces the reference, so dismiss() closes
     * only the most recently shown dialog.
     */
    public static Dialog dialog;
    public OnTimeSelectedListener listener;
    public ExtendedTimeDialogBinding binding;

    public interface OnTimeSelectedListener {
        void onTimeSelected(String date, int diff, int range);
    }

    public final void show(OnTimeSelectedListener listener) {
        // Returns without showing anything when no activity is current or it is finishing, since
        // the Dialog needs a live activity.
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing())
            return;
        dialog = new Dialog(MyApplication.currentActivity);
        // Window features must be requested before content is added, which is why this runs ahead
        // of setContentView.
        dialog.getWindow().requestFeature((int) Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ExpandAnimation;
        LayoutInflater myInflater = LayoutInflater.from(dialog.getContext());
        View view = myInflater.inflate(R.layout.dialog_extended_time, null, false);
        // i holds the id being looked up, so the thrown message names the first missing view; e.g.
        // if only llTwoDayAgo is absent, i is R.id.llTwoDayAgo when the throw runs.
        int i = R.id.llToday;
        LinearLayout llToday = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llToday);
        if (llToday != null) {
            i = R.id.llTwoDayAgo;
            LinearLayout llTwoDayAgo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTwoDayAgo);
            if (llTwoDayAgo != null) {
                i = R.id.llYesterday;
                LinearLayout llYesterday = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llYesterday);
                if (llYesterday != null) {
                    binding = new ExtendedTimeDialogBinding((RelativeLayout) view, llToday, llTwoDayAgo, llYesterday, (RelativeLayout) view);
                }else
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }else
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }else
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

        dialog.setContentView(((RelativeLayout) view));
        // Runs after setContentView so the inflated rows are already inside the decor view passed
        // to applyFont.
        ViewUtils.applyFont(dialog.getWindow().getDecorView(), MyApplication.ActivityProvider.getTypeface());
        // The transparent background leaves only the inflated layout visible, while dimAmount 0.9
        // darkens the activity behind it heavily.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.dimAmount = 0.9f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ExpandAnimation;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        KeyboardUtils.hideKeyboard();
        // Stored before the handlers are wired and the dialog shown, so any tap sees the listener
        // of this show() call.
        this.listener = listener;

        // All three row handlers take action code 2 and this instance; they differ only in their
        // class.
        binding.todayLayout.setOnClickListener(new SearchActionClickListener(2, this));

        // Tapping dismissOverlay goes through the static dismiss(), which also hides the keyboard.
        binding.dismissOverlay.setOnClickListener(new DismissClickListener());

        binding.yesterdayLayout.setOnClickListener(
                new ClickHandler2(2, this));

        binding.twoDaysAgoLayout.setOnClickListener(
                new ButtonClickListener(2, this));

        dialog.show();
    }

    /**
     * Holds no state and acts on the static dialog, not on any instance.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            ExtendedTimeDialog.dismiss();
        }
    }

    /**
     * With a null dialog this only clears the field; isShowing is checked so a closed dialog is
     * not dismissed again.
     */
    public static void dismiss() {
        try {
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
                KeyboardUtils.hideKeyboard();
            }
            // Reached only when nothing above threw; on failure the reference is kept.
            dialog = null;
        } catch (Exception e) {
            // Failures are printed, sent to Sentry and passed to ErrorReporter with a fixed
            // location string, then swallowed so callers never see them.
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "ExtendedTimeDialog class, dismiss method");
        }
    }
}
