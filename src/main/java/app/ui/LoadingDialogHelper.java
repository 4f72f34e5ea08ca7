/*
 * Keeps one app-wide blocking loader in a static field. show builds it on the current activity and
 * displays it, and dismiss closes it and clears the field; hide and hideProgress just call
 * dismiss. While a loader exists, calls to show are ignored, so each show needs a matching dismiss
 * before the next one can display.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.view.ViewUtils;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import app.push.ErrorReporter;

public final class LoadingDialogHelper {
    /**
     * This is non-null from the moment show creates the dialog until dismiss runs.
     */
    public static Dialog loadingDialog;

    public static void dismiss() {
        try {
            Dialog dialog = LoadingDialogHelper.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                LoadingDialogHelper.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "LoadingDialog class, dismissCancelableDialog method");
        }
        // The field is cleared even when closing failed, so after dismiss returns, show can build
        // a new loader.
        LoadingDialogHelper.loadingDialog = null;
    }

    public static void hide() {
        dismiss();
    }

    public static void hideProgress() {
        dismiss();
    }

    public static void show(String message) {
        if (loadingDialog != null) {
            return;
        }
        try {
            Activity activity = MyApplication.currentActivity;
            // With no current activity, or one that is finishing, nothing is built and the field
            // stays null.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            loadingDialog = new Dialog(MyApplication.currentActivity);
            // Feature 1 is Window.FEATURE_NO_TITLE. The transparent background, full-screen decor
            // view and width and height of -1 (MATCH_PARENT) make the loader cover the whole
            // window.
            loadingDialog.getWindow().requestFeature(1);
            loadingDialog.setContentView(R.layout.dialog_cancelable_loder);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ViewUtils.setFullScreen(loadingDialog.getWindow().getDecorView());
            WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
            attributes.width = -1;
            attributes.height = -1;
            loadingDialog.getWindow().setAttributes(attributes);
            loadingDialog.setCancelable(false);
            TextView textView = (TextView) loadingDialog.findViewById(R.id.txtMessage);
            // An empty message sets visibility 4 (INVISIBLE), which hides the text but keeps its
            // space.
            if (message.isEmpty()) {
                textView.setVisibility(4);
            } else {
                textView.setText(message);
            }
            ((Button) loadingDialog.findViewById(R.id.btnCancel)).setOnClickListener(new DismissLoadingClickListener());
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "cancelableLoaderDialog class, makeCancelableLoader method");
        }
    }
}
