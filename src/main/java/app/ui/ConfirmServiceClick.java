/*
 * Hides the keyboard and asks the user to confirm registering a complaint for one service.
 * Confirming runs ServiceActionRunnable with the owning RegisterComplaintDialog, the ServiceModel
 * and action code 1.
 */
package app.ui;

import android.view.View;

import app.adapter.ServiceActionRunnable;
import app.model.ServiceModel;
import app.tracking.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmServiceClick implements View.OnClickListener {

    public final RegisterComplaintDialog owner;

    public final ServiceModel serviceModel;

    public ConfirmServiceClick(RegisterComplaintDialog owner, ServiceModel serviceModel) {
        this.owner = owner;
        this.serviceModel = serviceModel;
    }

    @Override
    public final void onClick(View view) {
        RegisterComplaintDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ServiceModel serviceModel = this.serviceModel;
        Intrinsics.checkNotNullParameter(serviceModel, "$serviceModel");

        KeyboardUtils.hideKeyboard();
        MessageDialog builder = new MessageDialog();
        builder.setMessage("از ثبت شکایت اطمینان دارید؟");
        builder.setPositiveButton(new ServiceActionRunnable(owner, serviceModel, 1), "بله");
        // No runnable is given for the negative button, so declining starts no further action.
        builder.setNegativeButton(null, "خیر");
        builder.show();
    }
}
