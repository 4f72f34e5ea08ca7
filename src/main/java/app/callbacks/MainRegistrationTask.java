/*
 * Kind 0 attaches the main activity to the Linphone core: it stores the core on the activity,
 * reports the default proxy's current registration state, then adds the activity's listener. Any
 * other kind resets a verification fragment's flipper to its first child.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;

import app.auth.VerificationFragment2;

public final class MainRegistrationTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainRegistrationTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // LinphoneService.getCore() must not return null; the check right after it throws
                // otherwise.
                Core core = LinphoneService.getCore();
                Intrinsics.checkNotNullExpressionValue(core, "getCore()");
                // The stored core is what ActivityTask kind 0 checks before removing this
                // listener.
                mainActivity.core = core;
                // Can be null when no account is configured; the report step below is then
                // skipped.
                ProxyConfig defaultProxyConfig = mainActivity.getCore().getDefaultProxyConfig();
                CoreListenerStub coreListenerStub = mainActivity.coreListener;
                // Report the current registration state before listening for changes.
                if (defaultProxyConfig != null) {
                    Core currentCore = mainActivity.getCore();
                    RegistrationState state = defaultProxyConfig.getState();
                    Intrinsics.checkNotNullExpressionValue(state, "lpc.state");
                    // Calling the listener directly lets it see the state that existed before it
                    // was registered, with an empty message.
                    coreListenerStub.onRegistrationStateChanged(currentCore, defaultProxyConfig, state, "");
                }
                // Adding the listener after the manual report means later changes arrive through
                // the core.
                mainActivity.getCore().addListener(coreListenerStub);
                return;
            default:
                VerificationFragment2 verificationFragment2 = (VerificationFragment2) target;
                Intrinsics.checkNotNullParameter(verificationFragment2, "this$0");
                // Shows the verification flipper's first child.
                verificationFragment2.getBinding().viewFlipper.setDisplayedChild(0);
                return;
        }
    }
}
