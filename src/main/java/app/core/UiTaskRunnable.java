/*
 * Runs one of several short UI actions, chosen by taskType, with target cast to the type each kind
 * expects. Kinds 1 and 2 return a registration screen or a lost-things dialog to its first view
 * and dismiss the loading dialog. Kind 3 switches a chat to its third view, 4 shows the loading
 * dialog and requests services, and 5 resets a card view. Any other kind finishes target as an
 * Activity; kind 0 throws.
 */
package app.core;

import org.acra.log.ACRALog;
import org.acra.log.AndroidLogDelegate;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;

import app.task.CardFragment;
import app.task.ChatFragment;
import app.task.ServiceFragment;

import app.ui.LoadingDialogHelper;
import app.ui.LostThingsDialog;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

import org.acra.ACRA;

import app.databinding.CardBinding;
import ir.cybevik.operator.toosan.databinding.FragmentChatBinding;
import app.databinding.ServiceRegisterBinding;

public final class UiTaskRunnable implements Runnable {

    public final int taskType;
    public final Object target;

    public UiTaskRunnable(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {

        // A local final int with a constant initializer is a compile-time constant, so it can
        // serve as the case label for kind 0.
        final int defaultValue = 0;
        switch (taskType) {
            case defaultValue:
                // Kind 0 is Room's InvalidationTracker auto-close callback, Room internals with no public API.
                // Nothing posts it.
                throw new UnsupportedOperationException("Room internals");
            case 1:
                ServiceRegisterActivity sra = (ServiceRegisterActivity) target;
                Intrinsics.checkNotNullParameter(sra, "this$0");
                ServiceRegisterBinding binding = sra.binding;
                if (binding != null) {
                    binding.viewFlipper.setDisplayedChild(0);
                    // The dialog is dismissed only after the flipper reset, so an unset binding
                    // throws first and the dialog stays open.
                    LoadingDialogHelper.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                LostThingsDialog th = (LostThingsDialog) target;
                Intrinsics.checkNotNullParameter(th, "this$0");
                // Unlike kind 1, the dialog is dismissed here before the binding is touched.
                LoadingDialogHelper.dismiss();
                th.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            case 3:
                ChatFragment chatFragment = (ChatFragment) target;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                FragmentChatBinding binding2 = chatFragment.binding;
                if (binding2 != null) {
                    // Index 2 selects the flipper's third child.
                    binding2.viewFlipper.setDisplayedChild(2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                ServiceFragment sf = (ServiceFragment) target;
                Intrinsics.checkNotNullParameter(sf, "this$0");
                LoadingDialogHelper.show("");
                // The loading dialog is shown first, so it is visible while services are requested
                // with the argument "0".
                sf.requestServices("0");
                return;
            case 5:
                CardFragment cardFragment = (CardFragment) target;
                Intrinsics.checkNotNullParameter(cardFragment, "this$0");
                CardBinding binding3 = cardFragment.binding;
                if (binding3 != null) {
                    binding3.viewFlipper.setDisplayedChild(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ((Activity) target).finish();
                // Logging happens only when ACRA.DEV_LOGGING is true; the message names the
                // finished class, such as "Finished class" followed by the activity's class name.
                if (ACRA.DEV_LOGGING) {
                    ACRALog logger = ACRA.log;
                    String tag = ACRA.LOG_TAG;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Finished ");
                    sb.append(((Activity) target).getClass());
                    ((AndroidLogDelegate) logger).getClass();
                    // The message goes straight to Log.d under ACRA's tag, not through the ACRA
                    // logger.
                    Log.d(tag, sb.toString());
                    return;
                }
                return;
        }
    }
}
