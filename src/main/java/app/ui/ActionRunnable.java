/*
 * Deferred action that dispatches on kind and casts target to the class that kind expects. Kind 0
 * closes a HireDialog and kind 1 finishes a saved complaint result. Kind 2 resends a
 * ComplaintFragment status, kind 3 shows child 0 of a LoginFragment's flipper, and any other kind
 * requests service details. A target of the wrong class for its kind throws ClassCastException
 * when run.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.auth.LoginFragment;
import complaint.ComplaintFragment;
import app.config2.AppPreferences;
import app.config2.Endpoints;
import io.sentry.Sentry;
import ir.cybevik.operator.app.MyApplication;
import app.network.RequestBuilder;
import app.push.ErrorReporter;
import app.servicedetail.ServiceDetailFragment2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                HireDialog hireDialog = (HireDialog) this.target;
                hireDialog.dismissDialog();
                // The dialog is closed first, and the optional listener is told afterwards only
                // when it is set.
                TripOptionsDialog.OnDismissListener listener = hireDialog.callback;
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            }
            case 1: {
                ComplaintDialog complaintDialog = (ComplaintDialog) this.target;
                // If the dismiss fails, it is logged and reported, but the count update and back
                // navigation below still run.
                try {
                    complaintDialog.getDialog().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    ErrorReporter.reportError(e, "SaveMistakeResultDialog class, dismiss method");
                }
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyApplication.Companion.getContext());
                AppPreferences countPrefs = MyApplication.Companion.getPrefs();
                // The pending count is lowered by one, so a stored 3 becomes 2. Because commit
                // writes synchronously, the value read back for the broadcast is already the new
                // one.
                int pendingCount = MyApplication.Companion.getPrefs().getPendingMistakeCount() - 1;
                SharedPreferences.Editor countEditor = countPrefs.editor;
                countEditor.putInt(countPrefs.pendingMistakeCountKey, pendingCount);
                countEditor.commit();
                Intent intent = new Intent("pendingMistakeCount");
                intent.putExtra("pendingMistakeCount", MyApplication.Companion.getPrefs().getPendingMistakeCount());
                broadcastManager.sendBroadcast(intent);
                AppPreferences sentPrefs = MyApplication.Companion.getPrefs();
                SharedPreferences.Editor sentEditor = sentPrefs.editor;
                // This marks that a result was sent, then leaves the screen through a back press.
                sentEditor.putBoolean(sentPrefs.mistakeResultSentKey, true);
                sentEditor.commit();
                MyApplication.Companion.getCurrentActivity().onBackPressed();
                return;
            }
            case 2: {
                ComplaintFragment complaintFragment = (ComplaintFragment) this.target;
                complaintFragment.sendStatus();
                return;
            }
            case 3: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                loginFragment.binding.viewFlipper.setDisplayedChild(0);
                return;
            }
            default: {
                ServiceDetailFragment2 fragment = (ServiceDetailFragment2) this.target;
                // The loader is shown with no message before the request for the fragment's
                // serviceId is sent. The response goes to the fragment's resultCallback.
                LoadingDialogHelper.show("");
                RequestBuilder request = RequestBuilder.create(Endpoints.SERVICE_DETAIL);
                request.addParam("serviceId", fragment.serviceModel.serviceId);
                request.callback = fragment.resultCallback;
                request.send();
                return;
            }
        }
    }
}
