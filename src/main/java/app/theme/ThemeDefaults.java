/*
 * Supplies a fixed ripple style. Every ripple alpha is 0 and the default color is
 * ColorValues.DEFAULT, each produced inside its own replaceable composer group.
 */
package app.theme;

import graphics.ColorValues;

import ripple.RippleAlphas;
import ripple.RippleStyle;

import runtime.Composer;

public final class ThemeDefaults implements RippleStyle {
    public static final ThemeDefaults INSTANCE = new ThemeDefaults();

    @Override
    public final RippleAlphas rippleAlpha(Composer composer) {
        // Start and end calls must stay paired around the value so the composer's group structure
        // stays balanced; each group has its own fixed key.
        composer.startReplaceableGroup(991613788);
        RippleAlphas alphas;
        alphas = new RippleAlphas(0.0f, 0.0f, 0.0f, 0.0f);
        composer.endReplaceableGroup();
        return alphas;
    }

    @Override
    public final long defaultColor(Composer composer) {
        composer.startReplaceableGroup(-944552639);
        long color;
        color = ColorValues.DEFAULT;
        composer.endReplaceableGroup();
        return color;
    }
}
