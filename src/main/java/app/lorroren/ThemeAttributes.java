/*
 * A fixed two-element int array exposed as a public static field.
 */
package app.lorroren;

public final class ThemeAttributes {
    public static final int[] attributes = {2130903143, 2130904327};
}
