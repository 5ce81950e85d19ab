package app.runtime;

import app.collections.Messages;

/**
 * Joins the string forms of message parts, under the name its callers use for Messages.concat.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        return Messages.concat(parts);
    }
}
