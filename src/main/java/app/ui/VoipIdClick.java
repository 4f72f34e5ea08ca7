/*
 * Requires a non-empty description in a SetMistakeDialog, then asks for confirmation. Confirming
 * runs SubmitVoipTask with the tag as service id, the description and the voip id. Declining runs
 * NoOpRunnable with code 2.
 */
package app.ui;

import android.view.View;

import app.callbacks.NoOpRunnable;
import app.tracking.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VoipIdClick implements View.OnClickListener {

    public final SetMistakeDialog owner;

    /**
     * Given to SubmitVoipTask as its serviceId.
     */
    public final int tag;

    public final String voipId;

    public VoipIdClick(SetMistakeDialog owner, int tag, String voipId) {
        this.owner = owner;
        this.tag = tag;
        this.voipId = voipId;
    }

    @Override
    public final void onClick(View view) {
        SetMistakeDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String voipId = this.voipId;
        Intrinsics.checkNotNullParameter(voipId, "$voipId");

        CharSequence text = owner.getBinding().descriptionInput.getText();
        String description = text.toString();
        // The keyboard is hidden only after the description passes this check. An empty
        // description keeps the keyboard up and shows an inline error.
        if (text.length() == 0) {
            owner.getBinding().descriptionInput.setError("متن خطا را وارد کنید");
        } else {
            KeyboardUtils.hideKeyboard();
            MessageDialog builder = new MessageDialog();
            builder.setMessage("آیا از ثبت خطا اطمینان دارید؟");
            builder.setPositiveButton(new SubmitVoipTask(owner, tag, description, voipId), "بله");
            builder.setNegativeButton(new NoOpRunnable(2), "خیر");
            builder.show();
        }
    }
}
