/*
 * Decoded params of a main action card page: title and primaryButton must appear in the JSON, and
 * every other field may be left out, in which case it becomes null.
 */
package com.allevan.lorroren.onboarding.maincard

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The params of a main action card onboarding page ("LorroRen.OnboardingPage.MainActionCard"): a
 * title, an optional text and image (names the content's texts and images are looked up by), the
 * primary button and an optional secondary one.
 */
@Serializable
data class MainActionCardData(
    @JvmField val title: String,
    @JvmField val subtitle: String? = null,
    @JvmField val image: String? = null,
    @JvmField val primaryButton: MainActionCardDataActionButton,
    @JvmField val secondaryButton: MainActionCardDataActionButton? = null,
    @JvmField val analytics: OnboardingPageLayoutData.OnboardingAnalytics? = null,
) : SerializableModel<MainActionCardData> {
    /**
     * Gives the SerializableModel contract the generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<MainActionCardData> = serializer()
}
