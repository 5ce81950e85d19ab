/*
 * Holds the list of onboarding pages as a serializable model for kotlinx serialization.
 */
package com.allevan.lorroren.onboarding.recipe

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
public data class OnboardingConfiguration(
    val pages: List<OnboardingPageInfo>,
) : SerializableModel<OnboardingConfiguration> {
    /**
     * Hands SerializableModel callers the plugin-generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<OnboardingConfiguration> = serializer()
}
