/*
 * Resets one screen element chosen by mode, casting the stored target to the type that mode needs.
 * Most modes put a ViewFlipper back on its first child. Mode 0 instead attaches the support
 * activity to the shared Linphone core, mode 3 also hides a loading view, and mode 4 stops an
 * animation. Mode 7 and above, or below 0, disable a toggle.
 */
package app.callbacks;

import app.adapter.MistakesAdapter;
import app.auth.VerificationFragment;
import complaint.ComplaintFragment;
import app.databinding.ComplaintBinding;
import app.databinding.ExpenseBinding;
import app.model.ActionCache;
import app.task.ServiceFragment;
import app.ui.ComplaintDialog2;
import app.ui.WaitDialog;
import app.widget.ToggleHost;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Core;
import app.model.ComplaintModel;

public final class UiResetTask implements Runnable {
    public final Object target;
    public final int mode;

    public UiResetTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The core is fetched fresh from LinphoneService on each run.
                SupportActivity supportActivity = (SupportActivity) target;
                Core core = LinphoneService.getCore();
                // The core is stored even when null, in which case the activity holds null and no
                // listener is registered.
                supportActivity.linphoneCore = core;
                if (core != null) {
                    // Run on every start and again on entering the queue: the listener is added once.
                    core.removeListener(supportActivity.coreListener);
                    core.addListener(supportActivity.coreListener);
                }
                return;
            }
            case 1: {
                MistakesAdapter adapter = (MistakesAdapter) this.target;
                // Only the holder the adapter recorded last is reset, not every row.
                MistakesAdapter.MistakesViewHolder holder = adapter.lastHolder;

                holder.binding.flipper.setDisplayedChild(0);
                return;
            }
            case 2: {
                ComplaintDialog2 complaintDialog = (ComplaintDialog2) this.target;
                complaintDialog.getBinding().flipper.setDisplayedChild(0);
                return;
            }
            case 3: {
                WaitDialog waitDialog = (WaitDialog) this.target;
                waitDialog.getBinding().flipper.setDisplayedChild(0);
                // 8 is View.GONE, so the loading view is hidden and also stops taking layout
                // space.
                waitDialog.getBinding().loadingView.setVisibility(8);
                return;
            }
            case 4: {
                ServiceFragment serviceFragment = (ServiceFragment) this.target;
                ExpenseBinding binding = serviceFragment.binding;

                // Stops the animation and clears isLoading, so the fragment is no longer marked loading.
                binding.animatedView.clearAnimation();
                serviceFragment.isLoading = false;
                return;
            }
            case 5: {
                ComplaintFragment complaintFragment = (ComplaintFragment) this.target;
                ActionCache selectedComplaint = ComplaintFragment.complaintDetailsModel;
                ComplaintBinding binding = complaintFragment.binding;

                binding.flipper.setDisplayedChild(0);
                return;
            }
            case 6: {
                VerificationFragment verificationFragment = (VerificationFragment) this.target;
                verificationFragment.getBinding().flipper.setDisplayedChild(0);
                return;
            }
            default: {
                ToggleHost toggleHost = (ToggleHost) this.target;
                // Only the enabled state of the toggle changes here.
                toggleHost.getToggle().setEnabled(false);
            }
        }
    }
}
