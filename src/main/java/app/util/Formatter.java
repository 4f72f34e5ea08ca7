package app.util;

import java.util.Locale;

/**
 * Digit and number text: Persian digits for the screen, ASCII digits for the server, thousands
 * groups for amounts. A null text gives an empty one.
 */
public final class Formatter {
    private static final String PERSIAN = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC = "٠١٢٣٤٥٦٧٨٩";

    private Formatter() {
    }

    /** "12:05" becomes "۱۲:۰۵"; other characters stay. */
    public static String toPersianDigits(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            out.append(c >= '0' && c <= '9' ? PERSIAN.charAt(c - '0') : c);
        }
        return out.toString();
    }

    /** Persian and Arabic-Indic digits become ASCII digits; other characters stay. */
    public static String toEnglishDigits(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int digit = PERSIAN.indexOf(c);
            if (digit < 0) {
                digit = ARABIC.indexOf(c);
            }
            out.append(digit >= 0 ? (char) ('0' + digit) : c);
        }
        return out.toString();
    }

    /** "1250000" becomes "1,250,000"; a text that is not a whole number is returned as given. */
    public static String formatNumber(String number) {
        String digits = toEnglishDigits(number).replace(",", "").trim();
        try {
            return String.format(Locale.US, "%,d", Long.parseLong(digits));
        } catch (NumberFormatException e) {
            return number == null ? "" : number;
        }
    }

    /** Milliseconds as hours, minutes and seconds, "1:02:05", or "02:05" under an hour. */
    public static String formatElapsedTime(long millis) {
        return android.text.format.DateUtils.formatElapsedTime(millis / 1000);
    }

    public static String format(String text) { return toPersianDigits(text); }
    public static String formatDigits(String text) { return toPersianDigits(text); }
    public static String localizeDigits(String text) { return toPersianDigits(text); }
    public static String normalize(String text) { return toPersianDigits(text); }
    public static String formatText(String text) { return toPersianDigits(text); }
    public static String parseAmount(String text) { return toEnglishDigits(text); }
    public static String formatPrice(String number) { return formatNumber(number); }
    public static String groupDigits(String number) { return formatNumber(number); }
    public static String formatAmount(String number) { return formatNumber(number); }
}
