package calendar;

import java.util.Calendar;

/** A Persian (Solar Hijri) date; month counts from 0 (Farvardin). A new one holds today. */
public final class CalendarMonth {
    public int year;
    public int month;
    public int day;

    public CalendarMonth() {
        Calendar today = Calendar.getInstance();
        int gy = today.get(Calendar.YEAR);
        int gm = today.get(Calendar.MONTH) + 1;
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + today.get(Calendar.DAY_OF_MONTH) + daysBeforeMonth[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        setDate(jy, days < 186 ? days / 31 : 6 + (days - 186) / 30, 1 + (days < 186 ? days % 31 : (days - 186) % 30));
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The same day in the Gregorian calendar, at the current time of day (the inverse of the constructor's count). */
    public java.util.Date toDate() {
        int jy = year + 1595;
        int days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + day + (month < 6 ? month * 31 : (month - 6) * 30 + 186);
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        Calendar date = Calendar.getInstance();
        date.set(gy, Calendar.JANUARY, 1);
        date.add(Calendar.DAY_OF_YEAR, days);
        return date.getTime();
    }
}
