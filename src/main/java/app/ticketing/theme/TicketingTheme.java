/*
 * Holds the ticketing screens' colour groups in one static tree, reached as
 * TicketingTheme.colors.ticket.card, .code or .extra. All three are built once, when the class is
 * initialized, each with the same Color of 0xFF000000 and 0xFFFFFFFF and its own three-part name.
 */
package app.ticketing.theme;

import com.allevan.lorroren.color.ColorGroup;
import com.allevan.lorroren.color.Color;

/**
 * The ticketing screens' colour groups in the colour theme's overrides: ticketing.ticket.card, .code
 * and .extra, the ticket card, its barcode card and its extra card.
 */
public final class TicketingTheme {
    public static final Colors colors = new Colors();

    public static final class Colors {
        public final TicketColors ticket = new TicketColors();

        public static final class TicketColors {
            public final ColorGroup card = new ColorGroup(new Color(0xFF000000, 0xFFFFFFFF), "ticketing", "ticket", "card");
            public final ColorGroup code = new ColorGroup(new Color(0xFF000000, 0xFFFFFFFF), "ticketing", "ticket", "code");
            public final ColorGroup extra = new ColorGroup(new Color(0xFF000000, 0xFFFFFFFF), "ticketing", "ticket", "extra");
        }
    }
}
