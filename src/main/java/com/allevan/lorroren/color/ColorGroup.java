/*
 * Pairs a theme path with a primary colour. prefixedNames appends a colour's name to that path to
 * form its lookup key.
 */
package com.allevan.lorroren.color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A node of the colour theme's overrides (such as ticketing.ticket.card): each of its colours is
 * read at the node's path followed by the colour's name, and primary is the colour used when the
 * theme has none.
 */
public final class ColorGroup {
    public static final ColorGroupCompanion Companion = new ColorGroupCompanion();

    public final List<String> path;
    public final Entry primary;

    public ColorGroup(Color primaryColor, String... path) {
        // A fixed-size list over the varargs array. With no segments the group is the root and its
        // path is empty.
        this.path = Arrays.asList(path);
        this.primary = new Entry(primaryColor);
    }

    /** The theme path of the colour with the given name in this group, e.g. [..., "border"]. */
    public final ArrayList<String> prefixedNames(String name) {
        // Copied first so that appending leaves path unchanged; path itself is fixed-size and
        // would reject add.
        ArrayList<String> names = new ArrayList<>(this.path);
        names.add(name);
        return names;
    }

    public static final class Entry {
        public final Color color;

        public Entry(Color color) {
            this.color = color;
        }
    }

    public static final class ColorGroupCompanion {
        // the root group: black on light, white on dark
        private static final ColorGroup FALLBACK = new ColorGroup(new Color(0xFF000000, 0xFFFFFFFF));

        /**
         * Always the same shared instance, with an empty path.
         */
        public static ColorGroup getFallback() {
            return FALLBACK;
        }
    }
}
