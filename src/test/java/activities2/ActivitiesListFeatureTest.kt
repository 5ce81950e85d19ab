/*
 * Opens the Activities tab's feature from the example content's root view config and checks what
 * the fragment it creates shows and does. findFeature walks the root view JSON depth first to find
 * the feature object whose key name is "Event.ActivitiesList"; its params drive the fragment. The
 * first test wires a container by hand and checks the fragment's layout data, redirection hash,
 * tracking screen and translated title. The others go through showList, which merges one extra
 * param, attaches the fragment to a Robolectric activity and pumps the main looper until rows
 * appear.
 */
package activities2

import android.app.Application
import app.di.container.ServiceContainer
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import app.installation.LocalStorageResolver
import androidx.fragment.app.FragmentActivity
import favorites.MutableFavoriteIds
import java.nio.file.Files
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.content.recipe.ContentRecipe
import app.di.container.BindingKey
import com.google.android.gms.internal.measurement.e0_2
import registry.FactoryDefinition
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
        // The container is wired by hand instead of with loadExampleContent: the app and core
        // modules are registered, the graph is set, the work manager is started, and then the
        // assemblies are loaded.
        val container = ServiceContainer()
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()))
        // registerAssemblies takes a vararg, so the module list is spread into it.
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        // AppComponent.graph is assigned through the type, so it replaces whatever an earlier test
        // left there.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        testing.startWorkManager()
        container.loadAssemblies(emptyList())
        // the content's texts, which the list's title is translated from
        runBlocking { container.get<LocalizationRecipe>("recipe").apply(File("stubs/example-data/content/demo-2026/localization")) }

        // the feature of the content's Activities tab and its params
        val rootView = Json.parseToJsonElement(File("stubs/example-data/content/demo-2026/rootView/config.json").readText())
        // The !! fails at once if the root view config holds no feature with that name.
        val tab = findFeature(rootView, "Event.ActivitiesList")!!
        val feature = container.get<Feature>(ActivitiesListFeature.FEATURE_KEY)

        // The cast fails the test if the feature builds any other fragment type.
        val fragment = feature.createFragment(tab["params"]) as ActivitiesListFragment

        val layoutData = fragment.layoutData as ActivitiesListLayoutData
        assertEquals("activities", layoutData.analytics.screenName)
        // The redirection hash pairs the feature key with the same "activities" string that is the
        // layout data's screen name.
        assertEquals(RedirectionHash(ActivitiesListFeature.FEATURE_KEY, "activities"), fragment.redirectionHash)
        assertEquals(app.registration.Screen("activities", "activities_list"), fragment.tracking.screen)
        assertEquals("All activities", fragment.title)
    }

    @Test
    fun anActivityAddedFromTheListIsStoredInMyActivitiesAndReported() {
        // These are the labels for the add and remove states. The test expects the second row's
        // button to show the add state's label.
        val editing = Json.parseToJsonElement("""{"add":{"icon":"star","accessibilityLabel":"Add"},"remove":{"icon":"star.fill","accessibilityLabel":"Remove"}}""")
        val (container, rows) = showList("favoritesEditing" to editing)

        // Second row, second child: the button whose click is expected to store activity 2.
        val button = (rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button
        assertEquals("Add", button.text.toString())
        button.performClick()
        // Runs whatever the click left queued on the main looper before the favourites are read.
        shadowOf(Looper.getMainLooper()).idle()

        val myActivities = container.get<MutableFavoriteIds<Long>>("MyActivities")
        // Exactly one id: the click added that single activity.
        assertEquals(setOf(2L), myActivities.favoriteIds)
        // kept in the project's local storage
        val stored = storage.ActivitiesStorage(container.get<LocalStorageResolver>().project).myActivities.getter.invoke()
        // The local storage holds the ids as strings, so the same favourite reads back as "2".
        assertEquals(setOf("2"), stored)
        // and reported to the analytics with the list's screen and the activity
        val added = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.last()
        assertEquals("my_activities_add", added.name)
        // item_id is a string param even though the favourite id is a Long.
        assertEquals("2", added.params.getString("item_id"))
    }

    @Test
    fun aListFilteredByATagShowsTheActivitiesWithThatTag() {
        // Two changes from the defaults: a tag predicate in filteringInfo, and expected = 1
        // because only one activity in the example data carries the workshop tag.
        val (_, rows) = showList("filteringInfo" to Json.parseToJsonElement("""{"predicate":{"type":"tag","tag":"workshop"}}"""), expected = 1)

        // Each row's first child is read as the activity's name.
        val texts = (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("Pottery workshop"), texts)
    }

    /**
     * Returns the container as well, so a test can read the favourites and storage the fragment
     * used. expected is the row count to wait for, two unless given.
     */
    private fun showList(extra: Pair<String, kotlinx.serialization.json.JsonElement>, expected: Int = 2): Pair<ServiceContainer, androidx.recyclerview.widget.RecyclerView> {
        val container = testing.loadExampleContent()
        val rootView = Json.parseToJsonElement(File("stubs/example-data/content/demo-2026/rootView/config.json").readText())
        var params = findFeature(rootView, "Event.ActivitiesList")!!["params"] as JsonObject
        // Map plus a Pair gives a map in which extra replaces any param of the same name. That map
        // is wrapped back into a JsonObject.
        params = JsonObject(params + extra)
        val fragment = container.get<Feature>(ActivitiesListFeature.FEATURE_KEY).createFragment(params)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously to the already set-up activity, so its
        // recyclerView can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = (fragment as ActivitiesListFragment).recyclerView
        // Polls with a ten-second cap. Each round runs the main looper's queued work, then sleeps
        // 20 ms so work on other threads can post results. On timeout it returns anyway, and the
        // caller's assertions report the short list.
        val deadline = System.currentTimeMillis() + 10_000
        while (rows.childCount < expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // later emissions (the filter's, the favourites') settle
        repeat(10) {
            // Each of the ten rounds idles and then sleeps 20 ms, giving at least 200 ms for late
            // emissions to reach the rows.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return container to rows
    }

    /**
     * Depth-first search over objects and arrays. An object matches when its "feature" child has
     * key.name equal to name, checked before its own values, and the first match in iteration
     * order wins. Primitives and nulls end a branch with null.
     */
    private fun findFeature(element: kotlinx.serialization.json.JsonElement, name: String): JsonObject? = when (element) {
        is JsonObject -> (element["feature"] as? JsonObject)?.takeIf { it["key"]?.jsonObject?.get("name")?.jsonPrimitive?.content == name }
            ?: element.values.firstNotNullOfOrNull { findFeature(it, name) }
        is kotlinx.serialization.json.JsonArray -> element.jsonArray.firstNotNullOfOrNull { findFeature(it, name) }
        else -> null
    }
}
