/*
 * Carries everything the registration screen needs as one serializable value, decoded and encoded
 * through the plugin-generated serializer that modelSerializer returns. The nested classes give
 * the page and the onboarding parts their own JSON objects.
 */
package com.allevan.pelvalia.registration.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the registration screen is built from: the registration configuration, the page to open
 * (null: the configuration's activation page), the screen's page id and, when it is shown as an
 * onboarding page, that page's analytics.
 */
@Serializable
data class RegistrationLayoutData(
    val configuration: RegistrationConfiguration,
    val url: String? = null,
    val page: Page,
    val onboardingPage: OnboardingPage? = null,
    val redirectionHash: RedirectionHash,
) : SerializableModel<RegistrationLayoutData> {
    override fun modelSerializer(): KSerializer<RegistrationLayoutData> = serializer()

    @Serializable
    data class Page(val pageId: String)

    /**
     * analytics defaults to null, so an onboarding page given as an empty object still decodes.
     */
    @Serializable
    data class OnboardingPage(val analytics: Analytics? = null) {
        // Serialized as {"name": ...}.
        @Serializable
        data class Analytics(val name: String)
    }
}
