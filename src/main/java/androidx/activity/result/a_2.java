package androidx.activity.result;

/**
 * String building helpers shared by the app's parts.
 */
public final class a_2 {
    private a_2() {
    }

    /** Text, number, text. */
    public static String f(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends two texts to the builder and returns the whole. */
    public static String l(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder m(String text) {
        return new StringBuilder(text);
    }

    public static String t(String first, String second) {
        return first + second;
    }

    public static String u(String first, String second, String third) {
        return first + second + third;
    }
}
