package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * Binding of app.ui.SimpleDialog (the contact-options dialog, R.layout.dialog_contact_options), written by hand:
 * the complaint history of the driver and of the customer, the pricing, the recent calls, dialling and close.
 */
public final class SimpleDialogBinding {
    public final View root;
    public final TextView txtDriverComplaints;
    public final TextView txtCustomerComplaints;
    public final TextView txtPricing;
    public final TextView txtRecentCalls;
    public final TextView txtDial;
    public final ImageView imgClose;

    public SimpleDialogBinding(View root) {
        this.root = root;
        txtDriverComplaints = root.findViewById(R.id.txtDriverComplaints);
        txtCustomerComplaints = root.findViewById(R.id.txtCustomerComplaints);
        txtPricing = root.findViewById(R.id.txtPricing);
        txtRecentCalls = root.findViewById(R.id.txtRecentCalls);
        txtDial = root.findViewById(R.id.txtDial);
        imgClose = root.findViewById(R.id.imgClose);
    }

    public static SimpleDialogBinding inflate(LayoutInflater inflater) {
        return new SimpleDialogBinding(inflater.inflate(R.layout.dialog_contact_options, null, false));
    }
}
