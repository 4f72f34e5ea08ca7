package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/expense.xml, written by hand
 * (this build has no view-binding generator).
 * Also the binding the callers name FragmentServiceBinding (both belong to ServiceFragment).
 */
public final class ExpenseBinding {
    public final LinearLayout root;
    public final ImageView imgRefresh;
    public final TextView txtMessage;
    public final EditText edtStation;
    public final TextView txtCount;
    public final TextView descriptionText;
    /** The rotating refresh icon, under the name the response runnables read. */
    public final ImageView loadingIcon;
    /** The rotating refresh icon, under the name UiResetTask reads. */
    public final ImageView animatedView;
    /** The station field, under the name KeypadClickListener and StatusTextCallback read. */
    public final EditText amountText;
    /** The station field, under the name ServiceClickListener reads. */
    public final EditText edtSearch;
    /** Saves the typed station for the address shown (a second tap within 300 ms). */
    public final Button btnSubmit;
    /** Opens the current trip's addresses for editing (EditAddressDialog). */
    public final Button btnEditAddress;
    /** Asks to enter the determination queue. */
    public final Button btnEnterQueue;

    private ExpenseBinding(LinearLayout root, ImageView imgRefresh, TextView txtMessage, EditText edtStation,
            TextView txtCount, TextView descriptionText, Button btnSubmit, Button btnEditAddress, Button btnEnterQueue) {
        this.root = root;
        this.imgRefresh = imgRefresh;
        this.txtMessage = txtMessage;
        this.edtStation = edtStation;
        this.txtCount = txtCount;
        this.descriptionText = descriptionText;
        this.loadingIcon = imgRefresh;
        this.animatedView = imgRefresh;
        this.amountText = edtStation;
        this.edtSearch = edtStation;
        this.btnSubmit = btnSubmit;
        this.btnEditAddress = btnEditAddress;
        this.btnEnterQueue = btnEnterQueue;
    }

    public static ExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExpenseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.expense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpenseBinding bind(View root) {
        return new ExpenseBinding((LinearLayout) root, root.findViewById(R.id.imgRefresh),
                root.findViewById(R.id.txtMessage), root.findViewById(R.id.edtStation),
                root.findViewById(R.id.txtCount), root.findViewById(R.id.descriptionText),
                root.findViewById(R.id.btnSubmit), root.findViewById(R.id.btnEditAddress), root.findViewById(R.id.btnEnterQueue));
    }
}
