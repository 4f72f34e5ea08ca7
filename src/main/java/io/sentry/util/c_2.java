package io.sentry.util;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import app.complaint.PendingComplaintFragment;

/**
 * Pull-to-refresh of the pending complaints: loads the list again.
 */
public final class c_2 implements RecyclerRefreshLayout.OnRefreshListener {
    public final PendingComplaintFragment a;

    public c_2(PendingComplaintFragment fragment) {
        this.a = fragment;
    }

    @Override
    public final void onRefresh() {
        a.loadComplaints();
    }
}
