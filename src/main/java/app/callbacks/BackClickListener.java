/*
 * Handles a back-button click by calling onBackPressed() on the activity that MyApplication
 * reports as current. All three kind branches end in that same call. Kind 1 also reads
 * DriverLocationFragment.DEFAULT_MODE before it.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.task.DriverLocationFragment;

import ir.cybevik.operator.app.MyApplication;
import app.servicedetail.ServiceDetailFragment;
import ir.cybevik.operator.activity.SupportActivity;

public final class BackClickListener implements View.OnClickListener {

    // selects whose class is touched before going back
    public final int kind;

    /**
     * kind is fixed at construction. Any value other than 0 or 1 takes the default branch, which
     * acts exactly like kind 0.
     */
    public BackClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
        case 1: {
            int defaultMode = DriverLocationFragment.DEFAULT_MODE;

            Context context = MyApplication.context;
            MyApplication.Companion.getCurrentActivity().onBackPressed();
            return;
        }
        case 0: {
            Context context = MyApplication.context;
            MyApplication.Companion.getCurrentActivity().onBackPressed();
            return;
        }
        default: {

            Context context = MyApplication.context;
            MyApplication.Companion.getCurrentActivity().onBackPressed();
            return;
        }
        }
    }
}
