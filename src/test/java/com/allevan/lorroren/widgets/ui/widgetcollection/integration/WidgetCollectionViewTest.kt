/*
 * Binds configured widgets into a WidgetCollectionView without any feature module. A hand-written
 * WidgetProvider decodes every widget's params as text parameters and gives each one a
 * TextWidgetView. A "Test.Platform" condition holds only for "android". AppComponent.graph is
 * replaced by a proxy that forwards every call to a container holding the provider and the
 * condition evaluator. parseWidgets turns the configured widgets into items, and bind's first
 * emission is checked before the view is laid out and its children read.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters
import di.AppComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleSettings
import model.SerializableModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import widgetkit.WidgetView
import widgets2.WidgetProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetCollectionViewTest {

    // A text widget: its view shows the text of its params
    private class TextWidgetView(context: Context) : TextView(context), WidgetView<TextWidgetParameters> {
        /**
         * The category and margin are fixed values that the collection view reads from every
         * widget view.
         */
        override val widgetCategory = "text_widget"
        override val verticalMargin = 8
        override fun bind(model: TextWidgetParameters, screenName: String, origin: Fragment, bindables: MutableList<Job>) {
            // Binding only sets the text. No jobs are added to bindables, so nothing needs
            // cancelling later.
            text = model.text
        }
    }

    private val provider = object : WidgetProvider {
        // The collection view never asks for a view model here, so this path throws if it is
        // reached.
        override fun createWidget(widgetInfo: WidgetCollectionConfiguration.Instance.WidgetInfo, screenName: String, fragment: Fragment) = throw UnsupportedOperationException()
        // An empty key list, since parsing below goes through getWidgetDetails and getWidgetView.
        override fun getWidgetKeys() = arrayListOf<Any>()
        override fun getWidgetDetails(widgetInfo: WidgetCollectionConfiguration.Instance.WidgetInfo): SerializableModel<*> =
            Json.decodeFromJsonElement(TextWidgetParameters.serializer(), widgetInfo.params)
        // Every key gets a new TextWidgetView, so each child of the collection can be read as a
        // TextView.
        override fun getWidgetView(widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey, context: Context): WidgetView<*> = TextWidgetView(context)
    }

    // "Test.Platform" holds for the platform android
    private val conditions = ConditionFactory { _, _ ->
        object : JsonConditionParser {
            // The condition's params arrive as a JSON primitive, and only "android" holds.
            override fun evaluate(metadata: JsonElement) = metadata.jsonPrimitive.content == "android"
            override fun observe(metadata: JsonElement): Flow<Boolean> = flowOf(evaluate(metadata))
        }
    }

    @Test
    fun bindsTheConfiguredWidgetsWhoseConditionsHold() = runBlocking {
        val container = ServiceContainer()
        container.bind(WidgetProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> provider }
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ -> ConcreteConditionSetEvaluator(conditions) }
        // Each call made on the graph is passed on with the same arguments to the container, so
        // the view's lookups resolve from the two bindings above.
        AppComponent.graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            method.invoke(container, *(args ?: arrayOf()))
        } as LocaleSettings
        val configuration = Json.decodeFromString(
            WidgetCollectionConfiguration.serializer(),
            """{"instances":{"home":{"widgets":[
              {"key":{"name":"text","version":1},"params":{"text":"Welcome"}},
              {"key":{"name":"text","version":1},"params":{"text":"iOS only"},"conditionSet":{"conditions":[{"key":"Test.Platform","params":"ios"}]}},
              {"key":{"name":"text","version":1},"params":{"text":"Schedule"},"conditionSet":{"conditions":[{"key":"Test.Platform","params":"android"}]}}
            ]}}}""",
        )
        // Each parsed entry is cast to WidgetItem, the type bind takes. The cast fails if
        // parseWidgets returns another kind.
        val widgets = WidgetCollectionCellFactoryKt.parseWidgets(configuration.instances.getValue("home").widgets, provider)
            .map { it as WidgetCollectionView.WidgetItem }
        val view = WidgetCollectionView(RuntimeEnvironment.getApplication())

        // The first emission comes after the conditions have been observed. It reports whether any
        // widget is shown.
        val shown = view.bind(widgets, Fragment(), "home").first()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)

        assertTrue(shown)
        // The ungated "Welcome" and the android-gated "Schedule" appear in configured order, and
        // the "ios" widget is left out.
        assertEquals(listOf("Welcome", "Schedule"), (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() })
    }
}
