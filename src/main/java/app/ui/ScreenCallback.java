package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LastAddressAdapter;
import app.callbacks.ClickHandler;
import app.model.AddressModel;
import app.view.ViewUtils;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/**
 * The address picker of the trip form (ServiceRegisterActivity.loadAddresses): a dialog listing a
 * customer's last origin or destination addresses. Tapping a row picks it (ItemClickListener), the
 * archive icon removes it (LastAddressAdapter), the close icon closes the dialog (ClickHandler 1).
 */
public final class ScreenCallback {

    /** What the picker does with a row: pick the address, or store the list left after an archive. */
    public interface Item {
        void select(AddressModel address);

        void setValue(String json);
    }

    /** The listener loadAddresses gives: the picked address and the list's JSON after an archive. */
    public interface AddressSelectListener {
        void onAddressSelected(AddressModel address);

        void onAddressJson(String json);
    }

    public Dialog dialog;

    public void showAddresses(List<AddressModel> addresses, boolean isDestination, AddressSelectListener listener) {
        Activity activity = MyApplication.currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ArrayList<AddressModel> rows = new ArrayList<>(addresses);
        ServiceRegisterActivity.AddressCallback item = new ServiceRegisterActivity.AddressCallback(listener);
        dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_list, null, false);
        dialog.setContentView(root);
        ViewUtils.applyDefaultStyle(root);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ExpandAnimation;
        dialog.getWindow().setAttributes(params);
        ListView list = root.findViewById(R.id.list);
        // Credit marks are shown for origins only; the archive keys follow isDestination.
        list.setAdapter(new LastAddressAdapter(rows, activity, isDestination, new ServiceSelectListener(this, item, isDestination)));
        list.setOnItemClickListener(new ItemClickListener(this, item, rows));
        root.findViewById(R.id.imgClose).setOnClickListener(new ClickHandler(1, this));
        dialog.show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
