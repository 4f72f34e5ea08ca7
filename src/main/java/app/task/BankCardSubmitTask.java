/*
 * Runnable that switches the card fragment's view flipper to child 1, then posts the card number,
 * IBAN and account number to the bank-info endpoint, with the fragment's callback receiving the
 * reply.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

import app.network.RequestBuilder;

import app.config2.Endpoints;

import app.databinding.CardBinding;

public final class BankCardSubmitTask implements Runnable {
    public final CardFragment fragment;
    public final String cardNo;
    public final String iban;
    public final String accountNum;

    public BankCardSubmitTask(CardFragment fragment, String cardNo, String iban, String accountNum) {
        this.fragment = fragment;
        this.cardNo = cardNo;
        this.iban = iban;
        this.accountNum = accountNum;
    }

    @Override
    public final void run() {
        CardFragment cardFragment = this.fragment;
        String cardNo = this.cardNo;
        String iben = this.iban;
        String accountNum = this.accountNum;
        // These checks throw NullPointerException naming the captured value before any view or
        // request is touched.
        Intrinsics.checkNotNullParameter(cardFragment, "this$0");
        Intrinsics.checkNotNullParameter(cardNo, "$cardNo");
        Intrinsics.checkNotNullParameter(iben, "$iben");
        Intrinsics.checkNotNullParameter(accountNum, "$accountNum");
        CardBinding cardBinding = cardFragment.binding;
        if (cardBinding != null) {
            cardBinding.viewFlipper.setDisplayedChild(1);
            RequestBuilder request = RequestBuilder.create(Endpoints.bankInfo);
            request.addParam("bankCardNumber", cardNo);
            request.addParam("IBAN", iben);
            request.addParam("bankAccountNumber", accountNum);
            // The fragment's callback receives the reply; it is attached before send, which is the
            // final step.
            request.callback = cardFragment.callback;
            request.send();
        } else {
            // A null binding throws here, so neither the flipper nor the request is touched.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
