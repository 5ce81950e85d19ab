package com.allevan.lorroren.onboarding

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Information associated with an onboarding request.
 *
 * @param redirectionHash information to redirect the user back to the location they intended to go to.
 * @param pages a list of [OnboardingPageInfo] describing all the onboarding pages.
 * @param feature feature information to be used by page UIs to be more specific.
 * @param isAppOnboarding True if this is an App wide onboarding and not tied to a feature.
 */
@Serializable
public data class OnboardingContext(
    val redirectionHash: RedirectionHash? = null,
    val pages: List<OnboardingPageInfo>,
    val feature: FeatureInfo? = null,
    val isAppOnboarding: Boolean
) : SerializableModel<OnboardingContext> {

    /**
     * Returns the plugin-generated serializer for this class, so callers holding only a
     * SerializableModel can encode and decode it. Because redirectionHash and feature have
     * defaults, input without them still decodes to null, while pages and isAppOnboarding must
     * always be present.
     */
    override fun modelSerializer(): KSerializer<OnboardingContext> = serializer()
}
