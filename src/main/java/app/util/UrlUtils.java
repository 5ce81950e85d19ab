/*
 * Plain string concatenation; a null argument appears as the text null, as Java's + gives.
 */
package app.util;

/**
 * String helpers for building file names and paths.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * The two strings joined, the first one first.
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
