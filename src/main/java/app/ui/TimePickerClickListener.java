/*
 * Opens a Persian time picker for a ReserveDialog, starting at 11:12 and not at the current time.
 * The chosen time goes to a TimeSetListener, which updates timeView and the dialog's reserveTime.
 */
package app.ui;

import android.view.View;

public final class TimePickerClickListener implements View.OnClickListener {
    public final app.ui.ReserveDialog reserveDialog;
    public final android.widget.TextView timeView;

    public TimePickerClickListener(app.ui.ReserveDialog reserveDialog, android.widget.TextView timeView) {
        this.reserveDialog = reserveDialog;
        this.timeView = timeView;
    }

    @Override
    public final void onClick(android.view.View view) {
        app.ui.ReserveDialog reserveDialog = this.reserveDialog;
        reserveDialog.getClass();
        new calendar.CalendarMonth();
        TimeSetListener timeSetListener = new TimeSetListener(reserveDialog, timeView);
        com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog timePicker =
                com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog.newInstance(timeSetListener, 11, 12, true);
        timePicker.show(ir.cybevik.operator.app.MyApplication.currentActivity.getFragmentManager(), "TimePickerDialog");
    }
}
