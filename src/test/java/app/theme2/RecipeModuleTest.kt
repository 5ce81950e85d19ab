/*
 * Registers RecipeModule in a fresh ServiceContainer, adds only a Context and a Json binding,
 * writes a colours config.json into a temporary content folder and applies the recipe resolved
 * under "recipe" to that folder. It then checks three things: the recipe holds the container's own
 * ColorsProvider singleton, the configured values reach that provider, and they also reach the
 * static Colors lookups and the ColorRepository.
 */
package app.theme2

import android.app.Application
import android.content.Context
import app.color.ColorRepository
import app.color.ColorsProvider
import app.content.recipe.ContentRecipe
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import app.recipes.Recipe
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.color.DefaultColors
import di.AppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The colours recipe RecipeModule binds under "recipe" gives a content's colours configuration to
 * the ColorsProvider it binds, and the screens' colours are read from that theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeModuleTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theTabBarTakesItsColoursFromTheContentsTheme() {
        val container = ServiceContainer()
        // The locale graph is given this container and installed as AppComponent.graph before the
        // module registers and before anything is resolved.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(RecipeModule())
        container.bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        val colors = folder.newFolder("content", "colors")
        // The config sets only a default status-bar style and two tab-bar overrides written as
        // six-digit hex. The assertions expect them read as opaque, so "#102030" comes back as
        // 0xFF102030.
        colors.resolve("config.json").writeText(
            """{"defaultTheme":{"default":{"statusBar":{"style":"light","secondaryStyle":"dark"}},""" +
                """"override":{"tabBar":{"background":{"light":"#102030"},"items":{"selected":{"light":"#B3261E"}}}}}}""",
        )

        val recipe = container.get<Recipe>("recipe")
        assertEquals("colors", (recipe as ContentRecipe).name)
        // apply suspends, so runBlocking waits until the configuration is applied before any
        // colour is read.
        runBlocking { recipe.apply(colors) }

        assertSame(container.get<ColorsProvider>(), recipe.colorsProvider)
        assertEquals(DefaultColors.StatusBar.Style.Light, container.get<ColorsProvider>().colors.statusBar.style)
        // Colors.tabBar is read statically rather than through the container, so this shows that
        // the applied theme reaches global lookups as well.
        assertEquals(0xFF102030.toInt(), Colors.tabBar.background())
        assertEquals(0xFF102030.toInt(), container.get<ColorRepository>().parseColor(listOf("tabBar", "background")))
        val items = Colors.tabBar.items.toColorStateList()
        assertEquals(0xFFB3261E.toInt(), items.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
        // no override for the unselected items: the tab bar's default
        assertEquals(0xFF8A8A8A.toInt(), items.defaultColor)
    }
}
