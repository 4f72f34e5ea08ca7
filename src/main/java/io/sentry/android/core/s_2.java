package io.sentry.android.core;

import app.adapter.TripAdapter;
import app.model.PendingMistakesModel;
import app.push.ErrorReporter;
import app.servicedetail.ServiceListFragment;
import app.ui.ComplaintDialog;

import io.sentry.Sentry;

import org.json.JSONObject;

/**
 * Runs one of two posted actions, chosen by kind, with a and b cast to the types that action
 * expects: 1 sends the confirmed mistake result of a ComplaintDialog (a) for a PendingMistakesModel
 * (b); 2 fills a ServiceListFragment (b) row from the SERVICE_DETAILS reply in the callback
 * arguments (a).
 */
public final class s_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public s_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ComplaintDialog dialog = (ComplaintDialog) a;
                PendingMistakesModel mistake = (PendingMistakesModel) b;
                // FormClickListener has stored the culprit and result ids, and the operator's SIP
                // number under mistakeId, before asking.
                dialog.sendComplaint(dialog.culpritId, dialog.resultId, mistake.mistakeId, dialog.mistakeId);
                return;
            }
            default: {
                Object[] args = (Object[]) a;
                ServiceListFragment fragment = (ServiceListFragment) b;
                try {
                    JSONObject response = new JSONObject(String.valueOf(args[0]));
                    // A false "success" leaves the row as it is, still showing its loader.
                    if (response.getBoolean("success")) {
                        f_2.fillRows(fragment.services, response.getJSONObject("data"));
                        TripAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception exception) {
                    ErrorReporter.reportError(exception, "ServiceSearchFragment class, serviceDetailRequest onResponse method");
                    exception.printStackTrace();
                    Sentry.captureException(exception);
                }
                return;
            }
        }
    }
}
