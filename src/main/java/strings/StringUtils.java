package strings;

/**
 * R8-outlined string building that the app's code calls under this name.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends value, then suffix, to builder and returns the text: concat(sb, 4, "_star") is "4_star". */
    public static String concat(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
