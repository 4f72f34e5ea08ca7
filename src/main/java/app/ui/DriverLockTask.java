/*
 * Runs the lock-driver request for LockDriverDialog. It switches the dialog's flipper to its
 * second child, then posts the driver id, the dialog's selected reason id and its lock time to the
 * lock endpoint. The dialog's callback handles the reply.
 */
package app.ui;

import app.config2.Endpoints;
import app.network.RequestBuilder;
import app.util.Formatter;
import kotlin.jvm.internal.Intrinsics;

public final class DriverLockTask implements Runnable {
    public final LockDriverDialog lockDriverDialog;
    public final int driverId;

    public DriverLockTask(LockDriverDialog lockDriverDialog, int i) {
        this.lockDriverDialog = lockDriverDialog;
        this.driverId = i;
    }

    @Override
    public final void run() {
        LockDriverDialog lockDriverDialog = this.lockDriverDialog;
        Intrinsics.checkNotNullParameter(lockDriverDialog, "this$0");
        lockDriverDialog.getBinding().viewFlipper.setDisplayedChild(1);
        RequestBuilder builder = RequestBuilder.create(Endpoints.LOCK_DRIVER);
        builder.callback = lockDriverDialog.callback;
        builder.put("driverId", this.driverId);
        builder.put("reasonLockId", lockDriverDialog.selectedServiceId);
        // lockTime goes through Formatter.toEnglishDigits and is sent as a string, unlike the two
        // integer fields above.
        builder.putString("dayLock", Formatter.toEnglishDigits(lockDriverDialog.lockTime));
        builder.execute();
    }
}
