/*
 * Runs one of two updates on the register screen. Mode 0 shows the first child of the submit
 * flipper. Any other mode resets the views under the binding root and then applies a pending phone
 * number.
 */
package app.callbacks;

import android.widget.LinearLayout;

import app.databinding.ServiceRegisterBinding;
import kotlin.jvm.internal.Intrinsics;
import text.PersianText;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

public final class LayoutUpdateTask implements Runnable {
    public final ServiceRegisterActivity activity;
    public final int mode;

    public LayoutUpdateTask(ServiceRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0: {
                boolean retryFlag = ServiceRegisterActivity.debugFlag;
                ServiceRegisterActivity host = this.activity;

                host.binding.submitFlipper.setDisplayedChild(0);
                break;
            }
            default: {
                ServiceRegisterActivity host = this.activity;
                ServiceRegisterBinding binding = host.binding;
                LinearLayout root = binding.root;

                host.resetViews(root);
                // Applies a newly received phone number once.
                if (!Intrinsics.areEqual(host.phoneNumberNew, "0") && !Intrinsics.areEqual(host.phoneNumberNew, host.callState)) {

                    // phoneNumberNew holds "0" when nothing is pending, and callState keeps the
                    // last number applied. With phoneNumberNew "123" and callState "0", the number
                    // is put in the field and submitted, callState becomes "123" and
                    // phoneNumberNew returns to "0". The next run then skips, and a later "123" is
                    // skipped as well.
                    String areaCode = PersianText.parseAreaCode(host.phoneNumberNew);
                    host.binding.tellNumberInput.setText(areaCode);

                    String formattedNumber = PersianText.parseAreaCode(host.phoneNumberNew);
                    host.submitRequest(formattedNumber, "");
                    host.callState = host.phoneNumberNew;
                    host.phoneNumberNew = "0";
                }
            }
        }
    }
}
