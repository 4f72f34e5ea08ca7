package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server date texts ("yyyy-MM-dd HH:mm:ss" unless another pattern is given) to Date, and Date to
 * the texts the screens show, in ASCII digits ("2024-05-01", "14:30", "2024-05-01 14:30").
 * A text that does not parse gives null, and a null Date gives an empty text.
 */
public final class DateUtils {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern == null ? SERVER_PATTERN : pattern, Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String print(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String formatDate(Date date) {
        return print(date, "yyyy-MM-dd");
    }

    public static String formatTime(Date date) {
        return print(date, "HH:mm");
    }

    public static String format(Date date) {
        return print(date, "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds from date until now. */
    public static long elapsedSince(Date date) {
        return System.currentTimeMillis() - date.getTime();
    }

    public static Date parseDate(String text, String pattern) { return parse(text, pattern); }
    public static String formatDay(Date date) { return formatDate(date); }
    public static String strPersianEight(Date date) { return format(date); }
}
