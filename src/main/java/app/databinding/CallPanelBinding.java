package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/** View binding of res/layout/dialog_call_panel.xml, written by hand (no view-binding generator here). */
public final class CallPanelBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final ViewFlipper viewFlipper;
    public final Button btnDestination;
    public final Button btnStationSearch;
    public final Button btnRecentCalls;
    public final Button btnTestCall;
    public final Button btnHangUp;

    private CallPanelBinding(LinearLayout root) {
        this.root = root;
        imgClose = root.findViewById(R.id.imgClose);
        viewFlipper = root.findViewById(R.id.viewFlipper);
        btnDestination = root.findViewById(R.id.btnDestination);
        btnStationSearch = root.findViewById(R.id.btnStationSearch);
        btnRecentCalls = root.findViewById(R.id.btnRecentCalls);
        btnTestCall = root.findViewById(R.id.btnTestCall);
        btnHangUp = root.findViewById(R.id.btnHangUp);
    }

    public static CallPanelBinding inflate(LayoutInflater inflater) {
        return new CallPanelBinding((LinearLayout) inflater.inflate(R.layout.dialog_call_panel, null, false));
    }
}
