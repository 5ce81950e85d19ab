/*
 * Unlike MainActionCardData, no field here has a default, so every key, nullable ones included,
 * must be present when decoding; the page id and analytics travel in onboardingPageLayoutData.
 */
package com.allevan.lorroren.onboarding.maincard

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/** What the main action card shows: the page's params with the page's id and analytics. */
@Serializable
data class MainActionCardLayoutData(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val image: String?,
    @JvmField val primaryButton: MainActionCardDataActionButton,
    @JvmField val secondaryButton: MainActionCardDataActionButton?,
    @JvmField val onboardingPageLayoutData: OnboardingPageLayoutData,
) : SerializableModel<MainActionCardLayoutData> {
    /**
     * The generated serializer, handed to SerializableModel.
     */
    override fun modelSerializer(): KSerializer<MainActionCardLayoutData> = serializer()
}
