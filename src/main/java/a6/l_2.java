package a6;

/**
 * Outlined string building (R8 moved this sequence out of its callers): the builder with the
 * number and then the text appended, as a String.
 */
public final class l_2 {
    private l_2() {
    }

    public static String k(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
