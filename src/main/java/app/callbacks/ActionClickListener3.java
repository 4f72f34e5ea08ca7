/*
 * Dispatches a click to one of four actions chosen by the int given at construction, and each
 * action casts the stored target to the type it needs. Kind 0 points a service-register screen at
 * its destination address list. Kind 1 reports option 5 to a search-filter listener and closes
 * that dialog. Kind 2 checks the three bank fields of a card screen and submits them, and any
 * other kind opens an address editor for a service detail screen. A kind paired with a target of
 * the wrong type fails with ClassCastException on click.
 */
package app.callbacks;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

import app.model.ServiceModel;
import app.servicedetail.ServiceCallback;
import app.servicedetail.ServiceDetailFragment;
import app.task.CardFragment;
import app.ui.EditAddressDialog2;
import app.ui.SearchFilterDialog;
import app.config2.Endpoints;
import app.network.RequestBuilder;
import app.databinding.CardBinding;

public final class ActionClickListener3 implements View.OnClickListener {
    // selects which action onClick performs on the target
    public final int kind;
    /**
     * Object the selected action works on; its runtime type must match the cast in the case that
     * kind picks, or the click throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) obj;
                boolean z = ServiceRegisterActivity.debugFlag;
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                // activeAddressField is set to 1 before the addresses load, so the value is
                // already in place when loadAddresses runs with the destination JSON and the true
                // flag.
                serviceRegisterActivity.activeAddressField = 1;
                serviceRegisterActivity.loadAddresses(serviceRegisterActivity.destinationAddressJson, true);
                return;
            case 1:
                ((SearchFilterDialog.OptionListener) obj).onOptionSelected(5);
                SearchFilterDialog.dismissDialog();
                return;
            case 2:
                CardFragment cardFragment = (CardFragment) obj;
                Intrinsics.checkNotNullParameter(cardFragment, "this$0");
                CardBinding cardBinding = cardFragment.binding;
                // Every read of binding throws UninitializedPropertyAccessException when it is
                // null, so this handler must only fire while the fragment's view binding is set.
                if (cardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each field is trimmed first, so input made only of spaces counts as empty; for
                // example "  " becomes "" and fails the length check below.
                String obj2 = StringsKt.trim(cardBinding.cardNumberInput.getText().toString()).toString();
                CardBinding cardBinding2 = cardFragment.binding;
                if (cardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj3 = StringsKt.trim(cardBinding2.shebaInput.getText().toString()).toString();
                CardBinding cardBinding3 = cardFragment.binding;
                if (cardBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj4 = StringsKt.trim(cardBinding3.accountNumberInput.getText().toString()).toString();
                // Fields are checked in the order card number, IBAN, account number, and only the
                // first empty one is flagged: with card "1234", an empty IBAN and account "5",
                // focus and the error go to the IBAN field and nothing is sent.
                boolean z2 = obj2.length() == 0;
                if (!z2) {
                    boolean z3 = obj3.length() == 0;
                    if (!z3) {
                        boolean z4 = obj4.length() == 0;
                        if (z4) {
                            CardBinding cardBinding4 = cardFragment.binding;
                            if (cardBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Focus moves to the empty field first and then its error text is set,
                            // which leaves the user on the field that needs input.
                            cardBinding4.accountNumberInput.requestFocus();
                            CardBinding cardBinding5 = cardFragment.binding;
                            if (cardBinding5 != null) {
                                cardBinding5.accountNumberInput.setError("شماره حساب را وارد کنید");
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            CardBinding cardBinding6 = cardFragment.binding;
                            if (cardBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Only when all three fields are non-empty does the flipper move to
                            // child 1 and the request go out; callback receives the response.
                            cardBinding6.viewFlipper.setDisplayedChild(1);
                            // The parameters carry the trimmed values, not the raw field text.
                            RequestBuilder d = RequestBuilder.create(Endpoints.bankAccount);
                            d.addParam("bankCardNumber", obj2);
                            d.addParam("IBAN", obj3);
                            d.addParam("bankAccountNumber", obj4);
                            d.callback = cardFragment.callback;
                            d.send();
                            return;
                        }
                    }
                    CardBinding cardBinding7 = cardFragment.binding;
                    if (cardBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cardBinding7.shebaInput.requestFocus();
                    CardBinding cardBinding8 = cardFragment.binding;
                    if (cardBinding8 != null) {
                        cardBinding8.shebaInput.setError("شماره شبا را وارد کنید");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                CardBinding cardBinding9 = cardFragment.binding;
                if (cardBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cardBinding9.cardNumberInput.requestFocus();
                CardBinding cardBinding10 = cardFragment.binding;
                if (cardBinding10 != null) {
                    cardBinding10.cardNumberInput.setError("شماره کارت را وارد کنید");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Reached for every kind other than 0, 1 and 2.
                ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) obj;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                EditAddressDialog2 editAddressDialog2 = new EditAddressDialog2();
                ServiceModel serviceModel = serviceDetailFragment.serviceModel;
                int i4 = serviceModel.serviceId;
                int i5 = serviceModel.sourceAddressId;
                String str = serviceModel.sourceAddress;
                // checkNotNullExpressionValue throws if the model's source or destination address
                // is null, so the dialog is never shown with a missing address.
                Intrinsics.checkNotNullExpressionValue(str, "serviceModel.sourceAddress");
                int i6 = serviceModel.sourceStationCode;
                String str2 = serviceModel.destinationAddress;
                Intrinsics.checkNotNullExpressionValue(str2, "serviceModel.destinationAddress");
                // show3 gets a new ServiceCallback bound to this fragment on each click.
                editAddressDialog2.show3(i4, i5, str, i6, str2, new ServiceCallback(serviceDetailFragment));
                return;
        }
    }
}
