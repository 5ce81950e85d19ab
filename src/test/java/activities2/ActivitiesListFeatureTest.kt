package activities2

import android.app.Application
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.event.activity.ActivitiesListFeature
import com.allevan.event.activity.ActivitiesListLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import di.AppComponent
import feature.Feature
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleManager
import com.allevan.core.localization.recipe.LocalizationRecipe
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The content's Activities tab, opened through the feature EventModule binds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivitiesListFeatureTest {
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theActivitiesTabsFeatureBuildsTheActivitiesListFromTheTabsParams() {
        val container = ServiceContainer()
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.loadAssemblies(emptyList())
        // the content's texts, which the list's title is translated from
        runBlocking { container.get<LocalizationRecipe>("recipe").apply(File("stubs/example-data/content/demo-2026/localization")) }

        // the feature of the content's Activities tab and its params
        val rootView = Json.parseToJsonElement(File("stubs/example-data/content/demo-2026/rootView/config.json").readText())
        val tab = findFeature(rootView, "Event.ActivitiesList")!!
        val feature = container.get<Feature>(ActivitiesListFeature.FEATURE_KEY)

        val fragment = feature.createFragment(tab["params"]) as ActivitiesListFragment

        val layoutData = fragment.layoutData as ActivitiesListLayoutData
        assertEquals("activities", layoutData.analytics.screenName)
        assertEquals(RedirectionHash(ActivitiesListFeature.FEATURE_KEY, "activities"), fragment.redirectionHash)
        assertEquals(app.registration.Screen("activities", "activities_list"), fragment.tracking.screen)
        assertEquals("All activities", fragment.title)
    }

    private fun findFeature(element: kotlinx.serialization.json.JsonElement, name: String): JsonObject? = when (element) {
        is JsonObject -> (element["feature"] as? JsonObject)?.takeIf { it["key"]?.jsonObject?.get("name")?.jsonPrimitive?.content == name }
            ?: element.values.firstNotNullOfOrNull { findFeature(it, name) }
        is kotlinx.serialization.json.JsonArray -> element.jsonArray.firstNotNullOfOrNull { findFeature(it, name) }
        else -> null
    }
}
