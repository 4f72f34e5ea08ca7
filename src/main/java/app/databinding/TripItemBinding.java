package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import ir.cybevik.operator.toosan.R;

/** View binding of item_trip (TripAdapter rows). */
public final class TripItemBinding {
    public final CardView root;
    public final LinearLayout llDriverMOb;
    public final LinearLayout llHeaderStatus;
    public final TextView txtCarClass;
    public final TextView txtCustomerMobile;
    public final TextView txtCustomerName;
    public final TextView txtCustomerTell;
    public final TextView txtDate;
    public final TextView txtDestAddress;
    public final TextView txtDestStation;
    public final TextView txtDriverMob;
    public final TextView txtPrice;
    public final TextView txtSourceAddress;
    public final TextView txtSourceStation;
    public final TextView txtStatusDesc;
    public final ViewFlipper vfLoader;

    public TripItemBinding(CardView root, LinearLayout llDriverMOb, LinearLayout llHeaderStatus, TextView txtCarClass,
            TextView txtCustomerMobile, TextView txtCustomerName, TextView txtCustomerTell, TextView txtDate,
            TextView txtDestAddress, TextView txtDestStation, TextView txtDriverMob, TextView txtPrice,
            TextView txtSourceAddress, TextView txtSourceStation, TextView txtStatusDesc, ViewFlipper vfLoader) {
        this.root = root;
        this.llDriverMOb = llDriverMOb;
        this.llHeaderStatus = llHeaderStatus;
        this.txtCarClass = txtCarClass;
        this.txtCustomerMobile = txtCustomerMobile;
        this.txtCustomerName = txtCustomerName;
        this.txtCustomerTell = txtCustomerTell;
        this.txtDate = txtDate;
        this.txtDestAddress = txtDestAddress;
        this.txtDestStation = txtDestStation;
        this.txtDriverMob = txtDriverMob;
        this.txtPrice = txtPrice;
        this.txtSourceAddress = txtSourceAddress;
        this.txtSourceStation = txtSourceStation;
        this.txtStatusDesc = txtStatusDesc;
        this.vfLoader = vfLoader;
    }

    public static TripItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TripItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_trip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TripItemBinding bind(View view) {
        return new TripItemBinding((CardView) view, view.findViewById(R.id.llDriverMOb),
                view.findViewById(R.id.llHeaderStatus), view.findViewById(R.id.txtCarClass),
                view.findViewById(R.id.txtCustomerMobile), view.findViewById(R.id.txtCustomerName),
                view.findViewById(R.id.txtCustomerTell), view.findViewById(R.id.txtDate),
                view.findViewById(R.id.txtDestAddress), view.findViewById(R.id.txtDestStation),
                view.findViewById(R.id.txtDriverMob), view.findViewById(R.id.txtPrice),
                view.findViewById(R.id.txtSourceAddress), view.findViewById(R.id.txtSourceStation),
                view.findViewById(R.id.txtStatusDesc), view.findViewById(R.id.vfLoader));
    }
}
