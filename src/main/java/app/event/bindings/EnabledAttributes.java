/*
 * Holds a one-element attribute array containing only the platform enabled attribute.
 */
package app.event.bindings;

public final class EnabledAttributes {
    public static final int[] enabledAttrs = {android.R.attr.enabled};
}
