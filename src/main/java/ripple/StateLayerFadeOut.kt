/*
 * Suspends while stateLayer.c is animated back to zero with the given spec.
 */
package ripple

import androidx.compose.animation.core.AnimationSpec

private class StateLayerFadeOut(
    private val stateLayer: StateLayer,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run() {
        stateLayer.c.animateTo(0f, animationSpec)
    }
}
