package core.app.util;

/**
 * Parses numbers from the server's strings, with a fallback for what is not one.
 */
public class NumberUtils {

    /**
     * Catches NumberFormatException for non-numbers and NullPointerException for null text, so
     * both give the fallback.
     */
    public static double parseDouble(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static int parseInt(String text) {
        // Truncates toward zero: "3.9" gives 3, "-3.9" gives -3, and anything unparsable gives 0.
        return (int) parseDouble(text, 0d);
    }
}
