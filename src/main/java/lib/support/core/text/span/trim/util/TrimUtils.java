package lib.support.core.text.span.trim.util;

/**
 * Trimming that keeps the spans of the text it cuts.
 */
public final class TrimUtils {
    private TrimUtils() {
    }

    /** The text without its trailing whitespace, as a sub-sequence of the given text. */
    public static CharSequence trimTrailing(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}
