/*
 * Checks the description typed into a ComplaintDialog2 and, if there is one, asks the user to
 * confirm before submitting it for the given service id. Confirming runs SubmitDescriptionTask
 * with the owner, service id and description. Declining runs UiResetTask with code 2 and the
 * owner.
 */
package app.ui;

import android.view.View;

import app.callbacks.UiResetTask;
import app.tracking.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClick implements View.OnClickListener {

    public final ComplaintDialog2 owner;

    public final int serviceId;

    public ConfirmClick(ComplaintDialog2 owner, int serviceId) {
        this.owner = owner;
        this.serviceId = serviceId;
    }

    @Override
    public final void onClick(View view) {
        ComplaintDialog2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        KeyboardUtils.hideKeyboard();
        CharSequence text = owner.getBinding().descriptionInput.getText();
        String description = text.toString();
        // An empty field stops here with an inline error on the input, and no confirmation dialog
        // opens.
        if (text.length() == 0) {
            owner.getBinding().descriptionInput.setError("متن خطا را وارد کنید");
        } else {
            // The flipper moves to child 1 before the question is shown, whatever the user answers
            // afterward.
            owner.getBinding().flipper.setDisplayedChild(1);
            MessageDialog builder = new MessageDialog();
            builder.setMessage("آیا از ثبت خطااطمینان دارید؟");
            builder.setPositiveButton(new SubmitDescriptionTask(owner, this.serviceId, description), "بله");
            builder.setNegativeButton(new UiResetTask(2, owner), "خیر");
            builder.show();
        }
    }
}
