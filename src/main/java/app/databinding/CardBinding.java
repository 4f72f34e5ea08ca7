package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/card.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class CardBinding {
    public final LinearLayout root;
    public final TextView chargeText;
    public final EditText edtCardNumber;
    public final EditText edtShebaNumber;
    public final EditText edtAccountNumber;
    public final ViewFlipper viewFlipper;
    /** The card number field, under the name ActionClickListener3 reads. */
    public final EditText cardNumberInput;
    /** The IBAN field, under the name ActionClickListener3 reads. */
    public final EditText shebaInput;
    /** The account number field, under the name ActionClickListener3 reads. */
    public final EditText accountNumberInput;
    /** The submit flipper, under the name io.sentry.android.core.d_2 reads. */
    public final ViewFlipper flipper;
    /** The submit flipper, under the name ResponseRunnable3 reads. */
    public final ViewFlipper j;

    private CardBinding(LinearLayout root, TextView chargeText, EditText edtCardNumber,
            EditText edtShebaNumber, EditText edtAccountNumber, ViewFlipper viewFlipper) {
        this.root = root;
        this.chargeText = chargeText;
        this.edtCardNumber = edtCardNumber;
        this.edtShebaNumber = edtShebaNumber;
        this.edtAccountNumber = edtAccountNumber;
        this.viewFlipper = viewFlipper;
        this.cardNumberInput = edtCardNumber;
        this.shebaInput = edtShebaNumber;
        this.accountNumberInput = edtAccountNumber;
        this.flipper = viewFlipper;
        this.j = viewFlipper;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding bind(View root) {
        return new CardBinding((LinearLayout) root, root.findViewById(R.id.chargeText),
                root.findViewById(R.id.edtCardNumber), root.findViewById(R.id.edtShebaNumber),
                root.findViewById(R.id.edtAccountNumber), root.findViewById(R.id.viewFlipper));
    }
}
