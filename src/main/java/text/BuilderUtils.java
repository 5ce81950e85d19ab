/*
 * Appends the value through StringBuilder.append(Object), so null prints as "null". It then
 * appends the suffix and returns the whole built text.
 */
package text;

/**
 * The last step of a toString: appends the last field's value and the closing text.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
