package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/** View binding of res/layout/dialog_recent_calls.xml, written by hand (no view-binding generator here). */
public final class RecentCallsDialogBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final RadioGroup rgCallType;
    public final Button btnCallMobile;
    public final Button btnCallTell;
    public final ViewFlipper viewFlipper;
    /** The list flipper, under the name FormClickListener reads. */
    public final ViewFlipper flipper;
    public final RecyclerView recyclerView;

    private RecentCallsDialogBinding(LinearLayout root) {
        this.root = root;
        imgClose = root.findViewById(R.id.imgClose);
        rgCallType = root.findViewById(R.id.rgCallType);
        btnCallMobile = root.findViewById(R.id.btnCallMobile);
        btnCallTell = root.findViewById(R.id.btnCallTell);
        viewFlipper = root.findViewById(R.id.viewFlipper);
        flipper = viewFlipper;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static RecentCallsDialogBinding inflate(LayoutInflater inflater) {
        return new RecentCallsDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_recent_calls, null, false));
    }
}
