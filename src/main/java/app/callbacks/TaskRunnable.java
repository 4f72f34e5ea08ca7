/*
 * Bundles four deferred jobs in one Runnable, picked by kind, with payload cast to the matching
 * type. Kind 0 shows a toast string. Kind 1 opens a DriverInfoFragment with a given Bundle of
 * arguments. Kind 2 stops a NewComplaintFragment's refresh spinner and shows its error page. Any
 * other kind shows a long toast warning about ACRA with a debugger attached, on a thread that gets
 * its own Looper.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.complaint.NewComplaintFragment;
import app.servicedetail.DriverInfoFragment;
import app.navigation.Dispatcher;

import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;

import org.acra.ACRA;
import ir.cybevik.operator.activity.SupportActivity;

public final class TaskRunnable implements Runnable {

    // selects which of the bodies in run() is executed
    public final int kind;

    /**
     * Cast in run() to a String for kind 0, a Bundle for 1, a NewComplaintFragment for 2, and a
     * Context otherwise.
     */
    public final Object payload;

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            String $toastMessage = (String) payload;
            int sequenceNumber = MainActivity.sequenceNumber;
            Intrinsics.checkNotNullParameter($toastMessage, "$toastMessage");
            Context context = MyApplication.context;
            MyApplication.Companion.showToast(1, $toastMessage);
            return;
        }
        case 1: {
            Bundle $bundle = (Bundle) payload;
            Intrinsics.checkNotNullParameter($bundle, "$bundle");
            Context context = MyApplication.context;
            Dispatcher.with(MyApplication.Companion.getCurrentActivity(), new DriverInfoFragment());
            Dispatcher.setArguments($bundle).show();
            return;
        }
        case 2: {
            NewComplaintFragment this$02 = (NewComplaintFragment) payload;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            this$02.getBinding().swipeRefreshLayout.setRefreshing(false);
            // Child 3 is the same page that ResponseRunnable2 shows when complaint loading fails.
            this$02.getBinding().viewFlipper.setDisplayedChild(3);
            return;
        }
        default: {
            // Looper.prepare() gives the running thread a message queue so the Toast can be made
            // off the main thread; it throws RuntimeException if the thread already has a Looper,
            // and that throw is outside the try.
            Looper.prepare();
            Context context = (Context) payload;
            try {
                Toast.makeText(context, "Warning: Acra may behave differently with a debugger attached", Toast.LENGTH_LONG).show();
            }
            catch (RuntimeException e) {
                // A failed toast is logged under ACRA's tag and not rethrown.
                Log.w(ACRA.LOG_TAG, "Could not send crash Toast", e);
            }
            // Looper.loop() blocks while it processes the queue, so the toast can show; the return
            // after it runs only once the looper quits.
            Looper.loop();
            return;
        }
        }
    }
}
