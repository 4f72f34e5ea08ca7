package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_complaints}, written by hand (this build has no view-binding generator).
 */
public final class FragmentComplaintsBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final TabLayout tbLayout;
    public final ViewPager2 vpComplaint;

    public FragmentComplaintsBinding(LinearLayout root, ImageView imgBack, TabLayout tbLayout, ViewPager2 vpComplaint) {
        this.root = root;
        this.imgBack = imgBack;
        this.tbLayout = tbLayout;
        this.vpComplaint = vpComplaint;
    }

    public static FragmentComplaintsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentComplaintsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_complaints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentComplaintsBinding bind(View root) {
        return new FragmentComplaintsBinding((LinearLayout) root,
                root.findViewById(R.id.imgBack),
                root.findViewById(R.id.tbLayout),
                root.findViewById(R.id.vpComplaint));
    }
}
