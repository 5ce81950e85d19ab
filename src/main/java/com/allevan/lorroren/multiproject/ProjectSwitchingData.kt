/*
 * Describes the serializable payload for switching projects: a project with an optional date
 * range, optional image and required content endpoints, plus screen analytics and optional
 * onboarding analytics.
 */
package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData.OnboardingAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class ProjectSwitchingData(
    val project: Project,
    val analytics: Analytics,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) : SerializableModel<ProjectSwitchingData> {

    /**
     * Hands SerializableModel callers the plugin-generated serializer, so they can encode and
     * decode without naming the concrete type.
     */
    override fun getSerializer(): KSerializer<ProjectSwitchingData> = Companion.serializer()

    @Serializable
    data class Analytics(
        @Required
        val screenName: String = "Project Switching",
    )

    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {
        // Both bounds default to null, so an undated or open-ended range still decodes.
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null,
        )

        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String,
        )
    }
}
