/*
 * Opens a Persian date picker for a ReserveDialog, starting at today's date taken from
 * CalendarMonth. When a day is picked, the listener writes localized yyyy-MM-dd text into dateView
 * and converts the same day into the dialog's date and displayDate, which ShowDateClickListener
 * later joins with reserveTime.
 */
package app.ui;

import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
    public final app.ui.ReserveDialog reserveDialog;
    public final android.widget.TextView dateView;

    public DatePickerClickListener(app.ui.ReserveDialog reserveDialog, android.widget.TextView textView) {
        this.reserveDialog = reserveDialog;
        this.dateView = textView;
    }

    @Override
    public final void onClick(android.view.View view) {
        app.ui.ReserveDialog reserveDialog = this.reserveDialog;
        reserveDialog.getClass();
        calendar.CalendarMonth today = new calendar.CalendarMonth();
        // The picked (Persian) date goes to dateView, and as a Date to date, which TimeSetListener and displayDate are built from.
        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.OnDateSetListener dateSetListener = (year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, so one is added for the text: year 1402, month index 0,
            // day 5 gives "1402-01-05" before localizeDigits rewrites the digits.
            String str = String.format(new java.util.Locale("en_US"), "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
            this.dateView.setText(app.util.Formatter.localizeDigits(str));
            calendar.CalendarMonth picked = new calendar.CalendarMonth();
            // setDate gets the zero-based month as the picker sent it, unlike the displayed text.
            picked.setDate(year, monthOfYear, dayOfMonth);
            reserveDialog.date = picked.toDate();
            reserveDialog.displayDate = app.util.DateUtils.formatDate(reserveDialog.date);
        };
        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePicker =
                com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(dateSetListener, today.year, today.month, today.day);
        // Needs MyApplication.currentActivity to be set, because the picker is shown on that
        // activity's fragment manager.
        datePicker.show(ir.cybevik.operator.app.MyApplication.currentActivity.getFragmentManager(), "DatePickerDialog");
    }
}
