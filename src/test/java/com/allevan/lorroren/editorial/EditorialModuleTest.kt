/*
 * Each test writes a German about page into a fresh temp folder. It binds Json, a translator
 * mapping about.html to about-de.html, and a content repository that records what it tracks. It
 * then registers EditorialModule and applies the folder through its recipe, and only after that
 * builds the editorial feature's fragment from JSON params. A known file name loads the translated
 * file in the web view and reports one screen change. An unknown file name throws a
 * FeatureException that carries the params.
 */
package com.allevan.lorroren.editorial

import analytics.EventPayload
import android.app.Application
import android.content.Context
import android.net.Uri
import app.editorial.EditorialPageFragment
import androidx.fragment.app.FragmentActivity
import app.analytics.ScreenChange
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import app.registration.Screen
import app.translation.TextTranslator
import di.AppComponent
import feature.Feature
import featurekit.FeatureErrors
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import metrics.ContentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import recipe.EditorialPageRecipe

/**
 * The editorial page that EditorialModule registers, over the pages of a content folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorialModuleTest {
    private val container = ServiceContainer()
    /**
     * Events the content repository receives, kept in order for the screen assertion.
     */
    private val tracked = mutableListOf<EventPayload>()
    private lateinit var content: File

    @Before
    fun start() {
        // nanoTime in the name keeps each test's folder apart; stop deletes it afterwards.
        content = File(System.getProperty("java.io.tmpdir"), "editorial-" + System.nanoTime()).apply { mkdirs() }
        File(content, "about-de.html").writeText("<html><body>Über uns</body></html>")
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                // Only about.html has a translation; any other name gives null, and translateOrKey
                // then returns the name itself, so missing.html stays missing.html.
                override fun translate(str: String): String? = if (str == "about.html") "about-de.html" else null
                override fun translateOrKey(str: String): String = translate(str) ?: str
            }
        }
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) { tracked += metrics }
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
        container.registerAssemblies(EditorialModule())
        // Applying the content suspends, so runBlocking waits for it before any test resolves the
        // feature.
        runBlocking { container.get<EditorialPageRecipe>("recipe").applyContent(content) }
    }

    @After
    fun stop() {
        content.deleteRecursively()
    }

    private fun feature() = container.get<Feature>(EditorialPageFeature.featureKey)

    @Test
    fun anEditorialPageShowsTheLocalizedFileOfTheContentAndReportsTheScreen() {
        val fragment = feature().createFragment(Json.parseToJsonElement("""{"fileName": "about.html", "analytics": {"screenName": "About"}}"""))
        // setup() takes the activity to resumed, so commitNow attaches the fragment and creates
        // its view right away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // about.html goes through the translator to about-de.html in the content folder, and that
        // file's URI is what the web view loaded.
        assertEquals(Uri.fromFile(File(content, "about-de.html")).toString(), shadowOf((fragment as EditorialPageFragment).binding.webView).lastLoadedUrl)
        // Exactly one ScreenChange, with the params' screen name, the editorial page type and no
        // extra values.
        assertEquals(listOf(ScreenChange(Screen("About", "editorial_page"), emptyMap())), tracked)
    }

    @Test
    fun aFileTheContentLacksFailsWithTheParams() {
        val params = Json.parseToJsonElement("""{"fileName": "missing.html", "analytics": {"screenName": "Missing"}}""")
        try {
            feature().createFragment(params)
            // Reached only if createFragment returns, so a file the content lacks has to throw.
            fail()
        } catch (e: FeatureErrors.FeatureException) {
            // The exception carries the very params the fragment was asked for, compared as JSON
            // elements.
            assertEquals(params, e.params)
        }
    }
}
