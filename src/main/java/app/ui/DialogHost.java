package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.databinding.DialogHostBinding;
import app.push.ErrorReporter;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the app update from the given address with a progress dialog, then hands the file to
 * the package installer.
 */
public final class DialogHost {
    public Dialog dialog;
    public DialogHostBinding binding;

    public Dialog getDialog() {
        return dialog;
    }

    public void open(String url) {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing()) return;
        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogHostBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.9f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.show();
        File file = new File(MyApplication.appContext.getExternalCacheDir(), "update.apk");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response; InputStream in = reply.body().byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    long total = reply.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        MyApplication.handler.post(() -> {
                            binding.progressBar.setProgress(percent);
                            binding.tvProgress.setText(percent + " %");
                        });
                    }
                } catch (IOException e) {
                    fail(e);
                    return;
                }
                MyApplication.handler.post(new ViewStateTask(0, DialogHost.this));
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    MyApplication.appContext.startActivity(install);
                } catch (Exception e) {
                    fail(e);
                }
            }
        });
    }

    public void openUrl(String url) {
        open(url);
    }

    public void loadUrl(String url) {
        open(url);
    }

    private void fail(Exception e) {
        e.printStackTrace();
        Sentry.captureException(e);
        ErrorReporter.reportError(e, "DialogHost class, download method");
        MyApplication.handler.post(new ViewStateTask(0, this));
    }
}
