/*
 * Button actions as JSON decodes them, told apart by the type discriminator set through each
 * subtype's SerialName.
 */
package com.allevan.lorroren.onboarding.pages

import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a button of an onboarding page does (its "type"): complete the page, run a command with
 * the page as its host (the page completes when it succeeds), or present a feature over it
 * ([ConcreteOnboardingPageActionHandler]). The first commit's serializer also names
 * BluetoothPermission, LocationPermission and NotificationPermission, whose params nothing in the
 * tree shows; they are not written.
 */
@Serializable
sealed class OnboardingPageAction {
    /**
     * Matches {"type":"complete"}; it carries no data.
     */
    @Serializable
    @SerialName("complete")
    class Complete : OnboardingPageAction()

    /**
     * Carries the CommandInfo that is prepared against the card.
     */
    @Serializable
    @SerialName("execute")
    data class Execute(val command: CommandInfo) : OnboardingPageAction()

    /**
     * Carries the FeatureInfo that the router presents.
     */
    @Serializable
    @SerialName("present")
    data class Present(val feature: FeatureInfo) : OnboardingPageAction()
}
