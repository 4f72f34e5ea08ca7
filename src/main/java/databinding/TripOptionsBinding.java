package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.cybevik.operator.toosan.R;

/** View binding of dialog_trip_options (TripOptionsDialog); rootView is the root. */
public final class TripOptionsBinding {
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final LinearLayout btnHire;
    public final ImageView imgClose;
    public final LinearLayout llReserve;
    public final LinearLayout llSupport;
    public final LinearLayout multiplyDestination;

    public TripOptionsBinding(LinearLayout root, LinearLayout btnHire, ImageView imgClose, LinearLayout llReserve,
            LinearLayout llSupport, LinearLayout multiplyDestination) {
        this.root = root;
        this.rootView = root;
        this.btnHire = btnHire;
        this.imgClose = imgClose;
        this.llReserve = llReserve;
        this.llSupport = llSupport;
        this.multiplyDestination = multiplyDestination;
    }

    public static TripOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TripOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_trip_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TripOptionsBinding bind(View view) {
        return new TripOptionsBinding((LinearLayout) view, view.findViewById(R.id.btnHire),
                view.findViewById(R.id.imgClose), view.findViewById(R.id.llReserve),
                view.findViewById(R.id.llSupport), view.findViewById(R.id.multiplyDestination));
    }
}
