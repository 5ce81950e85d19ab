package com.allevan.ticketing.providers.calrerel.login

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Carries the same apiUrl, magicLink and images as CalrerelLoginOnboardingData, but takes a
 * required OnboardingPageLayoutData in place of the optional analytics.
 */
@Serializable
internal data class CalrerelLoginOnboardingLayoutData(
    val apiUrl: String,
    val magicLink: String,
    val images: CalrerelLoginOnboardingData.Images,
    val onboardingPageLayoutData: OnboardingPageLayoutData
) : SerializableModel<CalrerelLoginOnboardingLayoutData> {
    override fun modelSerializer(): KSerializer<CalrerelLoginOnboardingLayoutData> = serializer()

}
