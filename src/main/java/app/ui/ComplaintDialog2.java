package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.adapter.ResultRunnable;
import app.callbacks.ActivityTask;
import app.callbacks.ClickDispatcher;
import app.callbacks.UiUpdateRunnable;
import app.databinding.SetMistakeBinding;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import app.tracking.KeyboardUtils;
import app.view.ViewUtils;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/**
 * Registers a mistake against a service (the mistake-registration dialog): a description, then
 * ConfirmClick asks and SubmitDescriptionTask sends it; the reply goes to ResultRunnable kind 1.
 */
public final class ComplaintDialog2 {
    public Dialog dialog;
    public SetMistakeBinding binding;

    public final RequestBuilder.RequestCallback requestCallback = new RequestBuilder.RequestCallback() {
        @Override
        public void onSuccess(ActivityTask task, Object... args) {
            MyApplication.handler.post(new ResultRunnable(1, args, ComplaintDialog2.this));
        }

        @Override
        public void onError(ActivityTask task, Exception e) {
            MyApplication.handler.post(new UiUpdateRunnable(2, ComplaintDialog2.this));
        }
    };

    public SetMistakeBinding getBinding() {
        return binding;
    }

    public void show(int serviceId) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = SetMistakeBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.root);
        ViewUtils.applyStyle(binding.root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.9f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ExpandAnimation;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        binding.btnSubmit.setOnClickListener(new ConfirmClick(this, serviceId));
        binding.imgClose.setOnClickListener(new ClickDispatcher(1, this));
        dialog.show();
    }

    public void dismissDialog() {
        try {
            if (dialog != null) dialog.dismiss();
            KeyboardUtils.hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "MistakeRegistrationDialog class, dismiss method");
        }
    }

    public void dismiss() {
        dismissDialog();
    }

    public void close() {
        dismissDialog();
    }

    public void update() {
        dismissDialog();
    }
}
