/*
 * Builds and shows a dialog listing the cancel reasons of one type for one service, and holds the
 * state that later steps read. showDialog stores serviceId, fills the list from the reason-cancel
 * table, and wires a close button and a CancelReasonClickListener. The confirmation and
 * CancelReasonTask then read serviceId and callback from this instance. dismissDialog closes the
 * window, hides the keyboard and clears the reference.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.adapter.ListDialogAdapter;
import app.callbacks.ClickHandler2;
import databinding.DialogListBinding;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import app.tracking.KeyboardUtils;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import app.view.ViewUtils;
import android.graphics.drawable.ColorDrawable;
import androidx.viewbinding.ViewBindings;
import io.sentry.Sentry;
import app.callbacks.ActivityTask;
import app.core.HistoryResponseRunnable;

public final class ListDialog {
    /**
     * Null before showDialog and after dismissDialog. Each showDialog call replaces it without
     * closing an earlier dialog.
     */
    public Dialog dialog;

    /**
     * Set only in showDialog and read by CancelReasonTask when it builds the request.
     */
    public int serviceId;
    public DialogListBinding binding;

    public final void dismissDialog() {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                KeyboardUtils.hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "ListDialog class, dismiss method");
        }
        // Placed after the try, so the reference is cleared whether or not dismiss threw.
        this.dialog = null;
    }

    public final void showDialog(int i, int i2) {
        // Does nothing when no activity is current or the current one is finishing.
        if (!(MyApplication.currentActivity == null || MyApplication.currentActivity.isFinishing())) {
            this.dialog = new Dialog(MyApplication.currentActivity);
            // Feature 1 is FEATURE_NO_TITLE. It has to be requested before setContentView.
            this.dialog.getWindow().requestFeature(1);
            this.dialog.getWindow().getAttributes().windowAnimations = R.style.ExpandAnimation;
            View root = LayoutInflater.from(this.dialog.getContext()).inflate(R.layout.dialog_list, null, false);
            // i3 holds the id being looked up, so the exception below names the first view that is
            // missing.
            int i3 = R.id.imgClose;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(root, R.id.imgClose);
            if (imgClose != null) {
                i3 = R.id.list;
                ListView list = (ListView) ViewBindings.findChildViewById(root, R.id.list);
                if (list != null) {
                    RelativeLayout root2 = (RelativeLayout) root;
                    this.binding = new DialogListBinding(root2, imgClose, list);
                    this.dialog.setContentView(root2);
                    ViewUtils.applyDefaultStyle((RelativeLayout) this.binding.rootView);
                    this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
                    // 17 is Gravity.CENTER and width -1 is MATCH_PARENT. A dimAmount of 0.9
                    // darkens the activity behind the dialog.
                    params.gravity = 17;
                    params.dimAmount = 0.9f;
                    params.width = -1;
                    params.windowAnimations = R.style.ExpandAnimation;
                    this.dialog.getWindow().setAttributes(params);
                    this.dialog.setCancelable(true);
                    this.serviceId = i;
                    ((ImageView) this.binding.imgClose).setOnClickListener(new ClickHandler2(3, this));
                    try {
                        // If the query or the adapter fails, the error is printed and sent to
                        // Sentry, and the dialog still opens with no adapter set.
                        ListDialogAdapter listDialogAdapter = new ListDialogAdapter(MyApplication.currentActivity, MyApplication.database.reasonCancelDao().getReasonCancelsByType(i2));
                        ((ListView) this.binding.list).setAdapter(listDialogAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Sentry.captureException(e);
                    }
                    ((ListView) this.binding.list).setOnItemClickListener(new CancelReasonClickListener(this, i2));
                    this.dialog.show();
                    return;
                }
            }
            // Reached only when the inflated layout lacks imgClose or list.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i3)));
        }
    }

    /**
     * Created once per instance and attached to each cancel request. ServiceCallback receives this
     * dialog.
     */
    public final RequestBuilder.RequestCallback callback = new ServiceCallback(this);

    public final void dismiss() {
        dismissDialog();
    }

}
