package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import app.adapter.SameNameStreetAlertAdapter;
import app.callbacks.ViewClickHandler2;
import app.model.SameNameStreetsModel;
import app.view.ViewUtils;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/** Lists the streets that share the typed street's name, with the street around each one. */
public final class DialogDismissHost {
    public Dialog dialog;

    public void show(ArrayList<SameNameStreetsModel> streets) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        io.sentry.config.b_2 binding = io.sentry.config.b_2.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.a);
        ViewUtils.applyStyle(binding.a);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.9f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ExpandAnimation;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        binding.c.setAdapter(new SameNameStreetAlertAdapter(streets));
        binding.b.setOnClickListener(new ViewClickHandler2(2, this));
        dialog.show();
    }
}
