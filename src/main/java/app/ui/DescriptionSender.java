package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.StationInfoAdapter;
import app.callbacks.ActivityTask;
import app.config2.Endpoints;
import app.databinding.StationSearchBinding;
import app.model.StationInfoModel;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import app.tracking.KeyboardUtils;
import app.view.ViewUtils;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/**
 * Station search: looks stations up by code (spinner position 0) or by street name (1) and lists
 * them; while active, a tap on a row hands its station code to the listener and closes the dialog.
 */
public final class DescriptionSender {
    public static Dialog dialog;
    public StationSearchBinding binding;
    public Callback listener;
    public boolean active;
    /** false until the type spinner has reported its first (set-up) selection. */
    public boolean isSpinnerReady;
    public String typeValue = "0";
    public String textValue = "0";

    /** Receives the chosen station code. */
    public interface Callback {
        void setStatusText(String text);

        default void onSelected(String stationCode) {
            setStatusText(stationCode);
        }
    }

    /** A Callback whose method is named setText. */
    public interface TextCallback extends Callback {
        void setText(String text);

        @Override
        default void setStatusText(String text) {
            setText(text);
        }
    }

    /** The row listener of the result list; leads back to this sender. */
    public static final class Handler implements StationInfoAdapter.OnStationClickListener {
        public final DescriptionSender this$0;

        public Handler(DescriptionSender sender) {
            this.this$0 = sender;
        }

        @Override
        public void onStationSelected(String stationCode) {
            if (!this$0.active) return;
            this$0.listener.onSelected(stationCode);
            DescriptionSender.hide();
        }
    }

    /** active: rows can be chosen; byCode: the search starts by station code, else by street name. */
    public void show(Callback listener, boolean active, String prefill, boolean byCode) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        this.listener = listener;
        this.active = active;
        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = StationSearchBinding.inflate(LayoutInflater.from(dialog.getContext()));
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
        binding.typeSpinner.setSelection(byCode ? 0 : 1);
        binding.typeSpinner.setOnItemSelectedListener(new SearchTypeSelectedListener(this));
        binding.input.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.btnSearch.setOnClickListener(new MultiActionClickListener(2, this));
        binding.imgClose.setOnClickListener(new MenuClickListener(1));
        binding.flipper.setDisplayedChild(2);
        dialog.show();
        if (!prefill.isEmpty()) {
            binding.input.setText(prefill);
            binding.btnSearch.performClick();
        }
    }

    public void send(Callback listener, boolean active, String prefill, boolean byCode) {
        show(listener, active, prefill, byCode);
    }

    /** Asks the server for the stations with code typeValue or street textValue ("0" = not used). */
    public void send(String typeValue, String textValue) {
        binding.flipper.setDisplayedChild(1);
        RequestBuilder request = RequestBuilder.create(Endpoints.BASE + "stationInfo/");
        request.putString("stationCode", typeValue);
        request.putString("streetName", textValue);
        request.callback = new RequestBuilder.RequestCallback() {
            @Override
            public void onSuccess(ActivityTask task, Object... args) {
                MyApplication.handler.post(() -> showStations(args[0]));
            }

            @Override
            public void onError(ActivityTask task, Exception e) {
                MyApplication.handler.post(() -> binding.flipper.setDisplayedChild(2));
            }
        };
        request.send();
    }

    private void showStations(Object reply) {
        try {
            JSONObject object = new JSONObject(reply.toString());
            ArrayList<StationInfoModel> stations = new ArrayList<>();
            if (object.getBoolean("success")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    stations.add(new StationInfoModel(item.getString("street"), item.getString("odd"),
                            item.getString("even"), item.getString("stationName"), item.getInt("stationCode")));
                }
            }
            binding.list.setAdapter(new StationInfoAdapter(stations, new Handler(this)));
            binding.flipper.setDisplayedChild(stations.isEmpty() ? 2 : 0);
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            binding.flipper.setDisplayedChild(2);
        }
    }

    public static void dismissDialog() {
        try {
            if (dialog != null) dialog.dismiss();
            KeyboardUtils.hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "DescriptionSender class, dismiss method");
        }
        dialog = null;
    }

    public static void hide() {
        dismissDialog();
    }
}
