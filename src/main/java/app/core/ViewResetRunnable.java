/*
 * Returns a ViewFlipper to its first child. Kind 1 picks one of a ServiceRegisterActivity's three
 * address flippers from its activeAddressField, and any kind other than 0 and 1 resets a
 * SetMistakeDialog's flipper. target is cast per branch without a check, so the caller must pair
 * each kind with the matching type.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

import app.databinding.ServiceRegisterBinding;
import app.ui.SetMistakeDialog;

public final class ViewResetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewResetRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((NoOpHolder) obj).getClass();
                throw null;
            case 1:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) obj;
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                // Values 1, 2 and 3 select flipperOne, flipperTwo and flipperThree. Any other
                // value, such as 0, returns without touching a view. For example, 2 sets
                // flipperTwo to child 0.
                int i = serviceRegisterActivity.activeAddressField;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            return;
                        }
                        ServiceRegisterBinding serviceRegisterBinding = serviceRegisterActivity.binding;
                        // For the chosen field, a null binding makes the helper throw
                        // UninitializedPropertyAccessException instead of returning.
                        if (serviceRegisterBinding != null) {
                            serviceRegisterBinding.flipperThree.setDisplayedChild(0);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ServiceRegisterBinding serviceRegisterBinding2 = serviceRegisterActivity.binding;
                    if (serviceRegisterBinding2 != null) {
                        serviceRegisterBinding2.flipperTwo.setDisplayedChild(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ServiceRegisterBinding serviceRegisterBinding3 = serviceRegisterActivity.binding;
                if (serviceRegisterBinding3 != null) {
                    serviceRegisterBinding3.flipperOne.setDisplayedChild(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                SetMistakeDialog setMistakeDialog = (SetMistakeDialog) obj;
                Intrinsics.checkNotNullParameter(setMistakeDialog, "this$0");
                // This branch reaches the flipper through getBinding, with no explicit null check
                // here.
                setMistakeDialog.getBinding().flipper.setDisplayedChild(0);
                return;
        }
    }
}
