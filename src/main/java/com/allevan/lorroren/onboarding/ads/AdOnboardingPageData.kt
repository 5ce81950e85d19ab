/*
 * Serializable page model pairing a list of ad onboarding entries with optional analytics,
 * supplying its own serializer through SerializableModel.
 */
package com.allevan.lorroren.onboarding.ads

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
public data class AdOnboardingPageData(
    @JvmField
    val ads: List<AdOnboardingData>,
    @JvmField
    val analytics: Analytics? = null
) : SerializableModel<AdOnboardingPageData> {

    override fun modelSerializer(): KSerializer<AdOnboardingPageData> = Companion.serializer()

    /**
     * Defaults of null make analytics and featureName optional, so input that omits them still
     * decodes.
     */
    @Serializable
    public data class Analytics(
        @JvmField
        val featureName: String? = null
    )
}
