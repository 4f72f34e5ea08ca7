/*
 * Dispatches clicks to five behaviours keyed by action id, each casting the stored target to the
 * object it works on. They confirm clearing the service registration page, dismiss a wait dialog,
 * move a complaint form on after a question, build a contact-options dialog for a pending mistake,
 * or open a search filter dialog for the service list. The confirmation branches only show a
 * MessageDialog. The actual work sits in the runnables attached to its buttons, which receive the
 * same target.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;

import io.sentry.Sentry;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.PendingMistakeOptionBinding;
import app.core.ActionRunnable;
import app.core.CallbackRunnable;
import app.mivonix.PendingMivoNixFragment;
import app.push.ErrorReporter;
import app.servicedetail.ServiceListFragment;
import app.ui.MessageDialog;
import app.ui.SendNumbersClickListener;
import app.ui.SearchFilterDialog;
import app.ui.CallClickListener;
import app.ui.WaitDialog;
import app.util.SessionManager;
import app.view.ViewUtils;
import complaint.ComplaintFragment;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

/**
 * Click listener whose behaviour is selected by {@code actionId}.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    /**
     * The target must be a ServiceRegisterActivity for 0, a WaitDialog for 1, a ComplaintFragment
     * for 2, a PendingMivoNixFragment for 3 and a ServiceListFragment for any other id; a mismatch
     * throws ClassCastException.
     */
    public MultiActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // ServiceRegisterActivity: ask before clearing the page
                ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                MessageDialog dialog = new MessageDialog();
                dialog.setMessage("\u0627\u0632 \u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
                // Yes runs CallbackRunnable 1 on the activity. No runs ServiceRegisterTask2 0,
                // which is given no reference to the activity.
                dialog.setPositiveButton(new CallbackRunnable(1, activity), "\u0628\u0644\u0647");
                dialog.setNegativeButton(new ServiceRegisterTask2(0), "\u062e\u06cc\u0631");
                dialog.show();
                break;
            }

            case 1: {
                // WaitDialog: dismiss
                WaitDialog waitDialog = (WaitDialog) target;
                // Dismiss failures are reported to Sentry and ErrorReporter, not rethrown. The
                // dialog reference is cleared afterwards in every case, so a later click sees null
                // and skips dismiss.
                try {
                    Dialog dialog = waitDialog.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                    ErrorReporter.reportError(exception, "k1".concat(" class, dismiss method"));
                }
                waitDialog.dialog = null;
                break;
            }

            case 2: {
                // ComplaintFragment: ask before going to the next step
                ComplaintFragment compFrag = (ComplaintFragment) target;
                // The flipper switch and the clearing of session user data happen before the
                // question is shown, so they take effect whether the user answers yes or no.
                compFrag.binding.viewFlipper.setDisplayedChild(1);
                SessionManager.getInstance();
                SessionManager.clearUserData();
                MessageDialog msgDialog = new MessageDialog();
                msgDialog.setMessage("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0647 \u0645\u0631\u062d\u0644\u0647 \u0628\u0639\u062f \u0628\u0631\u0648\u06cc\u062f\u061f");
                msgDialog.cancelable = false;
                // Yes runs ActionRunnable 2 and No runs UiResetTask 5, both on the same fragment.
                msgDialog.setPositiveButton(new ActionRunnable(2, compFrag), "\u0628\u0644\u0647");
                msgDialog.setNegativeButton(new UiResetTask(5, compFrag), "\u062e\u06cc\u0631");
                msgDialog.show();
                break;
            }

            case 3: {
                // PendingMivoNixFragment: contact options dialog
                PendingMivoNixFragment pm = (PendingMivoNixFragment) target;
                WindowManager.LayoutParams params = null;
                io.sentry.s1_2 optionDialog = new io.sentry.s1_2();

                String mobile = String.valueOf(pm.callData.mobile);
                String tell = String.valueOf(pm.callData.tell);

                Activity topActivity = MyApplication.ActivityProvider.getServiceLocator();
                // A Dialog is created on the provider's current activity. The no-title feature is
                // then requested on its window, which Android requires before any content is set.
                optionDialog.a = new Dialog(topActivity);
                Window window = optionDialog.c().getWindow();
                if (window != null) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                }
                View root = LayoutInflater.from(optionDialog.c().getContext())
                        .inflate(R.layout.dialog_pending_mistake_option, null, false);
                // missingId is set before each findChildViewById, so the exception below names the
                // first required child absent from the layout.
                int missingId = R.id.imgClose;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(root, R.id.imgClose);
                if (imgClose != null) {
                    missingId = R.id.llRecentCall;
                    LinearLayout llRecentCall = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llRecentCall);
                    if (llRecentCall != null) {
                        missingId = R.id.llSearchService;
                        LinearLayout llSearchService = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llSearchService);
                        if (llSearchService != null) {
                            RelativeLayout rootLayout = (RelativeLayout) root;
                            optionDialog.b = new PendingMistakeOptionBinding(rootLayout, imgClose, llRecentCall, llSearchService);
                            optionDialog.c().setContentView((RelativeLayout) optionDialog.b().root);
                            ViewUtils.applyStyle((RelativeLayout) optionDialog.b().root);
                            Window window1 = optionDialog.c().getWindow();
                            if (window1 != null) {
                                // The window gets a transparent background, then centre gravity,
                                // 0.9 dim, full width and the expand animation. Each attribute
                                // write is guarded because params stays null when there is no
                                // window.
                                window1.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            Window window2 = optionDialog.c().getWindow();
                            if (window2 != null) {
                                params = window2.getAttributes();
                            }
                            if (params != null) {
                                params.gravity = Gravity.CENTER;
                            }
                            if (params != null) {
                                params.dimAmount = 0.9F;
                            }
                            if (params != null) {
                                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            }
                            if (params != null) {
                                params.windowAnimations = R.style.ExpandAnimation;
                            }
                            Window window3 = optionDialog.c().getWindow();
                            if (window3 != null) {
                                window3.setAttributes(params);
                            }
                            // Back presses do not cancel this dialog. The search-service row gets
                            // a CallClickListener with the phone value, the recent-call row gets a
                            // SendNumbersClickListener with both phone and mobile values, and the
                            // close icon gets CallClickListener2 with id 2.
                            optionDialog.c().setCancelable(false);
                            ((LinearLayout) optionDialog.b().llSearchService).setOnClickListener(new CallClickListener(optionDialog, tell));
                            ((LinearLayout) optionDialog.b().llRecentCall).setOnClickListener(new SendNumbersClickListener(optionDialog, tell, mobile));
                            ((ImageView) optionDialog.b().imgClose).setOnClickListener(new CallClickListener2(2, optionDialog));
                            optionDialog.c().show();
                            return;
                        }
                    }
                }
                // This is reached only when one of the three required views is absent from the
                // inflated layout.
                String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }

            default: {
                // ServiceListFragment: open the search filter dialog
                ServiceListFragment fragment = (ServiceListFragment) target;
                SearchFilterDialog filterDialog = new SearchFilterDialog();
                filterDialog.showDialog(0, new io.sentry.q0(fragment));
                break;
            }
        }
    }
}
