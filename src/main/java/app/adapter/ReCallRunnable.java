package app.adapter;

import org.json.JSONObject;

import app.mivonix.PendingMivoNixFragment;
import app.ui.MessageDialog;
import io.sentry.Sentry;

/**
 * Reply to the missed-call SMS sent from a pending mistake (kind 1, PendingMivoNixFragment.reCallListener): the
 * same dialogs as the complaint page's missed-call reply, then the missed-call controls come back.
 */
public final class ReCallRunnable implements Runnable {
    public final PendingMivoNixFragment fragment;
    public final Object[] args;
    public final int kind;

    public ReCallRunnable(PendingMivoNixFragment fragment, Object[] args, int kind) {
        this.fragment = fragment;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            JSONObject reply = new JSONObject(String.valueOf(args[0]));
            MessageDialog dialog = new MessageDialog();
            if (reply.getBoolean("success")) {
                dialog.setMessage("پیامک تماس از دست رفته ارسال شد.");
                dialog.success = true;
                dialog.setSuccessButton(null, "تایید");
            } else {
                dialog.setMessage(reply.getString("message"));
                dialog.success = false;
                dialog.setErrorButton(null, "برگشت");
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
        fragment.getBinding().vfMissedCall.setDisplayedChild(0);
    }
}
