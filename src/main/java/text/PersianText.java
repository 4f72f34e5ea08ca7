package text;

import app.util.Formatter;

/** Phone-number text: Persian digits for the screen; ASCII digits and a leading 0 for checks and requests. */
public final class PersianText {
    private PersianText() {
    }

    /** ASCII digits, no surrounding spaces, and "+98"/"0098" replaced by "0". */
    public static String normalize(String number) {
        String s = Formatter.toEnglishDigits(number).trim();
        if (s.startsWith("+98")) {
            return "0" + s.substring(3);
        }
        if (s.startsWith("0098")) {
            return "0" + s.substring(4);
        }
        return s;
    }

    public static boolean needsNormalization(String number) {
        return !normalize(number).equals(number);
    }

    /** An 11-digit number starting with 0, or an 8-digit local number. */
    public static boolean isValidNumber(String number) {
        return normalize(number).matches("0\\d{10}|\\d{8}");
    }

    /** A mobile number, "09xxxxxxxxx" or without the leading 0. */
    public static boolean isValidMobile(String number) {
        return normalize(number).matches("0?9\\d{9}");
    }

    public static String toPersian(String text) {
        return Formatter.toPersianDigits(text);
    }

    public static String normalizeDigits(String number) { return normalize(number); }
    public static String parseAreaCode(String number) { return normalize(number); }
}
