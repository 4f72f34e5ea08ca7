package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import org.linphone.core.Address;
import org.linphone.core.Core;

import app.callbacks.CallClickListener;
import app.callbacks.CallClickListener2;
import app.callbacks.DispatchClickListener;
import app.callbacks.MultiActionClickListener3;
import app.callbacks.ViewClickHandler;
import app.databinding.CallPanelBinding;
import app.push.ErrorReporter;
import app.view.ViewUtils;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;

/**
 * The in-call panel: destination, station search, recent calls, a test call and hang-up. When the
 * panel closes the listener's onFinish runs; a back press or outside tap runs its onReset.
 */
public final class ProgressDialog {
    public Dialog dialog;
    public CallPanelBinding binding;
    public Core core;
    /** The address of the test call, once placed. */
    public Address address;
    public ActionListener listener;

    public interface ActionListener {
        void onFinish();

        void onReset();
    }

    /** An ActionListener whose methods are named onConfirmed and onCancelled. */
    public interface Listener extends ActionListener {
        void onConfirmed();

        void onCancelled();

        @Override
        default void onFinish() {
            onConfirmed();
        }

        @Override
        default void onReset() {
            onCancelled();
        }
    }

    public Dialog getAlertDialog() {
        return dialog;
    }

    public CallPanelBinding getBinding() {
        return binding;
    }

    public void show(ActionListener listener, boolean cancelable) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        this.listener = listener;
        core = LinphoneService.getCore();
        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = CallPanelBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.root);
        ViewUtils.applyStyle(binding.root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.9f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ExpandAnimation;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(d -> listener.onReset());
        binding.btnHangUp.setOnClickListener(new MultiActionClickListener(0, this));
        binding.btnTestCall.setOnClickListener(new CallClickListener2(1, this));
        binding.btnDestination.setOnClickListener(new CallClickListener(1, this));
        binding.btnStationSearch.setOnClickListener(new DispatchClickListener(1, this));
        binding.btnRecentCalls.setOnClickListener(new MultiActionClickListener3(1, this));
        binding.imgClose.setOnClickListener(new ViewClickHandler(1, this));
        dialog.show();
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "ProgressDialog class, dismiss method");
        }
        listener.onFinish();
    }
}
