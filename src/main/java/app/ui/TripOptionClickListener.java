/*
 * Button handler for TripOptionsDialog that reports a count to the listener and then closes the
 * dialog. The decrement button does not lower the count and reports 1. The increment button adds
 * one to the dialog's count first, so from the starting value of 1 the listener receives 2.
 */
package app.ui;

import android.view.View;

public final class TripOptionClickListener implements View.OnClickListener {
    public final app.ui.TripOptionsDialog tripOptions;
    public final boolean increment;
    public final app.ui.TripOptionsDialog.OnCountChangedListener listener;

    public TripOptionClickListener(app.ui.TripOptionsDialog tripOptions, boolean increment, app.callbacks.ServiceRegisterCallback listener) {
        this.tripOptions = tripOptions;
        this.increment = increment;
        this.listener = listener;
    }

    @Override
    public final void onClick(android.view.View view) {
        app.ui.TripOptionsDialog RequestOptions = this.tripOptions;
        boolean increment = this.increment;
        app.ui.TripOptionsDialog.OnCountChangedListener OnCountChangedListener = this.listener;
        if (!increment) {
            RequestOptions.getClass();
            OnCountChangedListener.onCountChanged(1, increment);
            RequestOptions.dismissDialog();
        } else {
            // The count lives on the dialog, so repeated increments on one instance add up;
            // dismissDialog does not reset it.
            RequestOptions.count = RequestOptions.count + 1;
            OnCountChangedListener.onCountChanged(RequestOptions.count, increment);
            android.util.Log.i("TAF", "show:" + RequestOptions.count);
            RequestOptions.dismissDialog();
        }
    }
}
