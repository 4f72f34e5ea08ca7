package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.SpinnerAdapter;
import app.callbacks.MultiClickListener;
import app.config2.AppPreferences;
import app.model.HireTypeModel;
import app.view.ViewUtils;
import databinding.DialogHireBinding;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/**
 * The trip options' hire button: closes the options and opens the hire-request dialog for the
 * caller on the register form, its types taken from the stored hire types.
 */
public final class ReserveClickListener implements View.OnClickListener {
    public final TripOptionsDialog tripOptions;
    public final String mobile;
    public final String name;
    public final int cityId;
    public final TripOptionsDialog.OnDismissListener callback;

    public ReserveClickListener(TripOptionsDialog tripOptions, String mobile, String name, int cityId,
                                TripOptionsDialog.OnDismissListener callback) {
        this.tripOptions = tripOptions;
        this.mobile = mobile;
        this.name = name;
        this.cityId = cityId;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        tripOptions.dismissDialog();
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        HireDialog hireDialog = new HireDialog();
        hireDialog.callback = callback;
        Dialog dialog = new Dialog(MyApplication.currentActivity);
        hireDialog.setDialog(dialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DialogHireBinding binding = DialogHireBinding.inflate(LayoutInflater.from(dialog.getContext()));
        hireDialog.binding = binding;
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
        ArrayList<HireTypeModel> types = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        try {
            AppPreferences preferences = MyApplication.preferences;
            JSONArray array = new JSONArray(preferences.sharedPreferences.getString(preferences.hireTypeKey, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                types.add(new HireTypeModel(item.getInt("id"), item.getString("name")));
                names.add(item.getString("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
        binding.spType.setAdapter(new SpinnerAdapter(MyApplication.currentActivity, names));
        binding.spType.setOnItemSelectedListener(new ItemSelectionListener(hireDialog, types));
        binding.btnSubmit.setOnClickListener(new ConfirmRequestClickListener(hireDialog, name, mobile, cityId));
        binding.imgClose.setOnClickListener(new MultiClickListener(2, hireDialog));
        dialog.show();
    }
}
