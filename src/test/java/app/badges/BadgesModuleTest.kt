/*
 * Tests the badges feature against a Python backend script started for each test on a free port,
 * with a temporary copy of the example data. start copies the data, launches the script and waits
 * for its first output line. It then registers the app, badges and recipe modules with in-memory
 * local storage, tagged Json, the content's colours, an API binding and a fixed project tag. open
 * builds the badges fragment from the script's badges URL and attaches it to a Robolectric
 * activity. Each test sets the stored access token first and then pumps the main looper.
 */
package app.badges

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.utils.settings
import badges.BadgesFragment
import app.logging.Logger
import analytics.EventPayload
import android.content.Context
import app.badges3.BadgeClick
import app.content.recipe.ContentRecipe
import app.recipes.Recipe
import app.theme2.RecipeModule
import kotlinx.coroutines.runBlocking
import com.allevan.pelvalia.badges.data.Badge
import metrics.ContentRepository
import com.allevan.pelvalia.badges.initializer.BadgesInitializer
import di.AppComponent
import feature.Feature
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The badges feature BadgesModule registers: its screen lists the badges the backend stand-in
 * (stubs/backend.py, on a free local port) gives the stored access token, with their downloaded
 * images, and keeps them on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgesModuleTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()

    @Before
    fun start() {
        // A unique folder under the temp dir for each test, so no test sees another's copy of the
        // data.
        data = File(System.getProperty("java.io.tmpdir"), "badges-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Takes a free port and closes its socket before the script starts, so the script can bind
        // that port.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the script prints its first line. Since stderr is merged into this stream,
        // an error message also ends the wait.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"

        // The project tag the ProjectTagProvider binding reports. It is "fest", the same name the
        // in-memory storage was made with.
        val tag = MutableStateFlow("fest")
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()), BadgesModule(), RecipeModule())
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        // the content's colours (the screen's background image is tinted from them)
        runBlocking { (container.get<Recipe>("recipe") as ContentRecipe).apply(File(data, "content/demo-2026/colors")) }
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ProjectTagProvider {
                override fun getTag(): String = tag.value
                override fun getTagFlow(): StateFlow<String> = tag
            }
        }
    }

    @After
    fun stop() {
        // Runs even when a test fails, so the script is ended and the copied data removed after
        // every test.
        server.destroy()
        data.deleteRecursively()
    }

    private fun open(): BadgesFragment {
        // The url points at the script's badges path, and the screen name is badges.
        val params = JsonObject(mapOf("url" to JsonPrimitive(baseUrl + "pelvalia/badges/"), "analytics" to JsonObject(mapOf("screenName" to JsonPrimitive("badges")))))
        val fragment = container.get<Feature>(BadgesInitializer.FEATURE_KEY).createFragment(params) as BadgesFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when the test reads
        // them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theScreenListsTheAttendeesBadgesWithTheirImages() {
        // A token the backend accepts, so both badges are expected, with b1 earned.
        storage.project.settings().accessToken.value.set("example-access-token")
        val fragment = open()

        val end = System.currentTimeMillis() + 10_000
        // Waits until there are two rows and the first row's image has a drawable, pumping in 50
        // ms steps for up to ten seconds. idleFor also advances the looper's clock, so delayed
        // work runs.
        while ((fragment.badgeList.childCount < 2 || fragment.badgeList.getChildAt(0).let { ((it as LinearLayout).getChildAt(0) as android.widget.ImageView).drawable } == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }

        val rows = (0 until fragment.badgeList.childCount).map { fragment.badgeList.getChildAt(it) as LinearLayout }
        // Each row's tag is its badge id, in the order the backend lists them.
        assertEquals(listOf("b1", "b2"), rows.map { it.tag })
        // The title is the first text in each row's second child, a LinearLayout.
        val texts = rows.map { row -> ((row.getChildAt(1) as LinearLayout).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("First steps", "Night owl"), texts)
        // b1 is earned with that token: shown opaque; b2 is locked
        assertEquals(listOf(1f, 0.5f), rows.map { it.alpha })
        assertNotNull((rows[0].getChildAt(0) as android.widget.ImageView).drawable)
        // The fetched badges are also written to the project's stored list, with the earned badge
        // first and the unearned one second.
        val stored = Logger.forProject(storage.project).list.get()
        assertTrue(stored[0] is Badge.EarnedBadge && stored[1] is Badge.UnearnedBadge)
    }

    @Test
    fun aRefusedTokenLeavesTheStoredBadges() {
        // A token the backend refuses, so the list stored beforehand is what the screen shows.
        storage.project.settings().accessToken.value.set("unknown-token")
        // Stored before open, so the screen starts from this one earned badge.
        Logger.forProject(storage.project).list.set(listOf(Badge.EarnedBadge("b9", "Kept", "From before.", baseUrl + "files/images/badge.png", 0)))
        val fragment = open()
        // Twenty 50 ms steps give one second of looper time for the refused request to finish.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS) }

        // Still one row, because the refusal neither clears nor replaces the stored badge.
        assertEquals(1, fragment.badgeList.childCount)
        assertEquals("b9", fragment.badgeList.getChildAt(0).tag)
    }

    @Test
    fun theHeadersBackgroundImageIsTintedFromTheTheme() {
        // A colours folder whose config overrides the light colour of the badges background.
        val colors = File(data, "colors").apply { mkdirs() }
        colors.resolve("config.json").writeText(
            """{"defaultTheme":{"default":{"statusBar":{"style":"light","secondaryStyle":"dark"}},""" +
                """"override":{"badges":{"background":{"light":"#102030"}}}}}""",
        )
        // Applied after the colours set up in start, so this override is the theme the screen
        // reads.
        runBlocking { (container.get<Recipe>("recipe") as ContentRecipe).apply(colors) }
        storage.project.settings().accessToken.value.set("unknown-token")
        val fragment = open()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS) }

        val image = fragment.binding.backgroundImage
        // 0xFF102030 is the override's colour with full alpha. It is a Long literal, so toInt
        // gives the signed int Android colours use.
        assertEquals(0xFF102030.toInt(), image.imageTintList!!.defaultColor)
        // down to the middle of the first badge's 64dp image, below the header's top padding
        val density = fragment.resources.displayMetrics.density
        // Example: at density 2, a header top padding of 16 px gives 16 + 128 / 2 = 80 px. The
        // integer division drops half a pixel when 64 * density truncates to an odd number.
        assertEquals(fragment.binding.header.paddingTop + (64 * density).toInt() / 2, image.layoutParams.height)
    }

    @Test
    fun aTappedBadgeIsTrackedAndShown() {
        // Collects every payload the screen tracks through the ContentRepository bound below.
        val tracked = mutableListOf<EventPayload>()
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) { tracked += metrics }
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
        storage.project.settings().accessToken.value.set("unknown-token")
        Logger.forProject(storage.project).list.set(listOf(Badge.EarnedBadge("b9", "Kept", "From before.", baseUrl + "files/images/badge.png", 0)))
        val fragment = open()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS) }

        // The tap on the row is expected to track one BadgeClick for b9 and to show a dialog.
        fragment.badgeList.getChildAt(0).performClick()

        // Comparing the whole list also checks that nothing else was tracked.
        assertEquals(listOf<EventPayload>(BadgeClick("b9")), tracked)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
