/*
 * Builds the home screen end to end under Robolectric. The container gets WidgetCollectionModule
 * and RecipeModule plus hand-written translation, condition, view-model and analytics bindings. A
 * temporary content folder is written, then the widget-collection recipe and the colour recipe are
 * applied. The feature is resolved under WidgetCollectionResolver.featureKey and its fragment is
 * attached to an activity. The test polls the main looper until the list has items, then lays the
 * list out and checks the rendered texts, the single tracked screen change, the background colour
 * and the top bar.
 */
package com.allevan.lorroren.widgets

import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.recipes.Recipe
import app.theme2.RecipeModule
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import analytics.EventPayload
import app.analytics.ScreenChange
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import app.registration.Screen
import app.translation.TextTranslator
import app.ui.binding.ArgsViewModelFactory
import com.allevan.lorroren.R
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar
import com.allevan.lorroren.widgets.recipe.RecipeResolver
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import feature.Feature
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import logging.Logger
import metrics.ContentRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import registry.FactoryDefinition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetCollectionFeatureTest {
    // The home screen: WidgetCollectionModule's feature opens the instance its params name, as the
    // content's widget collection configuration has it, and shows its widgets, on the background
    // of the content's theme (the example content's colours), under its configured top bar
    @Test
    fun theFeatureShowsTheWidgetsOfTheConfiguredInstance() {
        // A container local to the test, since this class has only the one test.
        val container = ServiceContainer()
        // Every event that reaches the ContentRepository binding is collected here for the final
        // assertion.
        val tracked = mutableListOf<EventPayload>()
        container.registerAssemblies(WidgetCollectionModule(), RecipeModule())
        // ignoreUnknownKeys lets the module's decoders skip JSON fields their models do not
        // declare, such as "analytics".
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json { ignoreUnknownKeys = true } }
        container.bind(Logger::class, ComponentScope.SINGLETON, Unit) { _, _ -> LogDispatcher() }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                // Only "home.welcome" is translated. "Schedule" comes back unchanged through
                // translateOrKey, and so does the top bar if it asks for any other key.
                override fun translate(key: String) = if (key == "home.welcome") "Welcome" else null
                override fun translateOrKey(key: String) = translate(key) ?: key
            }
        }
        // The factory never produces a condition parser. The configured widgets carry no
        // conditionSet, so none is needed.
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ -> ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null }) }
        // Each resolution builds a new factory from the arguments it was resolved with.
        container.bind(ArgsViewModelFactory::class, ComponentScope.PROVIDER, Unit) { _, params -> ArgsViewModelFactory(*params.args) }
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) { tracked += metrics }
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
        // The graph gets the real application context here, since the fragment's views need it.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())

        // A fresh temporary folder per run, so no earlier content can affect the lookup.
        val content = Files.createTempDirectory("content").toFile()
        File(content, "widgetCollection").mkdirs()
        // One instance, "home", with two text widgets. Their params text are a translation key and
        // a plain string.
        File(content, "widgetCollection/config.json").writeText(
            """{"instances":{"home":{"widgets":[
              {"key":{"name":"LorroRen.Widget.Text","version":1},"params":{"text":"home.welcome"}},
              {"key":{"name":"LorroRen.Widget.Text","version":1},"params":{"text":"Schedule"}}]}}}""",
        )
        val recipe = e0_2.g(container.resolve(RecipeResolver::class, "recipe", FactoryDefinition())) as RecipeResolver
        // The recipe reads its folder, named by recipe.name, under the content root. The file
        // written above must sit in that folder for "home" to be found.
        runBlocking { recipe.applyContent(File(content, recipe.name)) }

        // The colour recipe loads the example content's colours, which the screen background and
        // top bar are later checked against.
        runBlocking { (e0_2.g(container.resolve(Recipe::class, "recipe", FactoryDefinition())) as Recipe).apply(File("stubs/example-data/content/demo-2026/colors")) }

        val feature = e0_2.g(container.resolve(Feature::class, WidgetCollectionResolver.featureKey, FactoryDefinition())) as Feature
        // "widgetCollectionKey" picks the instance, "analytics.name" becomes the tracked screen
        // name and "topBar.title" is translated for the toolbar.
        val screen = feature.createFragment(Json.parseToJsonElement("""{"widgetCollectionKey":"home","analytics":{"name":"home"},"topBar":{"title":"home.welcome"}}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<WidgetCollectionView>(R.id.widget_collection)!!
        // the widgets' conditions are observed off the main thread, then the list is diffed
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(10)
        }
        // Laying the list out at 1080 by 1920 creates the child views that the next assertion
        // reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each child must be a TextView. Its text is the translated value or the key itself.
        assertEquals(listOf("Welcome", "Schedule"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Exactly one screen change is recorded, with the name from the params and an empty
        // property map.
        assertEquals(listOf(ScreenChange(Screen("home", "widget_collection"), emptyMap())), tracked)
        assertEquals(0xFFFFFBF5.toInt(), (screen.requireView().background as ColorDrawable).color)
        val topBar = screen.requireView().findViewById<KibaToolbar>(R.id.back_close_button_toolbar)!!
        // The top bar shows the translation of "home.welcome" from the params.
        assertEquals("Welcome", topBar.title)
        assertEquals(0xFF6750A4.toInt(), (topBar.background as ColorDrawable).color)
    }
}
