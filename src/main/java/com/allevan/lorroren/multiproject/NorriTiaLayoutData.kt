/*
 * Serializable layout model: a required list of projects, each with a name, optional date range
 * and image, and required content, plus optional analytics and onboarding layout data.
 */
package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class NorriTiaLayoutData(
    @JvmField
    val projects: List<Project>,
    val analytics: Analytics? = null,
    @JvmField
    val onboardingPageLayoutData: OnboardingPageLayoutData? = null,
) : SerializableModel<NorriTiaLayoutData> {

    /**
     * Returns the plugin-generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<NorriTiaLayoutData> = serializer()

    /**
     * Decoding throws if name or content is absent; date and image fall back to null.
     */
    @Serializable
    data class Project(
        val name: String,
        @JvmField
        val date: ProjectDate? = null,
        @JvmField
        val image: String? = null,
        @JvmField
        val content: Content,
    ) {

        // Both bounds default to null and stay unparsed strings, so either end may be missing.
        @Serializable
        data class ProjectDate(
            @JvmField
            val start: String? = null,
            @JvmField
            val end: String? = null,
        )

        @Serializable
        data class Content(
            @JvmField
            val project: String,
            @JvmField
            val otaApiUrl: String,
        )
    }

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
