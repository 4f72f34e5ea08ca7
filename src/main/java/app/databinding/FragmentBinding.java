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
 * View binding of {@code R.layout.fragment}, written by hand (this build has no view-binding generator).
 * Binding of ServiceDetailFragment. flipper (0 the lock-driver button, 1 waiting) is also read as viewFlipper;
 * imgCall is the call-dialog icon.
 */
public final class FragmentBinding {
    public final LinearLayout root;
    public final LinearLayout headerLayout;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView callDialogButton;
    /** The contact options (SimpleDialog). */
    public final ImageView contactButton;
    public final TextView statusText;
    public final TextView customerNameText;
    public final TextView phoneNumberText;
    public final TextView mobileNumberText;
    public final TextView driverCodeText;
    public final TextView driverNameText;
    public final TextView carModelText;
    public final TextView carPlateText;
    public final TextView operatorNameText;
    public final TextView createDateText;
    public final TextView acceptDateText;
    public final TextView finishDateText;
    public final LinearLayout regularLayout;
    public final TextView plateNumberText;
    public final TextView distanceText;
    public final LinearLayout extraCodeLayout;
    public final TextView extraCodeText;
    public final LinearLayout extraTitleLayout;
    public final TextView extraTitleText;
    public final TextView priceText;
    public final TextView commissionText;
    public final TextView stopTimeText;
    public final LinearLayout extraAmountLayout;
    public final TextView extraAmountText;
    public final LinearLayout parcelValueLayout;
    public final TextView parcelValueText;
    public final LinearLayout storeLayout;
    public final TextView storeNameText;
    public final ImageView originDoneImage;
    public final TextView txtOriginAddress;
    public final TextView originCodeText;
    public final TextView originNumberText;
    public final ImageView destinationDoneImage;
    public final TextView firstAddressText;
    public final TextView firstStationText;
    public final View secondRouteDivider;
    public final LinearLayout secondRouteLayout;
    public final TextView secondAddressText;
    public final TextView secondStationText;
    public final View thirdRouteDivider;
    public final LinearLayout thirdRouteLayout;
    public final TextView thirdAddressText;
    public final TextView thirdStationText;
    public final LinearLayout senderLayout;
    public final TextView senderAddressText;
    public final TextView senderPhoneText;
    public final LinearLayout receiverLayout;
    public final TextView receiverNameText;
    public final TextView receiverPhoneText;
    public final TextView weightText;
    public final LinearLayout payerLayout;
    public final TextView payerSideText;
    public final LinearLayout paymentLayout;
    public final TextView paymentTypeText;
    public final LinearLayout descriptionLayout;
    public final TextView descriptionText;
    public final Button hireButton;
    public final Button callButton;
    public final Button actionButton;
    public final ViewFlipper flipper;
    public final Button multiActionButton;
    public final Button secondActionButton;
    public final Button thirdActionButton;
    public final Button multiButton;
    public final Button dispatchButton;
    public final Button dialogButton;

    // Other names the callers use for views above.
    public final ImageView imgCall;
    public final ViewFlipper viewFlipper;

