/*
 * Applies the LocalizationModule's recipe to a temporary localization folder and reads the results
 * through the container. The graph is a LocaleManager over the same container, Context resolves to
 * the Robolectric application, and Json to the library default. The module is registered only
 * after these bindings. The recipe is resolved by the name recipe and applied inside runBlocking,
 * and only then are TextTranslator and Localizer resolved and checked.
 */
package com.allevan.core.localization

import android.app.Application
import android.content.Context
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.localization.LocalizationStore
import app.localization.Localizer
import app.logging.LogDispatcher
import app.translation.TextTranslator
import com.allevan.core.localization.recipe.LocalizationRecipe
import di.AppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Locale

/**
 * LocalizationModule registered in a container: its "Localization" recipe applied to a content's
 * localization folder gives the translator the content's texts, for the device locale (a Belgian
 * Dutch device reads the "nl" texts) and else the content's default locale.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "nl-rBE")
class LocalizationModuleTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theAppliedContentsTextsAreTranslatedForTheDeviceLocaleOrTheDefaultOne() {
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        container.bind(Context::class, ComponentScope.PROVIDER, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.registerAssemblies(LocalizationModule())
        val content = folder.newFolder("localization")
        // config.json names en as the default and lists both locales. nl.json leaves out the key
        // more, which is what exercises the fallback to en.
        File(content, "config.json").writeText("""{"defaultLocale": "en", "locales": ["en", "nl"]}""")
        File(content, "en.json").writeText("""{"common.cancel": "Cancel", "more": "More", "tabs": {"schedule": "Schedule"}}""")
        File(content, "nl.json").writeText("""{"common.cancel": "Annuleren", "tabs": {"schedule": "Programma"}}""")

        runBlocking { container.get<LocalizationRecipe>("recipe").apply(content) }
        val translator = container.get<TextTranslator>()

        // The dotted key is matched as written among the flat texts. more has no nl entry and
        // comes from the en default.
        assertEquals("Annuleren", translator.translate("common.cancel"))
        assertEquals("More", translator.translate("more"))
        // A key found in no locale gives null from translate, while translateOrKey returns the key
        // itself.
        assertEquals(null, translator.translate("missing"))
        assertEquals("missing", translator.translateOrKey("missing"))
        // The one-level groups are kept per locale beside the flat texts.
        val store = container.get<Localizer>() as LocalizationStore
        // nestedStrings is keyed by Locale, and its nl entry holds only the tabs group read from
        // nl.json.
        assertEquals(mapOf("tabs" to mapOf("schedule" to "Programma")), store.nestedStrings[Locale("nl")])
    }
}
