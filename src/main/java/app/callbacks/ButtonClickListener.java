/*
 * Routes a click to one of five behaviours picked by the action code. The behaviours are: showing
 * a dismiss-host dialog with the register screen's service data, closing the shared
 * complaints-history dialog, choosing the two-days-back time option, confirming rejection of an
 * address, and showing a progress dialog for a service detail. There is no outer catch, so an
 * exception from any branch propagates, except a failure while dismissing in action 1.
 */
package app.callbacks;

import io.sentry.Sentry;

import android.app.Dialog;
import android.view.View;

import app.servicedetail.ServiceDetailFragment2;
import app.servicedetail.DisableIconDriverListener;
import app.task.ServiceFragment;
import app.ui.ComplaintsHistoryDialog;
import app.ui.DialogDismissHost;
import app.ui.ExtendedTimeDialog;
import app.ui.MessageDialog;
import app.ui.ProgressDialog;
import app.ui.UiTask;
import helpers.DialogFactory;
import app.push.ErrorReporter;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                DialogDismissHost dialog = new DialogDismissHost();
                dialog.show(activity.serviceData);
                return;
            }
            // Uses the static dialog handle rather than target. A dismiss failure is reported and
            // swallowed, and the handle is set to null either way, so a second click finds nothing
            // to dismiss.
            case 1: {
                try {
                    Dialog j = ComplaintsHistoryDialog.dialog;
                    if (j != null) {
                        j.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "j".concat(" class, dismiss method"));
                }
                // Clear the shared static handle.
                ComplaintsHistoryDialog.dialog = null;
                return;
            }
            case 2: {
                ExtendedTimeDialog dialog = (ExtendedTimeDialog) target;
                // Reports the option (value 2 with its icon) to the dialog's listener before the
                // static dismiss closes the dialog.
                dialog.listener.onTimeSelected("دوروز قبل", 2, R.drawable.ic_twodaysago);
                ExtendedTimeDialog.dismiss();
                return;
            }
            case 3: {
                ServiceFragment f = (ServiceFragment) target;
                // When no addresses are stored, only a message is shown. Otherwise a yes/no
                // confirmation is built whose first button runs UiTask action 1 on this fragment.
                if (f.database.addressDao().getAddressCount() == 0) {
                    MyApplication.ActivityProvider.showMessage(0, "آدرسی موجود نیست");
                } else {
                    MessageDialog dialog = DialogFactory.confirm("آیا از رد کردن ادرس اطمینان دارید؟");
                    UiTask task = new UiTask(1, f);
                    dialog.setFirstButton(task, "بله");
                    DelayedActionRunnable delayed = new DelayedActionRunnable(3);
                    dialog.setSecondButton(delayed, "خیر");
                    dialog.show();
                }
                return;
            }
            // Any action other than 0 to 3 expects a ServiceDetailFragment2, and false is passed
            // as show's second argument.
            default: {
                ServiceDetailFragment2 f = (ServiceDetailFragment2) target;
                new ProgressDialog().show(new DisableIconDriverListener(f), false);
                return;
            }
        }
    }
}
