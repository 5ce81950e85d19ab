package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class NorriTiaLayoutData(
    val projects: List<Project>,
    val analytics: Analytics? = null,
    val onboardingPageLayoutData: OnboardingPageLayoutData? = null,
) : SerializableModel<NorriTiaLayoutData> {

    /**
     * Returns the plugin-generated serializer for this class, so code holding only a
     * SerializableModel can encode or decode it without knowing the concrete type.
     */
    override fun modelSerializer(): KSerializer<NorriTiaLayoutData> = serializer()

    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {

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

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
