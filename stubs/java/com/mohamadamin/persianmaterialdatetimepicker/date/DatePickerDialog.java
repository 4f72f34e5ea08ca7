// Stand-in for the Persian Material DateTimePicker library (com.mohamadamin.persianmaterialdatetimepicker), written from this app's calls.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Picks a Persian (Solar Hijri) date with three number pickers; OK hands it to the listener. Months
 * count from 0 (Farvardin) to 11 (Esfand), shown as 1 to 12.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    /** Days in a Persian month: 31 in the first six, 30 in the next five, Esfand 30 in leap years else 29. */
    static int daysInMonth(int year, int month) {
        if (month < 6) return 31;
        if (month < 11) return 30;
        return ((25 * year + 11) % 33) < 8 ? 30 : 29;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker yearPicker = picker(year - 100, year + 100, year);
        NumberPicker monthPicker = picker(0, 11, monthOfYear);
        monthPicker.setFormatter(m -> String.valueOf(m + 1));
        NumberPicker dayPicker = picker(1, daysInMonth(year, monthOfYear), dayOfMonth);
        NumberPicker.OnValueChangeListener fitDays =
                (p, oldValue, newValue) -> dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
        LinearLayout row = new LinearLayout(getActivity());
        row.addView(yearPicker);
        row.addView(monthPicker);
        row.addView(dayPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onDateSet(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
