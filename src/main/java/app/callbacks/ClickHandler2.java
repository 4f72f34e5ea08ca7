/*
 * One click listener shared by many screens: the mode chosen at construction selects a branch, and
 * the target is cast to that branch's type, so the two must be paired correctly. Most branches
 * dismiss a dialog or open another screen. Mode 5 uses the fragment's busy flag as a two-click
 * gate. Mode 6 answers an incoming call, forwards the caller's number and copies it to the
 * clipboard. Mode 8 and higher, and negative values, fall to the default branch on a
 * ServiceListFragment.
 */
package app.callbacks;

import io.sentry.Sentry;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.config2.AppPreferences;
import app.core.TextSetter;
import app.core.UiUpdateRunnable;
import app.push.ErrorReporter;
import app.mivonix.PendingMivoNixFragment;
import app.servicedetail.ServiceDetailFragment2;
import app.servicedetail.ClearBackgroundSearchListener;
import app.servicedetail.ServiceListFragment;
import app.task.ServiceFragment;
import app.ui.DescriptionSender;
import app.ui.DialogDismissHost;
import app.ui.ExtendedTimeDialog;
import app.ui.ListDialog;
import app.ui.MessageDialog;
import app.ui.ProgressDialog;
import app.ui.SetMistakeDialog;
import app.ui.ViewStateTask;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;

