package app.task;

import app.network.RequestBuilder;

import app.config2.Endpoints;

import app.databinding.CardBinding;

/**
 * Posts the card number, IBAN and account number to the bank-info endpoint. The reply goes to the
 * fragment's callback.
 */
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
        r5.b_2.e("this$0", cardFragment);
        r5.b_2.e("$cardNo", cardNo);
        r5.b_2.e("$iben", iben);
        r5.b_2.e("$accountNum", accountNum);
        CardBinding cardBinding = cardFragment.binding;
        if (cardBinding != null) {
            // The flipper moves to child 1 before sending. A null binding throws before any
            // request is built.
            cardBinding.viewFlipper.setDisplayedChild(1);
            RequestBuilder request = RequestBuilder.create(Endpoints.bankInfo);
            request.addParam("bankCardNumber", cardNo);
            request.addParam("IBAN", iben);
            request.addParam("bankAccountNumber", accountNum);
            // The callback must be set before send so the reply reaches the fragment.
            request.callback = cardFragment.callback;
            request.send();
        } else {
            r5.b_2.h("binding");
            throw null;
        }
    }
}
