/*
 * Runs one deferred UI action chosen by kind against target. Kind 1 resets the views under a
 * ServiceRegisterActivity's root layout, kind 2 dismisses a ComplaintDialog2 and hides the
 * keyboard, and kind 3 asks a ComplaintFragment to refresh. Any kind outside 0 to 3 shows a
 * loading dialog, parses a server reply from an argument array, and shows the reply's message in a
 * non-cancelable dialog. run casts target per branch without a check, so the caller must pair each
 * kind with a target of the matching type.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.widget.LinearLayout;

import io.sentry.Sentry;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

import java.util.Collections;

import org.json.JSONObject;

import app.databinding.ServiceRegisterBinding;
import app.model.ActionCache;
import app.push.ErrorReporter;
import app.tracking.KeyboardUtils;
import app.ui.ComplaintDialog2;
import app.ui.LoadingDialogHelper;
import app.ui.MessageDialog;
import complaint.ComplaintFragment;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((DeadBranchHolder) obj).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) obj;
                boolean bool = ServiceRegisterActivity.debugFlag;
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                ServiceRegisterBinding serviceRegisterBinding = serviceRegisterActivity.binding;
                // binding is null until the activity has created its view binding. In that case
                // the Kotlin helper below throws UninitializedPropertyAccessException naming
                // binding, so this branch must only run after the binding exists.
                if (serviceRegisterBinding != null) {
                    LinearLayout linearLayout = serviceRegisterBinding.root;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                    // resetViews receives the root LinearLayout, so the reset covers the whole
                    // registration layout rather than a single field.
                    serviceRegisterActivity.resetViews(linearLayout);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                ComplaintDialog2 complaintDialog2 = (ComplaintDialog2) obj;
                Intrinsics.checkNotNullParameter(complaintDialog2, "this$0");
                complaintDialog2.dismiss();
                KeyboardUtils.hideKeyboard();
                return;
            case 3:
                ComplaintFragment complaintFragment = (ComplaintFragment) obj;
                ActionCache actionCache = ComplaintFragment.complaintDetailsModel;
                Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                complaintFragment.refreshData();
                return;
            default:
                Object[] args = (Object[]) obj;
                Intrinsics.checkNotNullParameter(args, "$args");
                // The loading dialog is shown before parsing starts. It is dismissed on the normal
                // path after the message dialog is shown, and again in the catch, so an exception
                // does not leave it on screen.
                LoadingDialogHelper.show("");
                try {
                    JSONObject json = new JSONObject(args[0].toString());
                    boolean success = json.getBoolean("success");
                    // message is read before success is checked. A reply without a message
                    // therefore fails even when success is true, ends in the catch, and shows no
                    // dialog.
                    String message = json.getString("message");
                    if (success) {
                        MessageDialog dialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        dialog.setMessage(message);
                        dialog.cancelable = false;
                        // The success and failure dialogs differ only in which button carries the
                        // fixed label: positive here, negative below. Both pass null as the button
                        // action.
                        dialog.setPositiveButton(null,"باشه");
                        dialog.show();
                    }
                    else {
                        MessageDialog dialog = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        dialog.setMessage(message);
                        dialog.cancelable = false;
                        dialog.setNegativeButton(null,"باشه");
                        dialog.show();
                    }

                    LoadingDialogHelper.dismiss();
                }
                catch (Exception e) {
                    // The exception is printed, sent to Sentry and reported with a fixed context
                    // text; the user sees no dialog for it.
                    e.printStackTrace();
                    Sentry.captureException(e);
                    LoadingDialogHelper.dismiss();
                    ErrorReporter.reportError(e, "ServiceDetailsFragment class, makeDisposalCallBack onResponse method");
                }
                return;
        }
    }
}
