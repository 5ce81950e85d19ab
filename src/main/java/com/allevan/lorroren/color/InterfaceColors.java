/*
 * Holds one static component node, widget, with a card node under it. A card's colour path is the
 * component's segment, then "card", then the name, as in widget.card.shadow. The card also carries
 * its built-in border and shadow colours.
 */
package com.allevan.lorroren.color;

import java.util.ArrayList;

/**
 * Colours of the interface's components that are not screens, looked up under the component's
 * path (for example ["widget", "card", "border"]) with built-in defaults as fallback.
 */
public final class InterfaceColors {
    /** The widgets of a widget collection. */
    public static final ComponentColors widget = new ComponentColors("widget");

    /**
     * Private, so the class holds only its static members.
     */
    private InterfaceColors() {
    }

    /** A component's colours, under its own path segment. */
    public static final class ComponentColors extends ColorNode {
        public final String segment;
        /** The cards its widgets are drawn in. */
        public final CardColors card;

        public ComponentColors(String segment) {
            super(null);
            this.segment = segment;
            // Each component builds its own card with itself as parent, after segment is set.
            this.card = new CardColors(this);
        }

        @Override
        public final String getPathSegment() {
            return segment;
        }

        /** A card's border and shadow colours, nested under its component. */
        public static final class CardColors extends ColorNode {
            /**
             * Plain per-instance fields, not theme lookups; a theme override is read through
             * colorKey.
             */
            public final Color defaultBorder = new Color(0xFFE0E0E0, 0xFF424242);
            public final Color defaultShadow = new Color(0x33000000, 0x33000000);

            public CardColors(ComponentColors parent) {
                super(parent);
            }

            @Override
            public final String getPathSegment() {
                return "card";
            }

            /** The lookup path of the card's colour of the given name. */
            public final ArrayList<String> colorKey(String name) {
                return buildPath(name);
            }
        }
    }
}
