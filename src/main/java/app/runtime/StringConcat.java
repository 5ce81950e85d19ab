/*
 * Static string-joining helpers: concat forwards to Messages.concat, finish completes a
 * StringBuilder, and join puts a number between two strings.
 */
package app.runtime;

import app.collections.Messages;

/**
 * Joins the string forms of message parts, under the name its callers use for Messages.concat.
 */
public class StringConcat {
    // its other spelling (strings.StringConcat, the filtering bar's data) is a name of it
    protected StringConcat() {
    }

    public static String concat(Object... parts) {
        return Messages.concat(parts);
    }

    /** Appends the value and the tail, then gives the built string: finish(sb, list, ")"). */
    public static String finish(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        // builder is changed in place, so it keeps the appended text. For example, a builder
        // holding "f(" with value "x" and tail ")" gives "f(x)".
        return builder.toString();
    }

    /** prefix, the number, then suffix: join("updated with ", " items.", 3). */
    public static String join(String prefix, String suffix, int number) {
        // The documented call gives "updated with 3 items."; a negative number keeps its sign, so
        // -2 gives "updated with -2 items.".
        return prefix + number + suffix;
    }
}
