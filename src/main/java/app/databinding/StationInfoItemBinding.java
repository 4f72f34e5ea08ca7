package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/** View binding of item_station_info (StationInfoAdapter rows). */
public final class StationInfoItemBinding {
    public final LinearLayout root;
    public final TextView txtEven;
    public final TextView txtOdd;
    public final TextView txtStationCode;
    public final TextView txtStreet;

    public StationInfoItemBinding(LinearLayout root, TextView txtEven, TextView txtOdd, TextView txtStationCode,
            TextView txtStreet) {
        this.root = root;
        this.txtEven = txtEven;
        this.txtOdd = txtOdd;
        this.txtStationCode = txtStationCode;
        this.txtStreet = txtStreet;
    }

    public static StationInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StationInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_station_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StationInfoItemBinding bind(View view) {
        return new StationInfoItemBinding((LinearLayout) view, view.findViewById(R.id.txtEven),
                view.findViewById(R.id.txtOdd), view.findViewById(R.id.txtStationCode),
                view.findViewById(R.id.txtStreet));
    }
}
