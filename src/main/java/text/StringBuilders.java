/*
 * Appends the list's own toString, e.g. [a, b], or "null" for a null list, then the tail, and
 * returns the full text.
 */
package text;

import java.util.List;

/** The shared tail of the generated toString methods that end with a list. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendList(StringBuilder builder, List<?> list, String tail) {
        builder.append(list);
        builder.append(tail);
        return builder.toString();
    }
}
