/*
 * Suspends the caller while stateLayer.c is animated to targetAlpha with the given animation spec.
 */
package ripple

import androidx.compose.animation.core.AnimationSpec

private class StateLayerFadeIn(
    private val stateLayer: StateLayer,
    private val targetAlpha: Float,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run() {
        stateLayer.c.animateTo(targetAlpha, animationSpec)
    }
}
