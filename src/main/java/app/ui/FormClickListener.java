/*
 * One click listener serves two dialogs, and the tag picks which. Tag 0 dials a phone number from
 * RecentOperatorCallsDialog; any other tag checks and submits a ComplaintDialog's mistake-result
 * form. The target and owner fields are untyped and cast inside each branch, so the caller must
 * pair the tag with matching objects or onClick throws ClassCastException. The complaint branch
 * reads radio groups, a checkbox and a text field from the dialog's binding. It writes resultId,
 * culpritId and mistakeId back into the dialog, then either sends at once or asks for
 * confirmation.
 */
package app.ui;

import android.view.View;

import helpers.DialogFactory;
import app.util.SessionManager;
import app.model.PendingMistakesModel;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FormClickListener implements View.OnClickListener {

    /**
     * Holds the payload for the tag: a Ref.ObjectRef<String> holding the phone number for tag 0,
     * or a PendingMistakesModel for any other tag.
     */
    public final Object target;

    /**
     * The dialog the listener acts on: a RecentOperatorCallsDialog for tag 0, or a ComplaintDialog
     * for any other tag.
     */
    public final Object owner;

    /**
     * Only 0 is singled out; every other value takes the complaint path.
     */
    public final int tag;

    public FormClickListener(int tag, Object target, Object owner) {
        this.tag = tag;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0: {
                Ref.ObjectRef<String> tell = (Ref.ObjectRef<String>) target;
                RecentOperatorCallsDialog dialog = (RecentOperatorCallsDialog) owner;
                Intrinsics.checkNotNullParameter(tell, "$tell");
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // The session is fetched and checked before any dialing; calling getClass on it
                // forces a NullPointerException if it is null.
                SessionManager session = SessionManager.getSession();
                session.getClass();
                SessionManager.checkSession();
                // Bring the number to its full 11-digit form before calling
                if (tell.element.length() == 11 && tell.element.startsWith("0")) {
                    dialog.startCall("/src", tell.element, "/4");
                } else if (tell.element.length() == 10 && !tell.element.startsWith("0")) {
                    // The prefixed number is written back into the shared Ref, so a second click
                    // finds 11 digits starting with 0 and takes the first branch. For example,
                    // 1234567890 becomes 01234567890.
                    tell.element = "0" + tell.element;
                    dialog.startCall("/src", tell.element, "/4");
                } else if (tell.element.length() == 8) {
                    // Any 8-digit number gets the 051 prefix, with no check on its first digit;
                    // for example, 12345678 becomes 05112345678.
                    tell.element = "051" + tell.element;
                    dialog.startCall("/src", tell.element, "/4");
                } else {
                    // Nothing is dialed for any other length, for an 11-digit number without a
                    // leading 0, or for a 10-digit number with one; the flipper switches to child
                    // 2.
                    dialog.getBinding().flipper.setDisplayedChild(2);
                }
                return;
            }
            default: {
                PendingMistakesModel mistake = (PendingMistakesModel) target;
                ComplaintDialog dialog = (ComplaintDialog) owner;
                Intrinsics.checkNotNullParameter(mistake, "$mistake");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Type 1 mistakes use only the guest result group. Every other type must have a
                // culprit, a result and a reason.
                if (mistake.type == 1) {
                    // A missing guest result blocks submission only while resultFlipper shows
                    // child 1. On any other child, the send goes ahead with no radio button
                    // checked.
                    if (dialog.getBinding().guestResultGroup.getCheckedRadioButtonId() == -1 && dialog.getBinding().resultFlipper.getDisplayedChild() == 1) {
                        MyApplication.ActivityProvider.showMessage(0, "لطفا نتیجه را مشخص کنید.");
                    } else {
                        // An id that matches no case, -1 included, leaves dialog.resultId holding
                        // its earlier value.
                        switch (dialog.getBinding().guestResultGroup.getCheckedRadioButtonId()) {
                            case R.id.rbGustCanceled:
                                dialog.resultId = 8;
                                break;

                            case R.id.rbGustNotAnswer:
                                dialog.resultId = 7;
                                break;

                            case R.id.rbGustWantsService:
                                dialog.resultId = 9;
                                break;
                        }
                        // This path sends at once, with no confirmation dialog, passing 6, the
                        // result id, the mistake's id and 0.
                        dialog.sendComplaint(6, dialog.resultId, mistake.mistakeId, 0);
                    }
                } else {
                    // A culprit counts as given if a culprit radio button is checked or if the
                    // operator checkbox is ticked.
                    if (dialog.getBinding().culpritGroup.getCheckedRadioButtonId() == -1 && !dialog.getBinding().operatorCheckBox.isChecked()) {
                        MyApplication.ActivityProvider.showMessage(0, "لطفا مقصر را مشخص کنید.");
                    } else if (dialog.getBinding().resultGroup.getCheckedRadioButtonId() == -1) {
                        MyApplication.ActivityProvider.showMessage(0, "لطفا نتیجه را مشخص کنید.");
                    } else {
                        // A reasonId of 0 counts as no reason chosen.
                        if (dialog.reasonId == 0) {
                            MyApplication.ActivityProvider.showMessage(0, "لطفا دلیل را انتخاب کنید.");
                        } else {
                            // The operator box sits outside the culprit group and clears it: ticked
                            // with no culprit radio button checked, the culprit is another operator.
                            switch (dialog.getBinding().culpritGroup.getCheckedRadioButtonId()) {
                                case R.id.rbAnotherOperator:
                                    dialog.culpritId = 4;
                                    break;

                                case R.id.rbChecker:
                                    dialog.culpritId = 5;
                                    break;

                                case R.id.rbStationRegistrationDestinationOperatorBlame:
                                    dialog.culpritId = 3;
                                    break;

                                case R.id.rbStationRegistrationOriginOperatorBlame:
                                    dialog.culpritId = 2;
                                    break;

                                case R.id.rbTripRegistrationOperatorBlame:
                                    dialog.culpritId = 1;
                                    break;

                                case R.id.rbUnknown:
                                    dialog.culpritId = 6;
                                    break;
                            }
                            // A ticked checkbox with no culprit radio button checked also gives
                            // culpritId 4, the same value as rbAnotherOperator. If a radio button
                            // is checked, the value from the switch stands.
                            if (dialog.getBinding().culpritGroup.getCheckedRadioButtonId() == -1 && dialog.getBinding().operatorCheckBox.isChecked()) {
                                dialog.culpritId = 4;
                            }
                            // Submission goes on when the checkbox is unticked, or when it is
                            // ticked and the operator input is neither empty nor exactly "0".
                            // Otherwise the operator input is asked for again.
                            if (!dialog.getBinding().operatorCheckBox.isChecked() || (!dialog.getBinding().operatorInput.getText().toString().isEmpty() && !Intrinsics.areEqual(dialog.getBinding().operatorInput.getText().toString(), "0"))) {
                                switch (dialog.getBinding().resultGroup.getCheckedRadioButtonId()) {
                                    case R.id.rbDeleteCity:
                                        dialog.resultId = 5;
                                        break;

                                    case R.id.rbOtherCases:
                                        dialog.resultId = 6;
                                        break;

                                    case R.id.rbDeleteDestinationAddress:
                                        dialog.resultId = 2;
                                        break;

                                    case R.id.rbDeleteDestinationStation:
                                        dialog.resultId = 4;
                                        break;

                                    case R.id.rbDeleteOriginAddress:
                                        dialog.resultId = 1;
                                        break;

                                    case R.id.rbDeleteOriginStation:
                                        dialog.resultId = 3;
                                        break;
                                }
                                try {
                                    // The value comes from the operator input, and an empty input
                                    // gives 0. For example, "1234" gives 1234, while non-numeric
                                    // text or a value beyond int range throws
                                    // NumberFormatException and leaves the method before anything
                                    // is shown.
                                    dialog.mistakeId = dialog.getBinding().operatorInput.getText().toString().isEmpty() ? 0 : Integer.parseInt(dialog.getBinding().operatorInput.getText().toString());
                                } catch (NumberFormatException e) {
                                    // A number too long to be an operator's SIP is asked for again, as an empty one is.
                                    MyApplication.ActivityProvider.showMessage(0, "لطفا سیپ اپراتور را وارد کنید.");
                                    return;
                                }
                                // Only this path asks for confirmation: the positive action gets
                                // the dialog and the mistake, and cancelable is set to false
                                // before show.
                                MessageDialog builder = DialogFactory.create("آیا از ثبت نتیجه خطا اطمینان دارید؟");
                                builder.setPositiveButton(new io.sentry.android.core.s_2(1, dialog, mistake), "بله");
                                builder.setNegativeButton(new DialogCancelListener(0), "خیر");
                                builder.cancelable = false;
                                builder.show();
                            } else {
                                MyApplication.ActivityProvider.showMessage(0, "لطفا سیپ اپراتور را وارد کنید.");
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
