/*
 * Routes clicks to one of six behaviours chosen by the action id, casting the stored target to the
 * screen or model each behaviour needs. The behaviours reset the destination part of the service
 * registration form, confirm leaving the support screen, open a pending-mistake fragment, build a
 * mistake-report dialog for the latest stored determination, switch the driver-info view flipper,
 * or confirm taking a service. Confirmations go through MessageDialog, whose positive button holds
 * a task with the same target. That task does the work only after the user agrees.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import app.config2.AppPreferences;
import app.databinding.DriverInfoBinding;
import app.databinding.ServiceRegisterBinding;
import app.databinding.SetMistakeBinding;
import app.mivonix.PendingMivoNixFragment;
import app.model.PendingMistakesModel;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.task.ServiceFragment;
import app.tracking.KeyboardUtils;
import app.ui.ActionRunnable;
import app.ui.MessageDialog;
import app.ui.SetMistakeDialog;
import app.ui.VoipIdClick;
import app.navigation.Dispatcher;
import app.view.ViewUtils;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;
import ir.cybevik.operator.toosan.R;

/**
 * Click listener whose behaviour is selected by {@code actionId}.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    /**
     * actionId picks the branch in onClick. The target must be a ServiceRegisterActivity for 0, a
     * SupportActivity for 1, a PendingMistakesModel for 2, a ServiceFragment for 3, a
     * DriverInfoFragment for 4 and a ServiceDetailFragment2 for any other id.
     */
    public DialogActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // ServiceRegisterActivity: reset the destination
                ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                // Sets several activity fields back to starting values, puts a fixed label on the
                // clear button, empties both origin and destination text and hides both hint
                // labels.
                activity.x = 1;
                ServiceRegisterBinding binding = activity.binding;
                binding.clearButton.setText("\u0645\u0642\u0635\u062f");
                binding.destinationEditText2.getText().clear();
                binding.originEditText2.getText().clear();
                activity.y = " ";
                activity.airline = "0";
                activity.message2 = 0;
                activity.cv = 0;
                activity.cn = 0;
                binding.originHintLabel.setVisibility(View.GONE);
                binding.destinationHintLabel.setVisibility(View.GONE);
                break;
            }

            case 1: {
                // SupportActivity: ask before leaving
                SupportActivity supportActivity = (SupportActivity) target;
                // The keyboard is hidden first so it does not stay over the confirmation dialog.
                KeyboardUtils.hideKeyboard();
                MessageDialog messageDialog = new MessageDialog();
                // A non-cancelable dialog makes the user pick a button. Only the positive button
                // carries a task, which runs on the support activity; the negative button has
                // none.
                messageDialog.cancelable = false;
                messageDialog.setMessage("\u0645\u0637\u0645\u0626\u0646\u06cc \u0645\u06cc\u062e\u0648\u0627\u06cc \u062e\u0627\u0631\u062c \u0628\u0634\u06cc\u061f");
                messageDialog.setPositiveButton(new ActivityTask(1, supportActivity), "\u0645\u0637\u0645\u0626\u0646\u0645");
                messageDialog.setNegativeButton(null, "\u0646\u06cc\u0633\u062a\u0645");
                messageDialog.show();
                break;
            }

            case 2: {
                // Open the pending mistake details
                PendingMistakesModel model = (PendingMistakesModel) target;
                Dispatcher.with(MyApplication.ActivityProvider.getServiceLocator(), new PendingMivoNixFragment(model)).open();
                break;
            }

            case 3: {
                // ServiceFragment: report a mistake for the stored address
                ServiceFragment fragment4 = (ServiceFragment) target;
                MyDB database = fragment4.database;
                // With no stored determinations there is no address to report, so the dialog is
                // skipped and a toast is shown instead.
                if (database.determinationDao().getDeterminationCount() != 0) {
                    WindowManager.LayoutParams params = null;
                    SetMistakeDialog mistakeDialog = new SetMistakeDialog();
                    // The latest determination is queried twice, once for its VoIP id and once for
                    // its service id. Both values are captured before the dialog is built, and the
                    // submit listener gets these values instead of re-reading them on click.
                    String voipId = database.determinationDao().getLatestDetermination().voipId;
                    int currentVoiceId = database.determinationDao().getLatestDetermination().serviceId;
                    Activity topActivity = MyApplication.ActivityProvider.getServiceLocator();
                    // The dialog is created on the provider's current activity. The no-title
                    // feature is requested before any content is set, as Window.requestFeature
                    // must come before setContentView.
                    mistakeDialog.dialog = new Dialog(topActivity);
                    Window window = mistakeDialog.getDialog().getWindow();
                    if (window != null) {
                        window.requestFeature(Window.FEATURE_NO_TITLE);
                    }
                    View root = LayoutInflater.from(mistakeDialog.getDialog().getContext())
                            .inflate(R.layout.dialog_set_mistake, null, false);
                    // missingId is advanced before each lookup. If a lookup returns null, it names
                    // the first absent child for the exception below; for example, a layout
                    // lacking edtMistake reports edtMistake.
                    int missingId = R.id.btnSubmit;
                    Button btnSubmit = (Button) ViewBindings.findChildViewById(root, R.id.btnSubmit);
                    if (btnSubmit != null) {
                        missingId = R.id.edtMistake;
                        EditText edtMistake = (EditText) ViewBindings.findChildViewById(root, R.id.edtMistake);
                        if (edtMistake != null) {
                            missingId = R.id.imgClose;
                            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(root, R.id.imgClose);
                            if (imgClose != null) {
                                missingId = R.id.vfLoader;
                                ViewFlipper vfLoader = (ViewFlipper) ViewBindings.findChildViewById(root, R.id.vfLoader);
                                if (vfLoader != null) {
                                    // All four children were found, so the inflated root is cast
                                    // to the LinearLayout that the binding holds.
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    mistakeDialog.binding = new SetMistakeBinding(rootLayout, btnSubmit, edtMistake, imgClose, vfLoader);
                                    mistakeDialog.getDialog().setContentView(mistakeDialog.getBinding().root);
                                    ViewUtils.applyStyle(mistakeDialog.getBinding().root);
                                    Window window1 = mistakeDialog.getDialog().getWindow();
                                    if (window1 != null) {
                                        // The window gets a fully transparent background. Then
                                        // centre gravity, 0.9 dim, full width and the expand
                                        // animation are written into its attributes and applied
                                        // with setAttributes.
                                        window1.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    Window window2 = mistakeDialog.getDialog().getWindow();
                                    if (window2 != null) {
                                        params = window2.getAttributes();
                                    }
                                    // Each write is guarded because params stays null when the
                                    // dialog has no window.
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
                                    Window window3 = mistakeDialog.getDialog().getWindow();
                                    if (window3 != null) {
                                        window3.setAttributes(params);
                                    }
                                    mistakeDialog.getDialog().setCancelable(true);
                                    // The close icon gets ClickHandler2 with id 4, and submit gets
                                    // VoipIdClick with the service and VoIP ids captured above.
                                    mistakeDialog.getBinding().imgClose.setOnClickListener(new ClickHandler2(4, mistakeDialog));
                                    mistakeDialog.getBinding().btnSubmit.setOnClickListener(new VoipIdClick(mistakeDialog, currentVoiceId, voipId));
                                    mistakeDialog.getDialog().show();
                                    // Returning here skips both the missing-view exception and the
                                    // toast below.
                                    return;
                                }
                            }
                        }
                    }
                    // This is reached only when a required child view is missing from the inflated
                    // layout; the exception message holds that view's resource name.
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                MyApplication.ActivityProvider.showToast(0,
                        "\u0622\u062f\u0631\u0633\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a");
                break;
            }

            case 4: {
                // DriverInfoFragment
                DriverInfoFragment driverFragment = (DriverInfoFragment) target;
                DriverInfoBinding driverBinding = driverFragment.binding;
                // Shows the child at index 3, the fourth child, of the driver info view flipper.
                driverBinding.viewFlipper.setDisplayedChild(3);
                break;
            }

            default: {
                // ServiceDetailFragment2: take the service
                ServiceDetailFragment2 fragment5 = (ServiceDetailFragment2) target;
                // Services of type 2 are refused with a toast. Any other type opens a
                // non-cancelable confirmation whose positive button runs ActionRunnable 4 on this
                // fragment.
                if (fragment5.serviceModel.type == 2) {
                    MyApplication.ActivityProvider.showToast(1,
                            "\u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u062f\u0631 \u0627\u062e\u062a\u06cc\u0627\u0631 \u0645\u06cc\u0628\u0627\u0634\u062f");
                } else {
                    AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                    preferences.sharedPreferences.getString(preferences.sessionKey, "null");
                    MessageDialog messageDialog2 = new MessageDialog();
                    String tickDescription = "\u0622\u06cc\u0627 \u0627\u0632 \u062f\u0631 \u0627\u062e\u062a\u06cc\u0627\u0631 \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0646 \u0633\u0641\u0631 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                    messageDialog2.setMessage(tickDescription);
                    messageDialog2.cancelable = false;
                    messageDialog2.setPositiveButton(new ActionRunnable(4, fragment5), "\u0628\u0644\u0647");
                    messageDialog2.setNegativeButton(null, "\u062e\u06cc\u0631");
                    messageDialog2.show();
                }
                break;
            }
        }
    }
}
