package app.complaint;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

/**
 * Pull-to-refresh on the owning fragment reloads its complaint list. This listener keeps no state
 * of its own.
 */
public final class RefreshListener implements RecyclerRefreshLayout.OnRefreshListener {

    public final NewComplaintFragment owner;

    public RefreshListener(NewComplaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        NewComplaintFragment first = this.owner;
        r5.b_2.e("this$0", first);
        first.loadComplaints();
    }
}