public final class ClickHandler2 implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ClickHandler2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                int sequenceNumber = MainActivity.sequenceNumber;
                Context cont = MyApplication.appContext;
                AppPreferences prefs = MyApplication.AppComponents.getPreferences();
                String supportKey = prefs.supportAccessKey;
                // Access is granted only when the stored int equals 1. A missing key reads as 0
                // and shows the refusal dialog instead.
                if (prefs.sharedPreferences.getInt(supportKey, 0) == 1) {
                    Activity current = MyApplication.AppComponents.getServiceLocator();
                    // The intent is built against the activity from the service locator but
                    // started from the target MainActivity.
                    Intent intent = new android.content.Intent(current, SupportActivity.class);
                    mainActivity.startActivity(intent);
                } else {
                    MessageDialog dialog = new MessageDialog();
                    dialog.setMessage("شما به پشتیبانی راننده دسترسی ندارید");
                    dialog.setPositiveButton(null, "فهمیدم");
                    dialog.show();
                }
                return;
            }
            case 1: {
                ServiceRegisterActivity registerActivity = (ServiceRegisterActivity) target;
                boolean debugFlag = ServiceRegisterActivity.debugFlag;
                (new DialogDismissHost()).show(registerActivity.retryRequests);
                return;
            }
            case 2: {
                ExtendedTimeDialog timeDialog = (ExtendedTimeDialog) target;
                // The listener gets a fixed choice (a label, the value 1 and an icon) before the
                // dialog is closed through the static dismiss.
                timeDialog.listener.onTimeSelected("دیروز", 1, R.drawable.ic_yesterday);
                ExtendedTimeDialog.dismiss();
                return;
            }
            case 3:
                ((ListDialog) this.target).dismissDialog();
                return;
            case 4: {
                SetMistakeDialog mistakeDialog = (SetMistakeDialog) target;
                mistakeDialog.dismiss3();
                return;
            }
            case 5: {
                ServiceFragment serviceFragment = (ServiceFragment) target;
                // A second click while the first one is still pending sends the description.
                if (serviceFragment.busy) {
                    (new DescriptionSender()).send(new TextSetter(serviceFragment), true, "", true);
                } else {
                    // The flag is set before posting, so a click within the next 1500 ms sees it.
                    // This listener never clears it, so whether later clicks post again depends on
                    // other code.
                    serviceFragment.busy = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new ViewStateTask(1, serviceFragment), 1500L);
                }
                return;
            }
            case 6: {
                PendingMivoNixFragment fragment = (PendingMivoNixFragment) target;
                int defaultState = PendingMivoNixFragment.DEFAULT_STATE;

                try {
                    // A missing current call makes this line throw. The catch below then reports
                    // the error and calls onAcceptFailed, and the rest of the try block is
                    // skipped.
                    LinphoneService.getCore().getCurrentCall().accept();
                    Context cont = MyApplication.appContext;
                    if (MyApplication.AppComponents.getPreferences().isLoggedIn()) {
                        Bundle extras = new Bundle();
                        String callerNumber;
                        // The number is read from the fragment's own core, not from the service
                        // core used above. A null core, current call or remote address leaves it
                        // null in the extras.
                        if (fragment.core != null) {
                            String tellNumber = null;
                            Core core = fragment.core;
                            if (core != null) {
                                Call currentCall = core.getCurrentCall();
                                if (currentCall != null) {
                                    Address remoteAddress = currentCall.getRemoteAddress();
                                    if (remoteAddress != null) {
                                        tellNumber = remoteAddress.getUsername();
                                    }
                                }
                            }

                            callerNumber = tellNumber;
                        } else {
                            callerNumber = null;
                        }

                        extras.putString("tellNumber", callerNumber);
                        extras.putBoolean("isFromDriverSupport", true);
                        Handler handler = MyApplication.AppComponents.getHandler();
                        // UiUpdateRunnable with mode 3 receives the extras 400 ms later on the
                        // application handler.
                        Runnable task = new UiUpdateRunnable(3, extras);
                        long delay = 400L;
                        handler.postDelayed(task, delay);
                    }

                    // This check does not depend on the login check above. When busy, the register
                    // screen is started from the fragment and the activity from the service
                    // locator is finished.
                    if (MyApplication.AppComponents.getPreferences().isBusy()) {
                        Activity current = MyApplication.AppComponents.getServiceLocator();
                        new ServiceRegisterActivity();
                        Intent intent = new Intent(current, ServiceRegisterActivity.class);
                        fragment.startActivity(intent);
                        MyApplication.AppComponents.getServiceLocator().finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    ErrorReporter.reportError(ex, "ServiceRegisterActivity, rlAccept");
                    fragment.onAcceptFailed();
                }

                // The copy runs after the try and catch, so the displayed caller number reaches
                // the clipboard whether or not accepting the call worked.
                Context appContext = MyApplication.appContext;
                Activity current = MyApplication.AppComponents.getServiceLocator();
                ClipboardManager clipboardManager = (ClipboardManager) current.getSystemService("clipboard");
                String number = fragment.getBinding().callerNumber.getText().toString();
                ClipData clipData = ClipData.newPlainText("CallerNumber", number);
                clipboardManager.setPrimaryClip(clipData);
                return;
            }
            case 7: {
                ServiceDetailFragment2 detailFragment = (ServiceDetailFragment2) target;
                int defaultIndex = ServiceDetailFragment2.DEFAULT_INDEX;
                MessageDialog dialog = new MessageDialog();
                dialog.setMessage("آیا از بایگانی کردن آدرس مطمئن هستید؟");
                // Confirming through the negative button runs ActionRunnable with mode 3 on the
                // detail fragment. The positive button carries no action.
                dialog.setNegativeButton(new ActionRunnable(3, detailFragment), "بله");
                dialog.setPositiveButton(null, "خیر");
                dialog.show();
                return;
            }
            default: {
                ServiceListFragment listFragment = (ServiceListFragment) target;
                Context cont = MyApplication.appContext;
                // Online state decides the branch. Online opens a progress dialog wired to a
                // listener built on the list fragment; otherwise only a toast is shown.
                if (MyApplication.AppComponents.getPreferences().isOnline()) {
                    (new ProgressDialog()).show(new ClearBackgroundSearchListener(listFragment), true);
                } else {
                    MyApplication.AppComponents.showToast(0, "در حال حاضر تماسی برقرار نیست");
                }
            }
        }
    }
}
