package strings;

/** Appends the parts to builder and returns the whole text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String concat(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
