/*
 * Provides one shared colour node for the badges screen, reachable only through current.
 */
package app.badgetheme;

import com.allevan.lorroren.color.ColorNode;

/**
 * The badges screen's colours in the colour theme's overrides, under "badges" (badges.background,
 * the tint of the background image behind the screen's header).
 */
public final class BadgesTheme {
    /** The theme the badges screen is drawn with. */
    public static final BadgesTheme current = new BadgesTheme();

    /**
     * An anonymous ColorNode built with null, whose path segment is always badges.
     */
    public final ColorNode colors = new ColorNode(null) {
        @Override
        public String getPathSegment() {
            return "badges";
        }
    };

    private BadgesTheme() {
    }
}
