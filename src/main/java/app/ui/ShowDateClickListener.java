/*
 * Confirms the reservation: it joins the first ten characters of displayDate with reserveTime into
 * one date-time string, stores it in AppSession.AppContext.reserveDateTime and closes the shared
 * ReserveDialog.
 */
package app.ui;

import android.view.View;

public final class ShowDateClickListener implements View.OnClickListener {
    public final app.ui.ReserveDialog reserveDialog;
    public final app.ui.ReserveDialog.ReserveCallback callback;

    public ShowDateClickListener(app.ui.ReserveDialog reserveDialog, app.ui.EmptyReserveCallback reserveCallback) {
        this.reserveDialog = reserveDialog;
        this.callback = reserveCallback;
    }

    @Override
    public final void onClick(android.view.View view) {
        app.ui.ReserveDialog reserveDialog = this.reserveDialog;
        android.util.Log.i("y1", "show: " + reserveDialog.displayDate + " " + reserveDialog.reserveTime);
        reserveDialog.displayDate.substring(0, 10);
        this.callback.getClass();
        app.config2.AppSession AppSession = app.config2.AppSession.getInstance();
        // If displayDate begins with a yyyy-MM-dd date, then "1402-01-05..." and "11:12:00" give
        // "1402-01-05 11:12:00"; a displayDate shorter than ten characters throws here.
        String reserveDateTime = reserveDialog.displayDate.substring(0, 10) + " " + reserveDialog.reserveTime;
        AppSession.getClass();
        app.config2.AppSession.AppContext.reserveDateTime = reserveDateTime;
        app.ui.ReserveDialog.dismissDialog();
    }
}
