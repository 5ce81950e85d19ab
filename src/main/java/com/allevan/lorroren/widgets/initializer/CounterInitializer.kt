/*
 * Widget definition under LorroRen.Widget.Counter. Its JSON params decode into
 * TitleCounterWidgetParameters through the base decodeDetails. Each createView call returns a new
 * TitleCounterWidget handed the CounterResolver this definition was built with, so every view it
 * creates shares that one resolver.
 */
package com.allevan.lorroren.widgets.initializer

import android.content.Context
import app.ui.widgets.TitleCounterWidget
import com.allevan.lorroren.counter.CounterResolver
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The widget contents name "LorroRen.Widget.Counter": a title beside the count of the counter its
 * params name (TitleCounterWidgetParameters), whose view (app.ui.widgets.TitleCounterWidget) finds
 * the counter through the counter resolver.
 */
class CounterInitializer(val counterResolver: CounterResolver) : Widget<TitleCounterWidgetParameters>() {
    /**
     * The getter returns the companion constant, so every instance reports the same key and
     * version.
     */
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    override fun createDetails(params: JsonElement): TitleCounterWidgetParameters =
        decodeDetails(TitleCounterWidgetParameters.serializer(), params)

    override fun createView(context: Context): WidgetView<TitleCounterWidgetParameters> = TitleCounterWidget(context, counterResolver)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Counter", 1)
    }
}
