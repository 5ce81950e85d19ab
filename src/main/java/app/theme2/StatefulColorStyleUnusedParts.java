/*
 * Gives a stateful colour style's normal and selected colours as Compose values. Each getter wraps
 * one resolveColor call in a composer group, passing the state's name and that state's colour
 * animation, and returns the long that resolveColor gives.
 */
package app.theme2;

import app.compose.ComposeContext;

// StatefulColorStyle's Compose getters, moved here, out of the build: they call ColorNode's Compose
// lookup (resolveColor, in ColorNodeUnusedParts, which waits for a newer Compose) and nothing in
// the tree calls them; the view state lists (getColorStateList) stay in StatefulColorStyle.
abstract class StatefulColorStyleUnusedParts extends StatefulColorStyle {
    public long getNormalComposeColor(ComposeContext composer) {
        // Each group opened here must be closed before the method returns. The normal and selected
        // getters use different group keys.
        composer.startGroup(1237809892);
        // The result is held in a local, so the group can close before the method returns it.
        long colorAnimation = resolveColor("normal", getNormalColorAnimation(), composer);
        composer.endGroup();
        return colorAnimation;
    }

    public long getSelectedComposeColor(ComposeContext composer) {
        composer.startGroup(1679552932);
        long colorAnimation = resolveColor("selected", getSelectedColorAnimation(), composer);
        composer.endGroup();
        return colorAnimation;
    }
}
