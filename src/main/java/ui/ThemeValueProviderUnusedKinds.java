/*
 * Returns a colour or a style chosen by an int kind, boxed as an Object. Only kind 0 goes through
 * the colour resolver; the other kinds read a value directly.
 */
package ui;

import java.util.ArrayList;

import app.lorroren.ColorResolver;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ColorPalette;

import scope.ComponentContext;

import di.AppComponent;

import theme.Theme;

// The kinds R8 merged into ThemeValueProvider that nothing in the tree constructs (0 the
// navigation bar's colour over ColorPalette.root, 2 the theme's style, the default the bars'
// tint, read from DefaultColors.bars, which the theme's default colours do not have); moved here,
// out of the build, until their owners come in. ThemeValueProvider keeps kind 1.
final class ThemeValueProviderUnusedKinds {
    /**
     * Any kind other than 0 and 2, negative ones included, takes the default branch.
     */
    static Object invoke(int kind) {
        switch (kind) {
            case 0: {
                ColorNode root = ColorPalette.root;
                // Lookups use the app-wide component as their context, not a screen's.
                ComponentContext colorContext = AppComponent.instance();
                // The resolver tries the path that the root node builds for this segment before it
                // falls back.
                ArrayList path = root.buildPath("navigationBar");
                // Falls back to the default bar background when the "navigationBar" path resolves
                // to nothing.
                return ColorResolver.resolveColor(colorContext, path, ColorNode.ColorNodeCompanion.defaultColors().bars.background);
            }
            case 2:
                return Theme.instance.style;

            default:
                return ColorNode.ColorNodeCompanion.defaultColors().bars.tint;

        }
    }
}
