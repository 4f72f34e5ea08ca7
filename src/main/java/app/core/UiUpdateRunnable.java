package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;

import java.util.Collections;

import org.linphone.core.Core;

import app.databinding.ExpenseBinding;
import app.navigation.Dispatcher;
import app.mivonix.PendingMivoNixFragment;
import app.servicedetail.DriverInfoFragment;
import app.task.ServiceFragment;
import app.ui.ComplaintsHistoryDialog;

/**
 * kind selects the branch, and target must be the type that branch casts to.
 */
public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiUpdateRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((DeadBranchHolder) obj).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                ComplaintsHistoryDialog complaintsHistoryDialog = (ComplaintsHistoryDialog) obj;
                Intrinsics.checkNotNullParameter(complaintsHistoryDialog, "this$0");
                // Child 3 is the same page the history reply handler shows on failure or on an
                // unsuccessful reply.
                complaintsHistoryDialog.getBinding().flipper.setDisplayedChild(3);
                return;
            case 2:
                ServiceFragment serviceFragment = (ServiceFragment) obj;
                Intrinsics.checkNotNullParameter(serviceFragment, "this$0");
                ExpenseBinding binding = serviceFragment.binding;
                if (binding != null) {
                    // Stops the spinner and clears the loading flag without touching the list.
                    binding.loadingIcon.clearAnimation();
                    serviceFragment.isLoading = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                // target is the Bundle handed to executeCall.
                Bundle bundle = (Bundle) obj;
                int bundleKey = PendingMivoNixFragment.bundleKey;
                Intrinsics.checkNotNullParameter(bundle, "$bundle");
                Context appContext = MyApplication.appContext;
                Dispatcher.createCall(MyApplication.ActivityProvider.getServiceLocator(), new DriverInfoFragment()).getClass();
                Dispatcher.executeCall(bundle).invoke();
                return;
            default:
                // For the default kind, target is the Linphone iterate task. A null core is
                // skipped without error.
                Core core = ((LinphoneService.LinphoneIterateTask) obj).service.core;
                if (core != null) {
                    core.iterate();
                    return;
                }
                return;
        }
    }
}
