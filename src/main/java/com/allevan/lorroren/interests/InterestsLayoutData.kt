/*
 * Holds the title, subtitle, analytics and optional onboarding page layout for rendering an
 * interests screen, serializable through the shared model interface.
 */
package com.allevan.lorroren.interests

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
public data class InterestsLayoutData(
    public val title: String,
    public val subtitle: String?,
    public val analytics: InterestsData.Analytics,
    public val onboardingPageLayoutData: OnboardingPageLayoutData?,
) : SerializableModel<InterestsLayoutData> {

    override fun modelSerializer(): KSerializer<InterestsLayoutData> = serializer()
}
