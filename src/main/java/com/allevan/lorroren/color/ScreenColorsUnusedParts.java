/*
 * Reads a screen node's background within composition. It remembers a default-colour loader keyed
 * on this instance, then resolves "background" through resolveColor with that loader.
 */
package com.allevan.lorroren.color;

import compose.Composer;
import kotlin.jvm.functions.Function0;
import lambdas.ColorDefaultsLambda;

// ScreenColors' Compose background (over ColorNode.resolveColor, see ColorNodeUnusedParts, and
// lambdas.ColorDefaultsLambda); moved here, out of the build, until they come in.
abstract class ScreenColorsUnusedParts extends ScreenColors {
    ScreenColorsUnusedParts(ColorNode parent) {
        super(parent);
    }

    /**
     * Compose variant; must be called inside composition, and its start and end group calls have
     * to stay balanced.
     */
    public final long getBackgroundColor(Composer composer) {
        // The outer group, closed last, after the lookup. The inner group holds only the
        // remembered loader.
        composer.startReplaceGroup(-331772217);
        composer.startReplaceGroup(-331577607);
        // The default color provider is remembered and recreated only when this instance changes.
        boolean changed = composer.changed(this);
        // Read before any update, so on later compositions the stored loader is reused while this
        // node is unchanged.
        Object remembered = composer.rememberedValue();
        // A fresh default loader is also built on first composition, when nothing has been
        // remembered yet.
        if (changed || remembered == Composer.Companion.Empty) {
            // This cast requires every subclass calling this method to be an
            // InterfaceColors.Screen, otherwise it throws ClassCastException.
            remembered = new ColorDefaultsLambda((InterfaceColors.Screen) this, 2);
            composer.updateRememberedValue(remembered);
        }
        Function0 defaultColor = (Function0) remembered;
        composer.endReplaceGroup();
        // resolveColor opens and closes its own group, nested inside the outer one.
        long background = resolveColor("background", defaultColor, composer);
        composer.endReplaceGroup();
        return background;
    }
}
