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
    /** Plays the current trip's recording (VoicePlayerDialog). */
    public final ImageView imgPlay;
    /** Opens the station search for the station field (DescriptionSender). */
    public final ImageView imgSearch;
    /** Empties the station field. */
    public final ImageView imgClear;
    /** Rejects the current trip's address. */
    public final Button btnReject;
    /** Registers a mistake against the current trip's call (SetMistakeDialog). */
    public final Button btnMistake;
    /** Opens the current trip's details. */
    public final Button btnDetails;
    /** Asks to leave the determination queue. */
    public final Button btnExitQueue;
    /** The keypad: keys[0..8] enter 1..9, keys[9] enters 0. */
    public final Button[] keys = new Button[10];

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
        this.imgPlay = root.findViewById(R.id.imgPlay);
        this.imgSearch = root.findViewById(R.id.imgSearch);
        this.imgClear = root.findViewById(R.id.imgClear);
        this.btnReject = root.findViewById(R.id.btnReject);
        this.btnMistake = root.findViewById(R.id.btnMistake);
        this.btnDetails = root.findViewById(R.id.btnDetails);
        this.btnExitQueue = root.findViewById(R.id.btnExitQueue);
        int[] keyIds = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (int i = 0; i < keys.length; i++) keys[i] = root.findViewById(keyIds[i]);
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
