/*
 * Performs one of four UI updates, chosen by type, on a target object, and is meant to run as a
 * Runnable. Type 0 attaches call listeners to the current Linphone core of a registration activity
 * and replays its registration state. Types 1 and 2 bring a view flipper back to its first child
 * after list or complaint work, and any other type switches a complaint screen's flipper to child
 * 2. None of the branches catches exceptions, so an unassigned binding or holder throws to whoever
 * runs it.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.adapter.MistakesAdapter;
import app.config2.AppPreferences;
import app.databinding.ComplaintBinding;
import app.model.ActionCache;
import app.ui.ComplaintDialog2;
import app.ui.LoadingDialogHelper;
import complaint.ComplaintFragment;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import app.model.ComplaintModel;

public final class UiUpdateRunnable implements Runnable {
    // selects which UI update run() performs
    public final int type;
    public final Object target;

    public UiUpdateRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) this.target;
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                // The core is fetched again on every run, replacing whichever core the activity
                // held before.
                serviceRegisterActivity.linphoneCore = LinphoneService.getCore();
                Context context = MyApplication.appContext;
                AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                // callStateListener is attached to the current core on every run, removed first so
                // it is never registered twice. The flag is stored as true even when no core was
                // available.
                Core core = serviceRegisterActivity.linphoneCore;
                if (core != null) {
                    core.removeListener(serviceRegisterActivity.callStateListener);
                    core.addListener(serviceRegisterActivity.callStateListener);
                }
                if (!preferences.sharedPreferences.getBoolean(preferences.linphoneListenerKey, false)) {
                    MyApplication.ActivityProvider.getPreferences().setLinphoneListenerAdded(true);
                }
                Core core2 = serviceRegisterActivity.linphoneCore;
                CoreListenerStub coreListenerStub = serviceRegisterActivity.callStateListener2;
                if (core2 != null) {
                    core2.addListener(coreListenerStub);
                }
                Core core3 = serviceRegisterActivity.linphoneCore;
                // When a default proxy config exists, its current registration state is fed to
                // callStateListener2 with an empty message, so the listener reacts without waiting
                // for the next state change; without a core or proxy config nothing is replayed.
                ProxyConfig defaultProxyConfig = core3 != null ? core3.getDefaultProxyConfig() : null;
                if (defaultProxyConfig != null) {
                    Core core4 = serviceRegisterActivity.linphoneCore;
                    // A non-null proxy config could only come from a non-null core just above, so
                    // this check passes.
                    Intrinsics.checkNotNull(core4);
                    RegistrationState state = defaultProxyConfig.getState();
                    Intrinsics.checkNotNullExpressionValue(state, "lpc.state");
                    coreListenerStub.onRegistrationStateChanged(core4, defaultProxyConfig, state, "");
                    return;
                }
                return;
            case 1:
                MistakesAdapter mistakesAdapter = (MistakesAdapter) this.target;
                Intrinsics.checkNotNullParameter(mistakesAdapter, "this$0");
                MistakesAdapter.MistakesViewHolder lastHolder = mistakesAdapter.lastHolder;
                if (lastHolder != null) {
                    // Resets the flipper of the most recently recorded holder to child 0; if no
                    // holder was ever recorded, the else branch throws.
                    lastHolder.binding.viewFlipper.setDisplayedChild(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lastHolder");
                    throw null;
                }
            case 2:
                ComplaintDialog2 complaintDialog2 = (ComplaintDialog2) this.target;
                Intrinsics.checkNotNullParameter(complaintDialog2, "this$0");
                // The loading dialog closes first, then update() runs before the flipper shows
                // child 0 again.
                LoadingDialogHelper.dismiss();
                complaintDialog2.update();
                complaintDialog2.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            default:
                ComplaintFragment complaintFragment = (ComplaintFragment) this.target;
                ActionCache model = ComplaintFragment.complaintDetailsModel;
                Intrinsics.checkNotNullParameter(complaintFragment, "this$0");
                ComplaintBinding complaintBinding = complaintFragment.binding;
                if (complaintBinding != null) {
                    // Shows child 2 of the complaint screen's flipper; an unassigned binding
                    // throws instead.
                    complaintBinding.viewFlipper.setDisplayedChild(2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
