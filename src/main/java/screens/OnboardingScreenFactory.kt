/*
 * Supplies an onboarding screen, or null when that onboarding cannot be shown.
 */
package screens

import androidx.fragment.app.Fragment

/**
 * Makes the onboarding screen for the OnboardingContext it is resolved with (its one parameter);
 * null when it cannot show that onboarding.
 */
fun interface OnboardingScreenFactory {
    fun create(): Fragment?
}
