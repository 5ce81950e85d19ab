/*
 * Defines two navigation features for project switching. Each one decodes its JSON params with the
 * app's Json instance, builds its fragment from them, and reports a redirection hash.
 * ProjectSwitcherFeature passes its layout data to the picker as it is. ProjectSwitchingFeature
 * copies the chosen project's fields into the layout data that ProjectSwitchingFragment takes. The
 * switching feature's hash includes the project, so requests for different projects differ, while
 * the picker's hash is its key alone.
 */
package app.onboarding2

import androidx.fragment.app.Fragment
import app.di.get
import app.norritia.ProjectSwitchingFragment
import com.allevan.lorroren.multiproject.ProjectSwitchingData
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import di.AppComponent
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * The project switching feature the picker's continue button presents: its params
 * ([ProjectSwitchingData], the chosen project) open a [ProjectSwitchingFragment], which switches the
 * app to that project. The tree names no key for it; "LorroRen.ProjectSwitching" is a guess after
 * its screen's names (the "project_switching" screen class, "lorroRen.project_switching" texts).
 */
class ProjectSwitchingFeature : Feature() {
    /**
     * Points at the companion's key, so Java callers and instance callers see the same key.
     */
    override val featureKey: FeatureKey = Companion.featureKey

    /**
     * A null element is decoded as JsonNull, so absent params still reach the serializer instead
     * of being skipped.
     */
    override fun decodeParams(params: JsonElement?): ProjectSwitchingData =
        AppComponent.get().get<Json>().decodeFromJsonElement(ProjectSwitchingData.serializer(), params ?: JsonNull)

    override fun createLayout(params: Any?): Fragment {
        // params must be what decodeParams returned; anything else throws ClassCastException.
        val data = params as ProjectSwitchingData
        val project = data.project.run {
            ProjectSwitchingLayoutData.Project(
                name,
                date?.let { ProjectSwitchingLayoutData.Project.ProjectDate(it.start, it.end) },
                image,
                ProjectSwitchingLayoutData.Project.Content(content.project, content.otaApiUrl),
            )
        }
        // Of the analytics, only the screen name is carried over.
        return ProjectSwitchingFragment(ProjectSwitchingLayoutData(project, ProjectSwitchingLayoutData.Analytics(data.analytics.screenName)))
    }

    override fun getRedirectionHash(params: Any?): RedirectionHash =
        RedirectionHash(featureKey, (params as ProjectSwitchingData).project.content.project)

    companion object {
        // Exposes the key as a static field to Java code, such as the registration code that reads
        // feature keys.
        @JvmField
        val featureKey = FeatureKey("LorroRen.ProjectSwitching", 1)
    }
}

/**
 * The project picker feature: its params ([NorriTiaLayoutData], the projects) open the picker
 * ([app.norritia.NorriTiaFragment]). The tree names no key for it; "LorroRen.ProjectSwitcher" is a
 * guess after its screen's names (the "project_switcher" screen class, "lorroRen.project_switcher"
 * texts).
 */
class ProjectSwitcherFeature : Feature() {
    override val featureKey: FeatureKey = Companion.featureKey

    override fun decodeParams(params: JsonElement?): com.allevan.lorroren.multiproject.NorriTiaLayoutData =
        AppComponent.get().get<Json>().decodeFromJsonElement(com.allevan.lorroren.multiproject.NorriTiaLayoutData.serializer(), params ?: JsonNull)

    override fun createLayout(params: Any?): Fragment =
        app.norritia.NorriTiaFragment(params as com.allevan.lorroren.multiproject.NorriTiaLayoutData)

    /**
     * Built from the key alone, so every picker request gives the same hash.
     */
    override fun getRedirectionHash(params: Any?): RedirectionHash = RedirectionHash(featureKey)

    companion object {
        @JvmField
        val featureKey = FeatureKey("LorroRen.ProjectSwitcher", 1)
    }
}
