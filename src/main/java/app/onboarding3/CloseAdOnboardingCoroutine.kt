/*
 * Stamps the fragment's ad onboarding start time, then closes the ad onboarding after the given
 * delay.
 */
package app.onboarding3

import kotlinx.coroutines.delay

internal class CloseAdOnboardingCoroutine(
    private val fragment: AdOnboardingFragment,
    private val delayMillis: Long
) {

    suspend fun run() {
        fragment.adOnboardingStartMillis = System.currentTimeMillis()
        // If the calling coroutine is cancelled during this wait, the close call is skipped.
        delay(delayMillis)
        fragment.closeAdOnboarding()
    }
}
