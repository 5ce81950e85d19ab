/*
 * Holds the Calrerel login onboarding settings decoded from JSON: the API URL, the magic link, and
 * image strings for the enter-email and email-sent steps.
 */
package com.allevan.ticketing.providers.calrerel.login

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class CalrerelLoginOnboardingData(
    val apiUrl: String,
    val magicLink: String,
    val images: Images,
    val analytics: OnboardingPageLayoutData.OnboardingAnalytics? = null
) : SerializableModel<CalrerelLoginOnboardingData> {
    @Serializable
    data class Images(
        val enterEmail: String,
        val emailSent: String,
    )

    override fun modelSerializer(): KSerializer<CalrerelLoginOnboardingData> = serializer()

}
