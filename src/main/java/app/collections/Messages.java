/*
 * All joining goes through concat; concat4, join and build only forward their parts to it, so each
 * gives the same string for the same parts.
 */
package app.collections;

/**
 * Builds log and error messages by joining the string forms of their parts in order; a null part
 * is written as "null".
 */
public final class Messages {
    private Messages() {
    }

    /**
     * Called with no parts, it returns an empty string.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat4(Object a, Object b, Object c, Object d) {
        return concat(a, b, c, d);
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String build(Object... parts) {
        return concat(parts);
    }
}
