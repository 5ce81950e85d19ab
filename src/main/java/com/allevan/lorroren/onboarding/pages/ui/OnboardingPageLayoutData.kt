/*
 * Serializable page description: a required id plus optional screen and feature analytics.
 */
package com.allevan.lorroren.onboarding.pages.ui

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageLayoutData(
    @JvmField
    val pageId: String,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) {
    @Serializable
    data class OnboardingAnalytics(
        val screenName: String,
        val featureName: String? = null,
    )
}
