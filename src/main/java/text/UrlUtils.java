/*
 * Plain concatenation with no separator, e.g. "map" and "Home" give "mapHome"; a null argument
 * becomes "null".
 */
package text;

/**
 * Joins the parts of a key: the map screen's redirection hash is its screen name followed by its
 * title.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String combine(String first, String second) {
        return first + second;
    }
}
