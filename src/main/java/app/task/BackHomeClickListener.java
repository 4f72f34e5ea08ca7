/*
 * Click listener that sends a back press to the current activity. Both switch branches do the same
 * thing, so type has no effect.
 */
package app.task;

import android.view.View;

import ir.cybevik.operator.app.MyApplication;

public final class BackHomeClickListener implements View.OnClickListener {
    public final int type;

    public BackHomeClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch(type) {
            case 0:
                MyApplication.ActivityProvider.getActivity().onBackPressed();
                break;
            default:
                MyApplication.ActivityProvider.getActivity().onBackPressed();
                break;
        }
    }
}
