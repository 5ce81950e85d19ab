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

    /** prefix, the number, then suffix: join("updated with ", " items.", 3). */
    public static String join(String prefix, String suffix, int number) {
        return prefix + number + suffix;
    }
}
