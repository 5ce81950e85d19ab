/*
 * Widget definition under LorroRen.Widget.Text. Params decode into TextWidgetParameters, and each
 * createView call returns a new TextWidgetView from this package.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The plain text widget: its params give the text (a localization key) that its view shows.
 */
class TextWidget : Widget<TextWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    /**
     * The generated serializer decides the accepted JSON shape, so the fields must match
     * TextWidgetParameters.
     */
    override fun createDetails(params: JsonElement): TextWidgetParameters =
        decodeDetails(TextWidgetParameters.serializer(), params)

    override fun createView(context: Context): WidgetView<TextWidgetParameters> = TextWidgetView(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Text", 1)
    }
}
