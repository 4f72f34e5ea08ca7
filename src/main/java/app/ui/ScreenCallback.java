package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LastAddressAdapter;
import app.callbacks.ClickHandler;
import app.model.AddressModel;
import app.push.ErrorReporter;
import app.view.ViewUtils;
import databinding.DialogListBinding;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/**
 * The address picker of the register screen: the customer's stored origin or destination addresses
 * in a list. A tap hands the address to the listener and closes the picker; archiving a row hands
 * the remaining list, as JSON, back through onAddressJson.
 */
public final class ScreenCallback {
    public Dialog dialog;
    public DialogListBinding binding;

    public interface AddressSelectListener {
        void onAddressSelected(AddressModel addressModel);

        void onAddressJson(String json);

        default void setValue(String json) {
            onAddressJson(json);
        }
    }

    public void showAddresses(List<AddressModel> addresses, boolean isDestination, AddressSelectListener listener) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogListBinding.inflate(LayoutInflater.from(dialog.getContext()));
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
        ArrayList<AddressModel> items = new ArrayList<>(addresses);
        binding.list.setAdapter(new LastAddressAdapter(items, MyApplication.currentActivity, isDestination,
                new ServiceSelectListener(this, listener, isDestination)));
        binding.list.setOnItemClickListener(new ItemClickListener(this, listener, items));
        binding.imgClose.setOnClickListener(new ClickHandler(1, this));
        dialog.show();
    }

    public void close() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "ScreenCallback class, dismiss method");
        }
    }
}
