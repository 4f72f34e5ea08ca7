package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.dialog_save_mistake_result}, written by hand (this build has no view-binding generator).
 * Culprit: rgCulprit holds the culprit radio buttons; rbAnotherOperator (with its SIP field) stands outside
 * it, and the check listeners keep the two exclusive (checkBoxA..D are the culprit buttons those listeners watch;
 * checkBoxA/B follow the CheckToggleListener2/3 order given to OptionA/OptionB).
 * btnSend is what a tap on the reasons row (llMistakeReasons) clicks: the reasons spinner it holds.
 */
public final class SaveMistakeResultBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final EditText edtAnotherOperator;
    public final ImageView imgClose;
    public final LinearLayout llMistakeReasons;
    public final RadioButton rbAnotherOperator;
    public final RadioButton rbChecker;
    public final RadioButton rbStationRegistrationDestinationOperatorBlame;
    public final RadioButton rbStationRegistrationOriginOperatorBlame;
    public final RadioButton rbTripRegistrationOperatorBlame;
    public final RadioButton rbUnknown;
    public final RadioGroup rgCulprit;
    public final RadioGroup rgResult;
    public final RadioGroup rgResultType1;
    public final Spinner spinnerMistakeReasons;
    public final ViewFlipper vfLoader;
    public final ViewFlipper vfShowResultByType;

    // Other names the callers use for views above.
    public final RadioButton checkOther;
    public final RadioButton operatorCheckBox;
    public final RadioButton rejectCheckBox;
    public final EditText editOther;
    public final EditText operatorInput;
    public final RadioButton checkBoxA;
    public final RadioButton checkBoxB;
    public final RadioButton checkBoxC;
    public final RadioButton checkBoxD;
    public final RadioButton acceptCheckBox;
    public final RadioGroup radioGroup;
    public final RadioGroup culpritGroup;
    public final RadioGroup resultGroup;
    public final RadioGroup guestResultGroup;
    public final ViewFlipper resultFlipper;
    public final Spinner btnSend;
    public final ViewFlipper flipper;
    public final ViewFlipper viewFlipper;

    public SaveMistakeResultBinding(LinearLayout root, Button btnSubmit, EditText edtAnotherOperator, ImageView imgClose, LinearLayout llMistakeReasons, RadioButton rbAnotherOperator, RadioButton rbChecker, RadioButton rbStationRegistrationDestinationOperatorBlame, RadioButton rbStationRegistrationOriginOperatorBlame, RadioButton rbTripRegistrationOperatorBlame, RadioButton rbUnknown, RadioGroup rgCulprit, RadioGroup rgResult, RadioGroup rgResultType1, Spinner spinnerMistakeReasons, ViewFlipper vfLoader, ViewFlipper vfShowResultByType) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.edtAnotherOperator = edtAnotherOperator;
        this.imgClose = imgClose;
        this.llMistakeReasons = llMistakeReasons;
        this.rbAnotherOperator = rbAnotherOperator;
        this.rbChecker = rbChecker;
        this.rbStationRegistrationDestinationOperatorBlame = rbStationRegistrationDestinationOperatorBlame;
        this.rbStationRegistrationOriginOperatorBlame = rbStationRegistrationOriginOperatorBlame;
        this.rbTripRegistrationOperatorBlame = rbTripRegistrationOperatorBlame;
        this.rbUnknown = rbUnknown;
        this.rgCulprit = rgCulprit;
        this.rgResult = rgResult;
        this.rgResultType1 = rgResultType1;
        this.spinnerMistakeReasons = spinnerMistakeReasons;
        this.vfLoader = vfLoader;
        this.vfShowResultByType = vfShowResultByType;
        this.checkOther = rbAnotherOperator;
        this.operatorCheckBox = rbAnotherOperator;
        this.rejectCheckBox = rbAnotherOperator;
        this.editOther = edtAnotherOperator;
        this.operatorInput = edtAnotherOperator;
        this.checkBoxA = rbStationRegistrationDestinationOperatorBlame;
        this.checkBoxB = rbChecker;
        this.checkBoxC = rbStationRegistrationOriginOperatorBlame;
        this.checkBoxD = rbTripRegistrationOperatorBlame;
        this.acceptCheckBox = rbUnknown;
        this.radioGroup = rgCulprit;
        this.culpritGroup = rgCulprit;
        this.resultGroup = rgResult;
        this.guestResultGroup = rgResultType1;
        this.resultFlipper = vfShowResultByType;
        this.btnSend = spinnerMistakeReasons;
        this.flipper = vfLoader;
        this.viewFlipper = vfLoader;
    }

    public static SaveMistakeResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SaveMistakeResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_save_mistake_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SaveMistakeResultBinding bind(View root) {
        return new SaveMistakeResultBinding((LinearLayout) root,
                root.findViewById(R.id.btnSubmit),
                root.findViewById(R.id.edtAnotherOperator),
                root.findViewById(R.id.imgClose),
                root.findViewById(R.id.llMistakeReasons),
                root.findViewById(R.id.rbAnotherOperator),
                root.findViewById(R.id.rbChecker),
                root.findViewById(R.id.rbStationRegistrationDestinationOperatorBlame),
                root.findViewById(R.id.rbStationRegistrationOriginOperatorBlame),
                root.findViewById(R.id.rbTripRegistrationOperatorBlame),
                root.findViewById(R.id.rbUnknown),
                root.findViewById(R.id.rgCulprit),
                root.findViewById(R.id.rgResult),
                root.findViewById(R.id.rgResultType1),
                root.findViewById(R.id.spinnerMistakeReasons),
                root.findViewById(R.id.vfLoader),
                root.findViewById(R.id.vfShowResultByType));
    }
}
