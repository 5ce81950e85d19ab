package com.allevan.lorroren.onboarding.ads

import weighting.Weighted
import kotlinx.serialization.Serializable

/**
 * Data for rendering an ad in an onboarding process.
 *
 * @param analytics Analytics data to be used during analytics calls.
 * @param image The URL for the image.
 * @param accessibilityLabel Accessibility label for the image.
 * @param autoCloseTimeout Delay after which the onboarding closes automatically.
 * @param onTap The URL to open when the onboarding page is tapped.
 */
@Serializable
public data class AdOnboardingData(
    @JvmField
    val analytics: Analytics,
    @JvmField
    val image: String,
    @JvmField
    val accessibilityLabel: String,
    override val weight: Int,
    @JvmField
    val autoCloseTimeout: Int,
    @JvmField
    val onTap: String? = null
) : Weighted {

    /**
     * Marked serializable on its own so the nested analytics object can be decoded inside the ad
     * data. Both itemName and itemId lack defaults, so input missing either one fails to decode.
     */
    @Serializable
    public data class Analytics(
        @JvmField
        val itemName: String,
        @JvmField
        val itemId: String,
    )
}
