package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_pending_complaint}, written by hand (this build has no view-binding generator).
 * Also the binding io.sentry.android.core.c0_2/d0_2 knew as PendingComplaintBinding.
 */
public final class FragmentPendingComplaintBinding {
    public final LinearLayout root;
    public final RecyclerView pendingComplaintList;
    public final RecyclerRefreshLayout refreshPage;
    public final ViewFlipper vfPendingComplaint;

    // Other names the callers use for views above.
    public final RecyclerView recyclerView;
    public final RecyclerRefreshLayout swipeRefresh;
    public final ViewFlipper viewFlipper;

    public FragmentPendingComplaintBinding(LinearLayout root, RecyclerView pendingComplaintList, RecyclerRefreshLayout refreshPage, ViewFlipper vfPendingComplaint) {
        this.root = root;
        this.pendingComplaintList = pendingComplaintList;
        this.refreshPage = refreshPage;
        this.vfPendingComplaint = vfPendingComplaint;
        this.recyclerView = pendingComplaintList;
        this.swipeRefresh = refreshPage;
        this.viewFlipper = vfPendingComplaint;
    }

    public static FragmentPendingComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPendingComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pending_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPendingComplaintBinding bind(View root) {
        return new FragmentPendingComplaintBinding((LinearLayout) root,
                root.findViewById(R.id.pendingComplaintList),
                root.findViewById(R.id.refreshPage),
                root.findViewById(R.id.vfPendingComplaint));
    }
}
