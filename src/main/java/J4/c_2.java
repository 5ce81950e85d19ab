/*
 * Writes into the caller's own builder. StringBuilder.append(Object) writes a null value as
 * "null", and the returned string holds everything the builder held before.
 */
package J4;

/** The shared tail of the generated toString methods: appends the value and the closing text. */
public final class c_2 {
    private c_2() {
    }

    public static String a(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
