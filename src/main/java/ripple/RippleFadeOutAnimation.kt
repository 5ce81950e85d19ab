/*
 * Animates a ripple's float value to zero over 150 ms at constant speed. fadeOut launches this in
 * the receiver scope and returns its Job, so the caller can cancel it or wait for it.
 */
package ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private class RippleFadeOutAnimation(
    private val animation: Animatable<Float, AnimationVector1D>,
) {
    fun CoroutineScope.fadeOut(): Job {
        return launch {
            RippleFadeOutAnimate(
                animation
            ).run()
        }
    }

    class RippleFadeOutAnimate(
        val animation: Animatable<Float, AnimationVector1D>,
    ) {
        suspend fun run() {
            // Suspends until zero is reached; another animateTo on the same Animatable cancels
            // this one.
            animation.animateTo(0f, tween(durationMillis = 150, easing = LinearEasing))
        }
    }
}
