package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/** View binding of res/layout/dialog_station_search.xml, written by hand (no view-binding generator here). */
public final class StationSearchBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final Spinner typeSpinner;
    /** The type spinner, under the name the station-search listeners read. */
    public final Spinner spinnerSearchType;
    public final EditText input;
    /** The search field, under the name the station-search listeners read. */
    public final EditText edtSearch;
    public final Button btnSearch;
    public final LinearLayout stationLayout;
    public final ViewFlipper flipper;
    public final RecyclerView list;

    private StationSearchBinding(LinearLayout root) {
        this.root = root;
        imgClose = root.findViewById(R.id.imgClose);
        typeSpinner = root.findViewById(R.id.typeSpinner);
        spinnerSearchType = typeSpinner;
        input = root.findViewById(R.id.input);
        edtSearch = input;
        btnSearch = root.findViewById(R.id.btnSearch);
        stationLayout = root.findViewById(R.id.stationLayout);
        flipper = root.findViewById(R.id.flipper);
        list = root.findViewById(R.id.list);
    }

    public static StationSearchBinding inflate(LayoutInflater inflater) {
        return new StationSearchBinding((LinearLayout) inflater.inflate(R.layout.dialog_station_search, null, false));
    }
}