    private FragmentBinding(LinearLayout root) {
        this.root = root;
        headerLayout = root.findViewById(R.id.headerLayout);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        callDialogButton = root.findViewById(R.id.callDialogButton);
        contactButton = root.findViewById(R.id.contactButton);
        statusText = root.findViewById(R.id.statusText);
        customerNameText = root.findViewById(R.id.customerNameText);
        phoneNumberText = root.findViewById(R.id.phoneNumberText);
        mobileNumberText = root.findViewById(R.id.mobileNumberText);
        driverCodeText = root.findViewById(R.id.driverCodeText);
        driverNameText = root.findViewById(R.id.driverNameText);
        carModelText = root.findViewById(R.id.carModelText);
        carPlateText = root.findViewById(R.id.carPlateText);
        operatorNameText = root.findViewById(R.id.operatorNameText);
        createDateText = root.findViewById(R.id.createDateText);
        acceptDateText = root.findViewById(R.id.acceptDateText);
        finishDateText = root.findViewById(R.id.finishDateText);
        regularLayout = root.findViewById(R.id.regularLayout);
        plateNumberText = root.findViewById(R.id.plateNumberText);
        distanceText = root.findViewById(R.id.distanceText);
        extraCodeLayout = root.findViewById(R.id.extraCodeLayout);
        extraCodeText = root.findViewById(R.id.extraCodeText);
        extraTitleLayout = root.findViewById(R.id.extraTitleLayout);
        extraTitleText = root.findViewById(R.id.extraTitleText);
        priceText = root.findViewById(R.id.priceText);
        commissionText = root.findViewById(R.id.commissionText);
        stopTimeText = root.findViewById(R.id.stopTimeText);
        extraAmountLayout = root.findViewById(R.id.extraAmountLayout);
        extraAmountText = root.findViewById(R.id.extraAmountText);
        parcelValueLayout = root.findViewById(R.id.parcelValueLayout);
        parcelValueText = root.findViewById(R.id.parcelValueText);
        storeLayout = root.findViewById(R.id.storeLayout);
        storeNameText = root.findViewById(R.id.storeNameText);
        originDoneImage = root.findViewById(R.id.originDoneImage);
        txtOriginAddress = root.findViewById(R.id.txtOriginAddress);
        originCodeText = root.findViewById(R.id.originCodeText);
        originNumberText = root.findViewById(R.id.originNumberText);
        destinationDoneImage = root.findViewById(R.id.destinationDoneImage);
        firstAddressText = root.findViewById(R.id.firstAddressText);
        firstStationText = root.findViewById(R.id.firstStationText);
        secondRouteDivider = root.findViewById(R.id.secondRouteDivider);
        secondRouteLayout = root.findViewById(R.id.secondRouteLayout);
        secondAddressText = root.findViewById(R.id.secondAddressText);
        secondStationText = root.findViewById(R.id.secondStationText);
        thirdRouteDivider = root.findViewById(R.id.thirdRouteDivider);
        thirdRouteLayout = root.findViewById(R.id.thirdRouteLayout);
        thirdAddressText = root.findViewById(R.id.thirdAddressText);
        thirdStationText = root.findViewById(R.id.thirdStationText);
        senderLayout = root.findViewById(R.id.senderLayout);
        senderAddressText = root.findViewById(R.id.senderAddressText);
        senderPhoneText = root.findViewById(R.id.senderPhoneText);
        receiverLayout = root.findViewById(R.id.receiverLayout);
        receiverNameText = root.findViewById(R.id.receiverNameText);
        receiverPhoneText = root.findViewById(R.id.receiverPhoneText);
        weightText = root.findViewById(R.id.weightText);
        payerLayout = root.findViewById(R.id.payerLayout);
        payerSideText = root.findViewById(R.id.payerSideText);
        paymentLayout = root.findViewById(R.id.paymentLayout);
        paymentTypeText = root.findViewById(R.id.paymentTypeText);
        descriptionLayout = root.findViewById(R.id.descriptionLayout);
        descriptionText = root.findViewById(R.id.descriptionText);
        hireButton = root.findViewById(R.id.hireButton);
        callButton = root.findViewById(R.id.callButton);
        actionButton = root.findViewById(R.id.actionButton);
        flipper = root.findViewById(R.id.flipper);
        multiActionButton = root.findViewById(R.id.multiActionButton);
        secondActionButton = root.findViewById(R.id.secondActionButton);
        thirdActionButton = root.findViewById(R.id.thirdActionButton);
        multiButton = root.findViewById(R.id.multiButton);
        dispatchButton = root.findViewById(R.id.dispatchButton);
        dialogButton = root.findViewById(R.id.dialogButton);
        imgCall = callDialogButton;
        viewFlipper = flipper;
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The root is not attached to parent: the fragment manager adds it. */
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBinding bind(View root) {
        return new FragmentBinding((LinearLayout) root);
    }
}
