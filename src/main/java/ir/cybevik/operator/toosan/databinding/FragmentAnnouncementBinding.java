package ir.cybevik.operator.toosan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_announcement}, written by hand (this build has no view-binding generator).
 */
public final class FragmentAnnouncementBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final ViewFlipper vfAnnouncement;
    public final RecyclerView recyclerView;

    // Other names the callers use for views above.
    public final ViewFlipper viewFlipper;

    private FragmentAnnouncementBinding(LinearLayout root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        vfAnnouncement = root.findViewById(R.id.vfAnnouncement);
        recyclerView = root.findViewById(R.id.recyclerView);
        viewFlipper = vfAnnouncement;
    }

    public static FragmentAnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnnouncementBinding bind(View root) {
        return new FragmentAnnouncementBinding((LinearLayout) root);
    }
}
