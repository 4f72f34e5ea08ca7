/*
 * Dispatches clicks by the action code given at construction, casting the stored target to the
 * type each code expects; codes above 6 all reach the default branch. Two branches switch a loader
 * to its second child and send a GET whose response goes to a callback held by the screen. Code 1
 * builds a description dialog by hand and wires its close icon back to this class with code 2.
 * Other codes delay dialog dismissals, open input and filter dialogs, or check the login form
 * before calling login.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import app.auth.LoginFragment;
import androidx.viewbinding.ViewBindings;
import app.databinding.AnnouncementBinding;
import app.config2.Endpoints;
import app.core.DialogRunnable;
import app.network.RequestBuilder;
import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.task.ServiceFragment;
import app.task.StatusTextCallback;
import app.ui.CallDialog;
import app.ui.DelayedAction;
import app.ui.DescriptionSender;
import app.ui.DialogClickListener;
import app.ui.DialogHolder;
import app.ui.SearchFilterDialog;
import app.view.ViewUtils;
import io.sentry.util.DriverFilterCallback;
import android.graphics.drawable.ColorDrawable;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

public final class DialogClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int actionCode;

    public DialogClickListener2(int actionCode, Object target) {
        super();
        this.actionCode = actionCode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionCode) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;

                // The ViewFlipper is switched to child 1 before the request is sent, and the
                // activity's statusCallback handles the response.
                activity.getBinding().vfLoader.setDisplayedChild(1);
                RequestBuilder request = RequestBuilder.create(Endpoints.MAIN_STATUS);
                request.callback = activity.statusCallback;

                request.get();
                return;
            }
            case 1: {
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) target;

                DialogHolder holder = new DialogHolder();
                ServiceRegisterTextCallback textCallback = new ServiceRegisterTextCallback(serviceRegisterActivity);
                // read but not used by this dialog
                String description = serviceRegisterActivity.binding.edtDescription.getText().toString();
                String normalDescription = serviceRegisterActivity.originCode;
                Activity current = MyApplication.ActivityProvider.getServiceLocator();
                // The dialog belongs to the holder. It is created on the activity returned by the
                // service locator, not on serviceRegisterActivity.
                holder.dialog = new Dialog(current);
                Window window = holder.getDialog().getWindow();
                if (window != null) {
                    // 1 is Window.FEATURE_NO_TITLE. Android requires requestFeature before
                    // setContentView, which is called further down.
                    window.requestFeature(1);
                }

                View root = LayoutInflater.from(holder.getDialog().getContext()).inflate(R.layout.dialog_description, null, false);
                // missingId always holds the ID of the view about to be looked up. If a lookup
                // returns null, the throw at the end names that view. For example, if
                // edtDescription is absent, missingId is R.id.edtDescription when the throw is
                // reached.
                int missingId = R.id.btnSubmit;
                Button submit = (Button) ViewBindings.findChildViewById(root, R.id.btnSubmit);
                if (submit != null) {
                    missingId = R.id.edtDescription;
                    EditText text = (EditText) ViewBindings.findChildViewById(root, R.id.edtDescription);
                    if (text != null) {
                        missingId = R.id.imgClose;
                        ImageView close = (ImageView) ViewBindings.findChildViewById(root, R.id.imgClose);
                        if (close != null) {
                            missingId = R.id.vfLoader;
                            ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(root, R.id.vfLoader);
                            if (flipper != null) {
                                LinearLayout layout = (LinearLayout) root;
                                holder.binding = new AnnouncementBinding(layout, submit, text, close, flipper);
                                holder.getDialog().setContentView(holder.getBinding().root);
                                ViewUtils.applyStyle(holder.getBinding().root);
                                Window styledWindow = holder.getDialog().getWindow();
                                if (styledWindow != null) {
                                    // A ColorDrawable with color 0 is fully transparent, so only
                                    // the inflated layout's own background is visible.
                                    styledWindow.setBackgroundDrawable(new ColorDrawable(0));
                                }

                                // The attributes are read from the window, changed, and written
                                // back with setAttributes. If the window is null, none of these
                                // settings are applied.
                                WindowManager.LayoutParams params = null;
                                Window attributesWindow = holder.getDialog().getWindow();
                                if (attributesWindow != null) {
                                    params = attributesWindow.getAttributes();
                                }

                                if (params != null) {
                                    // 17 is Gravity.CENTER.
                                    params.gravity = 17;
                                }

                                if (params != null) {
                                    params.dimAmount = 0.9F;
                                }

                                if (params != null) {
                                    // -1 is MATCH_PARENT, so the dialog fills the screen width.
                                    params.width = -1;
                                }

                                if (params != null) {
                                    params.windowAnimations = R.style.ExpandAnimation;
                                }

                                Window targetWindow = holder.getDialog().getWindow();
                                if (targetWindow != null) {
                                    targetWindow.setAttributes(params);
                                }

                                // With cancelable set to false, the back key and taps outside do
                                // not close the dialog, so the close icon and submit button are
                                // the only ways out.
                                holder.getDialog().setCancelable(false);
                                MyApplication.ActivityProvider.getHandler().postDelayed(new DelayedAction(0), 100L);
                                AnnouncementBinding binding = holder.getBinding();
                                // The close icon reuses this class with code 2 and the holder as
                                // target, which posts the dismissal after 200 ms.
                                DialogClickListener2 closeListener = new DialogClickListener2(2, holder);
                                binding.imgClose.setOnClickListener(closeListener);
                                ((EditText) holder.getBinding().edtDescription).setText(normalDescription);
                                ((Button) holder.getBinding().btnSubmit).setOnClickListener(new DialogClickListener(0, textCallback, holder));
                                holder.getDialog().show();
                                return;
                            }
                        }
                    }
                }

                // Reached only when one of the four lookups returns null. The message carries the
                // full resource name of missingId.
                String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 2: {
                DialogHolder holder = (DialogHolder) this.target;

                // The holder is handed to MultiActionRunnable code 1, which is run after a 200 ms
                // delay on the application handler.
                MyApplication.ActivityProvider.getHandler().postDelayed(new MultiActionRunnable(1, holder), 200L);
                return;
            }
            case 3: {
                CallDialog callDialog = (CallDialog) target;

                MyApplication.ActivityProvider.getHandler().postDelayed(new DialogRunnable(1, callDialog), 200L);
                return;
            }
            case 4: {
                ServiceFragment serviceFragment = (ServiceFragment) target;

                DescriptionSender sender = new DescriptionSender();
                StatusTextCallback callback = new StatusTextCallback(serviceFragment);
                // String.valueOf turns a null Editable into the text "null", so the value passed
                // on is never null.
                String station = String.valueOf(serviceFragment.binding.edtStation.getText());
                // The station text goes to the sender, together with the two boolean flags false
                // and true.
                sender.show(callback, false, station.length() == 0 ? "" : station, true);
                return;
            }
            case 5: {
                LoginFragment loginFragment = (LoginFragment) this.target;

                CharSequence userName = loginFragment.binding.edtUserName.getText();
                // The checks run in a fixed order: user name, then password, then the terms
                // checkbox. The first check that fails shows its toast, and for the text fields
                // also focuses that field. login runs only when all three pass. For example, with
                // a user name but an empty password, only the password toast appears and focus
                // moves to the password field.
                if (userName.length() == 0) {
                    MyApplication.ActivityProvider.showToast(0,
                            "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    loginFragment.binding.edtUserName.requestFocus();
                } else {
                    CharSequence password = loginFragment.binding.edtPassword.getText();
                    if (password.length() == 0) {
                        MyApplication.ActivityProvider.showToast(0,
                                "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        loginFragment.binding.edtPassword.requestFocus();
                    } else if (!loginFragment.binding.chkTerms.isChecked()) {
                        MyApplication.ActivityProvider.showToast(0,
                                "\u0644\u0637\u0641\u0627 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a \u0631\u0627 \u0642\u0628\u0648\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                    } else {
                        loginFragment.login();
                    }
                }
                return;
            }
            case 6: {
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) this.target;

                // Opens the search filter dialog in mode 1. Its result goes back to the driver
                // info fragment through DriverFilterCallback.
                new SearchFilterDialog().showDialog(1, new DriverFilterCallback(driverInfoFragment));
                return;
            }
            default: {
                ServiceDetailFragment2 detailFragment2 = (ServiceDetailFragment2) target;

                // Follows the same loader-then-GET pattern as code 0, but uses the service detail
                // endpoint and the fragment's secondaryCallback.
                detailFragment2.binding.vfLoader.setDisplayedChild(1);
                RequestBuilder request = RequestBuilder.create(Endpoints.SERVICE_DETAIL);
                request.callback = detailFragment2.secondaryCallback;
                request.get();
                return;
            }
        }
    }
}
