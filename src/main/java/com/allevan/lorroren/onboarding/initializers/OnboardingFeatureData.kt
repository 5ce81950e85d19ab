/*
 * Holds the onboarding feature's params as decoded from JSON: pages is required, while
 * redirectionId may be left out and then defaults to null.
 */
package com.allevan.lorroren.onboarding.initializers

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The params of the onboarding feature ("LorroRen.Onboarding"): the pages it shows and the id its
 * redirection hash is made of.
 */
@Serializable
data class OnboardingFeatureData(
    @JvmField val redirectionId: String? = null,
    @JvmField val pages: List<OnboardingPageInfo>,
) : SerializableModel<OnboardingFeatureData> {
    /**
     * Hands the SerializableModel contract the serializer that the serialization plugin generates
     * for this class.
     */
    override fun modelSerializer(): KSerializer<OnboardingFeatureData> = serializer()
}
