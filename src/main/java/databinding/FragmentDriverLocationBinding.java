package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_driver_location}, written by hand (this build has no view-binding generator).
 * Also the binding the driver-location callbacks knew as DriverLocationBinding (imgLoading, tvLastUpdate).
 */
public final class FragmentDriverLocationBinding {
    public final RelativeLayout root;
    public final ImageView imgBack;
    public final ImageView imgRefresh;
    public final MapView map;
    public final TextView txtTime;

    // Other names the callers use for views above.
    public final ImageView imgLoading;
    public final TextView tvLastUpdate;

    public FragmentDriverLocationBinding(RelativeLayout root, ImageView imgBack, ImageView imgRefresh, MapView map, TextView txtTime) {
        this.root = root;
        this.imgBack = imgBack;
        this.imgRefresh = imgRefresh;
        this.map = map;
        this.txtTime = txtTime;
        this.imgLoading = imgRefresh;
        this.tvLastUpdate = txtTime;
    }

    public static FragmentDriverLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDriverLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_driver_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDriverLocationBinding bind(View root) {
        return new FragmentDriverLocationBinding((RelativeLayout) root,
                root.findViewById(R.id.imgBack),
                root.findViewById(R.id.imgRefresh),
                root.findViewById(R.id.map),
                root.findViewById(R.id.txtTime));
    }
}
