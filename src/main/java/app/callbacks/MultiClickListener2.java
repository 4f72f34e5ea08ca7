/*
 * Dispatches three click handlers by kind, each casting payload to its own type. Kind 0 reloads
 * destination addresses in ServiceRegisterActivity with address field 2 active. Kind 1 checks a
 * CardFragment's three trimmed bank fields in order: card number, sheba number, account number.
 * When all three are filled, it shows a yes/no dialog whose yes button runs a BankCardSubmitTask.
 * Any other kind opens a RegisterComplaintDialog for a ServiceDetailFragment's service model.
 */
package app.callbacks;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.databinding.CardBinding;
import app.servicedetail.ServiceDetailFragment;
import app.task.BankCardSubmitTask;
import app.task.CardFragment;
import app.ui.MessageDialog;
import app.ui.RegisterComplaintDialog;
import helpers.DialogFactory;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

public final class MultiClickListener2 implements View.OnClickListener {

    // selects which of the bodies in onClick() is executed
    public final int kind;

    /**
     * Cast in onClick() to ServiceRegisterActivity for kind 0, CardFragment for 1,
     * ServiceDetailFragment otherwise.
     */
    public final Object payload;

    public MultiClickListener2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: {
            ServiceRegisterActivity f1 = (ServiceRegisterActivity) payload;
            boolean debugFlag = ServiceRegisterActivity.debugFlag;
            Intrinsics.checkNotNullParameter(f1, "this$0");

            // Field 2 is stored as active before loadAddresses runs, so the load sees it.
            int mode = 2;
            f1.activeAddressField = mode;
            String data = f1.destinationAddressJson;
            boolean fromSubmission = true;
            f1.loadAddresses(data, fromSubmission);
            return;
        }
        case 1: {
            CardFragment this$0 = (CardFragment) payload;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            CardBinding binding = this$0.binding;
            // Every read of binding repeats this check, which throws
            // UninitializedPropertyAccessException before any view is touched.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each field is trimmed first, so text of only spaces counts as empty; for example "
            // " becomes "", with length 0.
            String cardNo = StringsKt.trim(binding.edtCardNumber.getText().toString()).toString();
            CardBinding r1 = this$0.binding;
            if (r1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String iban = StringsKt.trim(r1.edtShebaNumber.getText().toString()).toString();
            CardBinding r5 = this$0.binding;
            if (r5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String accountNum = StringsKt.trim(r5.edtAccountNumber.getText().toString()).toString();
            // Validation stops at the first empty field: that field gets focus and an inline
            // error, and the method returns without showing any dialog.
            boolean cardEmpty = cardNo.length() == 0;
            if (cardEmpty) {
                CardBinding obj = this$0.binding;
                if (obj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String msg = "شماره کارت را وارد کنید";
                obj.edtCardNumber.requestFocus();
                CardBinding r3 = this$0.binding;
                if (r3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                r3.edtCardNumber.setError(msg);
                return;
            }
            boolean ibanEmpty = iban.length() == 0;
            if (ibanEmpty) {
                CardBinding obj = this$0.binding;
                if (obj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String msg = "شماره شبا را وارد کنید";
                obj.edtShebaNumber.requestFocus();
                CardBinding r3 = this$0.binding;
                if (r3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                r3.edtShebaNumber.setError(msg);
                return;
            }
            boolean accNoEmpty = accountNum.length() == 0;
            // The account number is checked last; only when all three values are present is the
            // confirmation built.
            if (!accNoEmpty) {

                MessageDialog messageDialog = DialogFactory.create("از به روز رسانی اطلاعات حساب اطمینان دارید؟");

                // The submit task receives the trimmed values, not the raw text, and is attached
                // as the yes action.
                BankCardSubmitTask registerBankCardCallback = new BankCardSubmitTask(this$0,
                        cardNo,
                        iban,
                        accountNum);
                messageDialog.setPositiveButton(registerBankCardCallback, "بله");

                messageDialog.setNegativeButton(new NoOpRunnable(3), "خیر");
                messageDialog.show();

            }
            else {
                CardBinding obj = this$0.binding;
                if (obj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String msg = "شماره حساب را وارد کنید";
                obj.edtAccountNumber.requestFocus();
                CardBinding r3 = this$0.binding;
                if (r3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                r3.edtAccountNumber.setError(msg);
                return;
            }

            return;
        }
        default: {

            ServiceDetailFragment f = (ServiceDetailFragment) payload;
            Intrinsics.checkNotNullParameter(f, "this$0");

            RegisterComplaintDialog registerComplaintDialog = new RegisterComplaintDialog();
            // show2 gets true, an empty description and the fragment's service model.
            boolean isFromServiceRequest = true;

            String description = "";

            registerComplaintDialog.show2(isFromServiceRequest, description, f.serviceModel);
            return;
        }
        }
    }
}
