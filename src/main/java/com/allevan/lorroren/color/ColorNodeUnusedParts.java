/*
 * Looks up a node's colour within composition. It consumes a BindingFactory from
 * ProvidedValues.localsProviderA and asks it for the colour at the node's path plus name, passing
 * the given default.
 */
package com.allevan.lorroren.color;

import compose.Composer;
import functions.BindingFactory;
import kotlin.jvm.functions.Function0;
import graphics.ComposeColor;
import app.theme.ProvidedValues;
import kotlin.jvm.internal.Intrinsics;

// ColorNode's Compose lookup (the colour through the composition's providers): Compose 1.0.0 has no
// startReplaceGroup and app.theme.ProvidedValues is left out; moved here, out of the build, until
// they come in.
abstract class ColorNodeUnusedParts extends ColorNode {
    ColorNodeUnusedParts(ColorNode parent) {
        super(parent);
    }

    /**
     * Must run inside composition; resolves the color through the provider found in the current
     * composition locals, using the default when nothing is set for the path.
     */
    public final long resolveColor(
            String name,
            Function0 defaultColor,
            Composer composer
    ) {
        // A null default throws here, with the message naming the parameter "color".
        Intrinsics.checkNotNullParameter(defaultColor, "color");
        // Start and end group calls must stay paired around the consume call.
        composer.startReplaceGroup(663471328);
        // The local must hold a BindingFactory and its result must be a ComposeColor, whose value
        // is the packed colour as a long.
        long argb = ((ComposeColor) ((BindingFactory) composer
                .consume(ProvidedValues.localsProviderA))
                .create(buildPath(name), defaultColor))
                .value;
        composer.endReplaceGroup();
        return argb;
    }
}
