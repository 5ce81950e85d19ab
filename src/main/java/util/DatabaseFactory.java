/*
 * Turns the theme's hex colour strings into ARGB ints.
 */
package util;

/**
 * Colour helper for the theme's JSON: colours are written as "#RRGGBBAA" (alpha last), or as
 * "#RRGGBB" for an opaque colour.
 */
public final class DatabaseFactory {

    private DatabaseFactory() {
    }

    /**
     * Parses a colour string into an ARGB int; a string that is not 6 or 8 hex digits after the
     * '#' throws IllegalArgumentException.
     */
    public static int parseColor(String color) {
        // The leading '#' may be left out.
        String hex = color.startsWith("#") ? color.substring(1) : color;
        if (hex.length() == 6) {
            // Puts FF alpha in front, so "#336699" gives 0xFF336699.
            return 0xFF000000 | (int) Long.parseLong(hex, 16);
        }
        if (hex.length() == 8) {
            long rgba = Long.parseLong(hex, 16);
            // Moves the last byte to the top, so "#33669980" gives 0x80336699. Digits that are not
            // hex throw NumberFormatException, which is an IllegalArgumentException.
            return (int) (((rgba & 0xFF) << 24) | (rgba >>> 8));
        }
        throw new IllegalArgumentException("Unknown color: " + color);
    }
}
