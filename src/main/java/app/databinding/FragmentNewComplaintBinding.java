package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_new_complaint}, written by hand (this build has no view-binding generator).
 */
public final class FragmentNewComplaintBinding {
    public final LinearLayout root;
    public final ImageButton imgRefresh;
    public final ImageView imgRefreshFail;
    public final RecyclerView newComplaintsList;
    public final RecyclerRefreshLayout refreshPage;
    public final ViewFlipper vfNewComplaint;

    // Other names the callers use for views above.
    public final RecyclerView recyclerView;
    public final RecyclerRefreshLayout swipeRefreshLayout;
    public final ViewFlipper viewFlipper;

    public FragmentNewComplaintBinding(LinearLayout root, ImageButton imgRefresh, ImageView imgRefreshFail, RecyclerView newComplaintsList, RecyclerRefreshLayout refreshPage, ViewFlipper vfNewComplaint) {
        this.root = root;
        this.imgRefresh = imgRefresh;
        this.imgRefreshFail = imgRefreshFail;
        this.newComplaintsList = newComplaintsList;
        this.refreshPage = refreshPage;
        this.vfNewComplaint = vfNewComplaint;
        this.recyclerView = newComplaintsList;
        this.swipeRefreshLayout = refreshPage;
        this.viewFlipper = vfNewComplaint;
    }

    public static FragmentNewComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewComplaintBinding bind(View root) {
        return new FragmentNewComplaintBinding((LinearLayout) root,
                root.findViewById(R.id.imgRefresh),
                root.findViewById(R.id.imgRefreshFail),
                root.findViewById(R.id.newComplaintsList),
                root.findViewById(R.id.refreshPage),
                root.findViewById(R.id.vfNewComplaint));
    }
}
