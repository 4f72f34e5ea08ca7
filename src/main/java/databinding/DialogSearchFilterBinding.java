package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_search_filter.xml, written by hand
 * (this build has no view-binding generator).
 * The root carries the id rlParent, so it is passed twice, as in SearchFilterDialog.
 */
public final class DialogSearchFilterBinding {
    public final RelativeLayout root;
    public final LinearLayout llAddress;
    public final LinearLayout llDriverCode;
    public final LinearLayout llDriverNo;
    public final LinearLayout llDriverOption;
    public final LinearLayout llName;
    public final LinearLayout llPassengerOption;
    public final LinearLayout llTell;
    public final RelativeLayout rlParent;

    public DialogSearchFilterBinding(RelativeLayout root, LinearLayout llAddress, LinearLayout llDriverCode,
            LinearLayout llDriverNo, LinearLayout llDriverOption, LinearLayout llName,
            LinearLayout llPassengerOption, LinearLayout llTell, RelativeLayout rlParent) {
        this.root = root;
        this.llAddress = llAddress;
        this.llDriverCode = llDriverCode;
        this.llDriverNo = llDriverNo;
        this.llDriverOption = llDriverOption;
        this.llName = llName;
        this.llPassengerOption = llPassengerOption;
        this.llTell = llTell;
        this.rlParent = rlParent;
    }

    public static DialogSearchFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSearchFilterBinding bind(View root) {
        return new DialogSearchFilterBinding((RelativeLayout) root, root.findViewById(R.id.llAddress),
                root.findViewById(R.id.llDriverCode), root.findViewById(R.id.llDriverNo),
                root.findViewById(R.id.llDriverOption), root.findViewById(R.id.llName),
                root.findViewById(R.id.llPassengerOption), root.findViewById(R.id.llTell),
                (RelativeLayout) root);
    }
}
