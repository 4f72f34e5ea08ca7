package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.service_detail}, written by hand (this build has no view-binding generator).
 * Binding of ServiceDetailFragment2. One flipper over the fourth and seventh buttons (0 the buttons,
 * 1 waiting) serves both requests; the callbacks read it as statusFlipper, flipper, vfLoader and viewFlipper.
 * imgCall is the call-dialog icon callButton.
 */
public final class ServiceDetailBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView serviceCodeText;
    public final ImageView callButton;
    /** The contact options (SimpleDialog). */
    public final ImageView contactButton;
    public final View colorBar;
    public final ImageView statusIcon;
    public final TextView statusDescText;
    public final ImageView checkIcon;
    public final LinearLayout row1;
    public final TextView trackingCodeText;
    public final TextView seatsText;
    public final LinearLayout row2;
    public final TextView originText;
    public final TextView destinationText;
    public final LinearLayout row3;
    public final TextView pickupText;
    public final TextView dropText;
    public final LinearLayout row4;
    public final TextView feeText;
    public final TextView quantityText;
    public final LinearLayout specialRow;
    public final TextView specialText;
    public final LinearLayout timeBlock;
    public final TextView startTimeLabel;
    public final TextView startTimeValue;
    public final TextView endTimeLabel;
    public final TextView endTimeValue;
    public final TextView dateText;
    public final TextView createdAtText;
    public final TextView endDateText;
    public final TextView priceText;
    public final TextView paidAmountText;
    public final LinearLayout unitPriceRow;
    public final TextView unitPriceText;
    public final LinearLayout depositRow;
    public final TextView depositText;
    public final TextView extraCostText;
    public final TextView extraNoteText;
    public final TextView phoneText;
    public final TextView driverNameText;
    public final TextView ticketText;
    public final TextView backupTicketText;
    public final TextView barcodeText;
    public final TextView stopTimeValue;
    public final TextView directionText;
    public final TextView paymentTypeText;
    public final TextView txtOriginAddress;
    public final TextView stop0Address;
    public final TextView stop0Code;
    public final ImageView stop1Icon;
    public final TextView stop1Label;
    public final TextView stop1Address;
    public final TextView stop1Code;
    public final ImageView stop2Icon;
    public final TextView stop2Label;
    public final TextView stop2Address;
    public final TextView stop2Code;
    public final LinearLayout descriptionRow;
    public final TextView descriptionText;
    public final TextView notesText;
    public final TextView remarksText;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ViewFlipper statusFlipper;
    public final Button fourthButton;
    public final Button seventhButton;
    public final Button fifthButton;
    public final Button sixthButton;
    public final Button eighthButton;
    public final Button ninthButton;

    // Other names the callers use for views above.
    public final ImageView imgCall;
    public final ViewFlipper flipper;
    public final ViewFlipper vfLoader;
    public final ViewFlipper viewFlipper;

    private ServiceDetailBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        serviceCodeText = root.findViewById(R.id.serviceCodeText);
        callButton = root.findViewById(R.id.callButton);
        contactButton = root.findViewById(R.id.contactButton);
        colorBar = root.findViewById(R.id.colorBar);
        statusIcon = root.findViewById(R.id.statusIcon);
        statusDescText = root.findViewById(R.id.statusDescText);
        checkIcon = root.findViewById(R.id.checkIcon);
        row1 = root.findViewById(R.id.row1);
        trackingCodeText = root.findViewById(R.id.trackingCodeText);
        seatsText = root.findViewById(R.id.seatsText);
        row2 = root.findViewById(R.id.row2);
        originText = root.findViewById(R.id.originText);
        destinationText = root.findViewById(R.id.destinationText);
        row3 = root.findViewById(R.id.row3);
        pickupText = root.findViewById(R.id.pickupText);
        dropText = root.findViewById(R.id.dropText);
        row4 = root.findViewById(R.id.row4);
        feeText = root.findViewById(R.id.feeText);
        quantityText = root.findViewById(R.id.quantityText);
        specialRow = root.findViewById(R.id.specialRow);
        specialText = root.findViewById(R.id.specialText);
        timeBlock = root.findViewById(R.id.timeBlock);
        startTimeLabel = root.findViewById(R.id.startTimeLabel);
        startTimeValue = root.findViewById(R.id.startTimeValue);
        endTimeLabel = root.findViewById(R.id.endTimeLabel);
        endTimeValue = root.findViewById(R.id.endTimeValue);
        dateText = root.findViewById(R.id.dateText);
        createdAtText = root.findViewById(R.id.createdAtText);
        endDateText = root.findViewById(R.id.endDateText);
        priceText = root.findViewById(R.id.priceText);
        paidAmountText = root.findViewById(R.id.paidAmountText);
        unitPriceRow = root.findViewById(R.id.unitPriceRow);
        unitPriceText = root.findViewById(R.id.unitPriceText);
        depositRow = root.findViewById(R.id.depositRow);
        depositText = root.findViewById(R.id.depositText);
        extraCostText = root.findViewById(R.id.extraCostText);
        extraNoteText = root.findViewById(R.id.extraNoteText);
        phoneText = root.findViewById(R.id.phoneText);
        driverNameText = root.findViewById(R.id.driverNameText);
        ticketText = root.findViewById(R.id.ticketText);
        backupTicketText = root.findViewById(R.id.backupTicketText);
        barcodeText = root.findViewById(R.id.barcodeText);
        stopTimeValue = root.findViewById(R.id.stopTimeValue);
        directionText = root.findViewById(R.id.directionText);
        paymentTypeText = root.findViewById(R.id.paymentTypeText);
        txtOriginAddress = root.findViewById(R.id.txtOriginAddress);
        stop0Address = root.findViewById(R.id.stop0Address);
        stop0Code = root.findViewById(R.id.stop0Code);
        stop1Icon = root.findViewById(R.id.stop1Icon);
        stop1Label = root.findViewById(R.id.stop1Label);
        stop1Address = root.findViewById(R.id.stop1Address);
        stop1Code = root.findViewById(R.id.stop1Code);
        stop2Icon = root.findViewById(R.id.stop2Icon);
        stop2Label = root.findViewById(R.id.stop2Label);
        stop2Address = root.findViewById(R.id.stop2Address);
        stop2Code = root.findViewById(R.id.stop2Code);
        descriptionRow = root.findViewById(R.id.descriptionRow);
        descriptionText = root.findViewById(R.id.descriptionText);
        notesText = root.findViewById(R.id.notesText);
        remarksText = root.findViewById(R.id.remarksText);
        firstButton = root.findViewById(R.id.firstButton);
        secondButton = root.findViewById(R.id.secondButton);
        thirdButton = root.findViewById(R.id.thirdButton);
        statusFlipper = root.findViewById(R.id.statusFlipper);
        fourthButton = root.findViewById(R.id.fourthButton);
        seventhButton = root.findViewById(R.id.seventhButton);
        fifthButton = root.findViewById(R.id.fifthButton);
        sixthButton = root.findViewById(R.id.sixthButton);
        eighthButton = root.findViewById(R.id.eighthButton);
        ninthButton = root.findViewById(R.id.ninthButton);
        imgCall = callButton;
        flipper = statusFlipper;
        vfLoader = statusFlipper;
        viewFlipper = statusFlipper;
    }

    public static ServiceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The root is not attached to parent: the fragment manager adds it. */
    public static ServiceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ServiceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.service_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceDetailBinding bind(View root) {
        return new ServiceDetailBinding((LinearLayout) root);
    }
}
