package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.push.ErrorReporter;
import app.view.ViewUtils;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/**
 * The app's message dialog on the current activity: a message and up to two buttons, the first
 * (positive, green) and the second (negative, red). A button that was never set is hidden. A tap
 * dismisses the dialog first and then runs the button's action; a null action only closes it.
 */
public final class MessageDialog {

    public static final class ButtonConfig {
        public final Runnable action;
        public final String text;

        public ButtonConfig(Runnable action, String text) {
            this.action = action;
            this.text = text;
        }
    }

    public String message = "";
    /** false: back and outside taps do not close the dialog. */
    public boolean cancelable = true;
    /** Written by callers with the outcome the message reports; the look does not depend on it. */
    public boolean success;
    /** The version offered by the update prompt, shown under the message when set. */
    public String versionName;
    public ButtonConfig _firstButton;
    public ButtonConfig secondButton;
    public Dialog dialog;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButton(Runnable action, String text) {
        _firstButton = new ButtonConfig(action, text);
    }

    public void setNegativeButton(Runnable action, String text) {
        secondButton = new ButtonConfig(action, text);
    }

    public void setPositive(Runnable action, String text) { setPositiveButton(action, text); }
    public void setSuccessButton(Runnable action, String text) { setPositiveButton(action, text); }
    public void setButton(Runnable action, String text) { setPositiveButton(action, text); }
    public void setLeftButton(Runnable action, String text) { setPositiveButton(action, text); }
    public void setFirstButton(Runnable action, String text) { setPositiveButton(action, text); }
    public void setNegative(Runnable action, String text) { setNegativeButton(action, text); }
    public void setErrorButton(Runnable action, String text) { setNegativeButton(action, text); }
    public void setFailureButton(Runnable action, String text) { setNegativeButton(action, text); }
    public void setRightButton(Runnable action, String text) { setNegativeButton(action, text); }
    public void setSecondButton(Runnable action, String text) { setNegativeButton(action, text); }
    public void setCloseButton(Runnable action, String text) { setNegativeButton(action, text); }

    /** Does nothing when there is no current activity or it is finishing. */
    public void show() {
        Activity activity = MyApplication.currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            dialog = new Dialog(activity);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message, null, false);
            ((TextView) view.findViewById(R.id.txtMessage)).setText(message);
            if (versionName != null) {
                TextView version = view.findViewById(R.id.txtVersion);
                version.setText(versionName);
                version.setVisibility(View.VISIBLE);
            }
            bindButton(view.findViewById(R.id.btnPositive), _firstButton);
            bindButton(view.findViewById(R.id.btnNegative), secondButton);
            dialog.setContentView(view);
            ViewUtils.applyStyle(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.dimAmount = 0.9f;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.windowAnimations = R.style.ExpandAnimation;
            dialog.getWindow().setAttributes(params);
            dialog.setCancelable(cancelable);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "MessageDialog class, show method");
        }
    }

    private void bindButton(Button button, ButtonConfig config) {
        if (config == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(config.text);
        button.setOnClickListener(v -> {
            dismiss();
            if (config.action != null) {
                config.action.run();
            }
        });
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "MessageDialog class, dismiss method");
        }
    }
}
