/*
 * Receives the picked time, shows it as localized HH:mm in timeView and stores it in the
 * ReserveDialog as reserveTime with zero seconds, so hour 9 and minute 5 become "09:05:00". It
 * also recomputes displayDate from the dialog's current date.
 */
package app.ui;

import android.widget.TextView;

import java.util.Locale;

import app.util.DateUtils;
import app.util.Formatter;

public final class TimeSetListener implements com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog.OnTimeSetListener {
    public final app.ui.ReserveDialog reserveDialog;
    public final TextView timeView;

    public TimeSetListener(app.ui.ReserveDialog reserveDialog, TextView textView) {
        this.reserveDialog = reserveDialog;
        this.timeView = textView;
    }

    @Override
    public final void onTimeSet(int hour, int minute) {
        app.ui.ReserveDialog reserveDialog = this.reserveDialog;
        reserveDialog.getClass();
        String str = String.format(new Locale("en_US"), "%02d:%02d", hour, minute);
        String timeText = Formatter.localizeDigits(str);
        this.timeView.setText(timeText);
        reserveDialog.displayDate = DateUtils.formatDate(reserveDialog.date);
        reserveDialog.reserveTime = str + ":00";
    }
}
