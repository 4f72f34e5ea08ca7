package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import org.linphone.core.Core;
import org.linphone.core.CallParams;

import app.callbacks.ActionClickListener;
import app.callbacks.ActivityTask;
import app.callbacks.MainActionTask;
import app.config2.Endpoints;
import app.databinding.RecentCallsDialogBinding;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import app.view.ViewUtils;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import kotlin.jvm.internal.Ref;

/**
 * The answered calls of a customer's numbers (or of the operator's code), newest from the server,
 * with buttons that call the customer back over SIP. The reply is read by ResponseRunnable kind 1.
 */
public final class RecentOperatorCallsDialog {
    public Dialog dialog;
    public RecentCallsDialogBinding binding;
    /** true: the rows show the called number (dst); false: the calling number (src). */
    public boolean isOutgoing;

    public final RequestBuilder.RequestCallback callback = new RequestBuilder.RequestCallback() {
        @Override
        public void onSuccess(ActivityTask task, Object... args) {
            MyApplication.handler.post(new ResponseRunnable(RecentOperatorCallsDialog.this, args, 1));
        }

        @Override
        public void onError(ActivityTask task, Exception e) {
            MyApplication.handler.post(new MainActionTask(2, RecentOperatorCallsDialog.this));
        }
    };

    public Dialog getDialog() {
        return dialog;
    }

    public RecentCallsDialogBinding getBinding() {
        return binding;
    }

    public void show(String tell, String mobile, int operatorCode, boolean outgoing) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        isOutgoing = outgoing;
        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = RecentCallsDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.root);
        ViewUtils.applyStyle(binding.root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.9f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ExpandAnimation;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        Ref.ObjectRef<String> tellRef = new Ref.ObjectRef<>();
        tellRef.element = tell;
        binding.btnCallTell.setOnClickListener(new FormClickListener(0, tellRef, this));
        binding.btnCallMobile.setOnClickListener(new DialogClickListener(1, this, mobile));
        binding.imgClose.setOnClickListener(new ActionClickListener(2, this));
        MyApplication.preferences.setRecentCallsShown(true);
        binding.viewFlipper.setDisplayedChild(0);
        dialog.show();
        RequestBuilder request = RequestBuilder.create(Endpoints.BASE + "recentCalls/");
        request.putString("tell", tell);
        request.putString("mobile", mobile);
        request.putInt("operatorCode", operatorCode);
        request.put("isOutgoing", outgoing);
        request.callback = callback;
        request.send();
    }

    /** Calls number over SIP and closes the dialog; the callers pass "/src" and "/4" as source and route, unused here. */
    public void startCall(String source, String number, String route) {
        try {
            Core core = LinphoneService.getCore();
            CallParams callParams = core.createCallParams(null);
            callParams.enableVideo(false);
            core.inviteAddressWithParams(core.interpretUrl(number), callParams);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "RecentOperatorCallsDialog class, startCall method");
        }
    }

    public void dial(String source, String number, String route) {
        startCall(source, number, route);
    }
}
