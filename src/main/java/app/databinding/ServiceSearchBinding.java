package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of fragment_service_search (ServiceListFragment). The trip flipper is read as
 * vfTrip, flipper and viewFlipper, and its list as recycleTrip and recyclerView.
 */
public final class ServiceSearchBinding {
    public final LinearLayout root;
    public final Button btnCancel;
    public final EditText edtSearch;
    public final ImageView filterIcon;
    public final TextView filterText;
    public final ImageView imgBack;
    public final ImageView imgClear;
    public final ImageView imgEndCall;
    public final ImageView imgSearch;
    public final ImageView imgSearchType;
    public final LinearLayout llExtendedTime;
    public final RecyclerView recycleTrip;
    public final ViewFlipper vfTrip;
    public final RecyclerView recyclerView;
    public final ViewFlipper flipper;
    public final ViewFlipper viewFlipper;

    public ServiceSearchBinding(LinearLayout root, Button btnCancel, EditText edtSearch, ImageView filterIcon,
            TextView filterText, ImageView imgBack, ImageView imgClear, ImageView imgEndCall, ImageView imgSearch,
            ImageView imgSearchType, LinearLayout llExtendedTime, RecyclerView recycleTrip, ViewFlipper vfTrip) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.edtSearch = edtSearch;
        this.filterIcon = filterIcon;
        this.filterText = filterText;
        this.imgBack = imgBack;
        this.imgClear = imgClear;
        this.imgEndCall = imgEndCall;
        this.imgSearch = imgSearch;
        this.imgSearchType = imgSearchType;
        this.llExtendedTime = llExtendedTime;
        this.recycleTrip = recycleTrip;
        this.vfTrip = vfTrip;
        this.recyclerView = recycleTrip;
        this.flipper = vfTrip;
        this.viewFlipper = vfTrip;
    }

    public static ServiceSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_service_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ServiceSearchBinding bind(View view) {
        return new ServiceSearchBinding((LinearLayout) view, view.findViewById(R.id.btnCancel),
                view.findViewById(R.id.edtSearch), view.findViewById(R.id.filterIcon),
                view.findViewById(R.id.filterText), view.findViewById(R.id.imgBack),
                view.findViewById(R.id.imgClear), view.findViewById(R.id.imgEndCall),
                view.findViewById(R.id.imgSearch), view.findViewById(R.id.imgSearchType),
                view.findViewById(R.id.llExtendedTime), view.findViewById(R.id.recycleTrip),
                view.findViewById(R.id.vfTrip));
    }
}
