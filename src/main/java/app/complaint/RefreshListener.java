/*
 * Forwards a pull-to-refresh gesture from the RecyclerRefreshLayout to the owning
 * NewComplaintFragment, which reloads its complaint list through loadComplaints.
 */
package app.complaint;

import kotlin.jvm.internal.Intrinsics;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public final class RefreshListener implements RecyclerRefreshLayout.OnRefreshListener {

    public final NewComplaintFragment owner;

    public RefreshListener(NewComplaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        NewComplaintFragment first = this.owner;
        Intrinsics.checkNotNullParameter(first, "this$0");
        first.loadComplaints();
    }
}
