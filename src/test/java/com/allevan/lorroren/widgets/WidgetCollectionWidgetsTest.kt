/*
 * Tests the widget pipeline from content files to bound views. The @Before method binds
 * translation, a "Test.Flag" condition evaluator, a WidgetProvider, the configuration holder, and
 * the text and collection widget factories through WidgetRegistrations. The first test writes a
 * content folder, applies RecipeWidgetResolver's recipe to fill the holder, looks up "home",
 * parses its widgets with WidgetResolver and binds them into a WidgetCollectionView. The second
 * test checks ResolverWidgetProvider directly: its registered keys, the view model it creates, and
 * the exception thrown for an unknown key, unparsable params or a widget that cannot be
 * configured.
 */
package com.allevan.lorroren.widgets

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import app.translation.TextTranslator
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters
import com.allevan.lorroren.widgets.recipe.RecipeResolver
import com.allevan.lorroren.widgets.resolver.WidgetResolver
import com.allevan.lorroren.widgets.ui.CollectionWidget
import com.allevan.lorroren.widgets.ui.TextWidget
import com.allevan.lorroren.widgets.ui.WidgetRegistrations
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.AppComponent
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleManager
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import widgetdefs.Widget
import widgetkit.WidgetErrors
import widgets2.ResolverWidgetProvider
import widgets2.WidgetCollectionLookup
import widgets2.WidgetNotFoundException
import widgets2.WidgetProvider

/**
 * The widgets of a collection, as a content configures them: the recipe puts the configuration in
 * the holder, the lookup finds the instance and the widgets bound under their keys make the views
 * of those whose conditions hold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetCollectionWidgetsTest {
    private val container = ServiceContainer()
    private val provider = ResolverWidgetProvider(container)

    @Before
    fun bind() {
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json { ignoreUnknownKeys = true } }
        container.bind(Logger::class, ComponentScope.SINGLETON, Unit) { _, _ -> LogDispatcher() }
        // A singleton holder, so the configuration the recipe writes is the one the lookup reads
        // afterwards.
        container.bind(WidgetCollectionConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { _, _ -> WidgetCollectionConfigurationHolder() }
        val texts = mapOf("home.welcome" to "Welcome")
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                override fun translate(key: String) = texts[key]
                // A missing translation falls back to the key, so "Schedule" and "Hidden" show as
                // written.
                override fun translateOrKey(key: String) = texts[key] ?: key
            }
        }
        // "Test.Flag" holds when its params are "on"
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ ->
                object : JsonConditionParser {
                    // The condition's params arrive as a JSON primitive, and only "on" holds.
                    override fun evaluate(metadata: JsonElement) = metadata.jsonPrimitive.content == "on"
                    override fun observe(metadata: JsonElement): Flow<Boolean> = flowOf(evaluate(metadata))
                }
            })
        }
        // Each resolution builds a provider over the resolving context.
        container.bind(WidgetProvider::class, ComponentScope.PROVIDER, Unit) { context, _ -> ResolverWidgetProvider(context) }
        // Both widgets are registered under their own keys, and these two keys are exactly the set
        // widgetKeys reports.
        WidgetRegistrations.registerWidget(container, TextWidget.key, TextWidgetFactory())
        WidgetRegistrations.registerWidget(container, CollectionWidget.key, CollectionWidgetFactory())
    }

    /**
     * Builds one text widget's JSON. Without a condition the object is closed right after params.
     * With one, a conditionSet is appended before the brace closes, so text("Hidden", "off") ends
     * with ,"conditionSet":{"conditions":[{"key":"Test.Flag","params":"off"}]}}.
     */
    private fun text(text: String, condition: String? = null) =
        """{"key":{"name":"LorroRen.Widget.Text","version":1},"params":{"text":"$text"}""" +
            (condition?.let { ""","conditionSet":{"conditions":[{"key":"Test.Flag","params":"$it"}]}}""" } ?: "}")

    @Test
    fun aContentsCollectionShowsItsWidgetsWhoseConditionsHold() = runBlocking {
        val content = Files.createTempDirectory("content").toFile()
        File(content, "widgetCollection").mkdirs()
        // Five widgets in order: a plain welcome text, a text gated "off", an empty collection, a
        // text whose params lack "text", and a text gated "on".
        File(content, "widgetCollection/config.json").writeText(
            """{"instances":{"home":{"widgets":[${text("home.welcome")},${text("Hidden", "off")},
              {"key":{"name":"LorroRen.Widget.Collection","version":1},"params":{}},
              {"key":{"name":"LorroRen.Widget.Text","version":1},"params":{"title":"no text"}},
              ${text("Schedule", "on")}]}}}""",
        )
        // The factory is invoked directly with this container, and the recipe's name gives the
        // folder to read under the content root.
        val recipe = RecipeWidgetResolver().invoke(container, FactoryDefinition()) as RecipeResolver
        // Applying the recipe fills the singleton holder that the lookup reads next.
        recipe.apply(File(content, recipe.name))

        // The "!!" makes the test fail at once if "home" was not loaded.
        val instance = WidgetCollectionLookup(container.resolve(WidgetCollectionConfigurationHolder::class, Unit, FactoryDefinition()).value).getInstance("home")!!
        // The parsed list keeps the widgets whose details could be resolved. The "off" text is
        // still among them because its condition is checked only at bind time.
        val widgets = WidgetResolver(provider).parsedWidgets(instance.widgets)
        val view = WidgetCollectionView(RuntimeEnvironment.getApplication())
        // The first emission of bind tells whether anything is shown, after conditions have been
        // applied.
        val shown = view.bind(widgets, Fragment(), "home").first()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)

        // The collection widget's view is not in this build and the last text has no text: both are skipped
        assertEquals(3, widgets.size)
        // At least one widget passed its condition, so the view reports content.
        assertTrue(shown)
        // Of the three parsed widgets, the "off" text is left out, leaving the welcome translation
        // and "Schedule" in order.
        assertEquals(listOf("Welcome", "Schedule"), (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun widgetsAreFoundByTheirKeys() {
        val params = Json.parseToJsonElement("""{"text":"home.welcome"}""")
        val info = WidgetCollectionConfiguration.Instance.WidgetInfo(TextWidget.key, params)

        assertEquals(setOf(TextWidget.key, CollectionWidget.key), provider.widgetKeys.toSet())
        // The view model carries the key, the decoded parameters and the screen name it was
        // created for.
        assertEquals(Widget.WidgetViewModel(TextWidget.key, TextWidgetParameters("home.welcome"), "home"), provider.createWidget(info, "home", Fragment()))
        // A key with no registration throws WidgetNotFoundException instead of returning null.
        assertThrows(WidgetNotFoundException::class.java) { provider.getWidgetDetails(info.copy(key = WidgetCollectionConfiguration.Instance.WidgetKey("Test.Unknown", 1))) }
        // Params without "text" cannot decode into text parameters, so a parse failure is thrown.
        assertThrows(WidgetErrors.ParseFailure::class.java) { provider.getWidgetDetails(info.copy(params = Json.parseToJsonElement("""{"title":"x"}"""))) }
        // The collection key with text params passes lookup and parsing but fails when the widget
        // is configured.
        assertThrows(WidgetErrors.ConfigFailure::class.java) { provider.getWidgetDetails(info.copy(key = CollectionWidget.key)) }
    }
}
