/*
 * Serializable model of a project switch screen: the project's name, optional dates and image,
 * content addresses, an analytics screen name and optional onboarding layout. JSON conversion and
 * schema come from ModelDefaults.
 */
package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel
import model.SerializableModel.ModelDefaults

@Serializable
data class ProjectSwitchingLayoutData(
    val project: Project,
    val analytics: Analytics,
    val onboardingPageLayoutData: OnboardingPageLayoutData? = null,
) : SerializableModel<ProjectSwitchingLayoutData> {
    /**
     * Returns the serializer that the kotlinx.serialization plugin generates for this class.
     */
    override fun modelSerializer(): KSerializer<ProjectSwitchingLayoutData> = Companion.serializer()

    override fun toJson() = ModelDefaults.toJson(this)

    override fun getSchema() = ModelDefaults.getSchema()

    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {
        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String,
        )

        // Both bounds default to null, so input may omit either or both.
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null
        )
    }

    /**
     * Holds only the screen name, which is required.
     */
    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
