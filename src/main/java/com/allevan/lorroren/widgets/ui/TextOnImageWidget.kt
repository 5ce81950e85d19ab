/*
 * Widget definition under LorroRen.Widget.TextOnImage. Params decode into
 * TextOnImageWidgetParameters through the base decodeDetails, and each createView call returns a
 * new TextOnImageWidgetView, which is typed as a view of those parameters.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import app.widget.TextOnImageWidgetView
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The text-on-image widget: a title and body over an image (TextOnImageWidgetView), with an
 * optional route link its tap opens.
 */
class TextOnImageWidget : Widget<TextOnImageWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    override fun createDetails(params: JsonElement): TextOnImageWidgetParameters =
        decodeDetails(TextOnImageWidgetParameters.serializer(), params)

    override fun createView(context: Context): WidgetView<TextOnImageWidgetParameters> = TextOnImageWidgetView(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.TextOnImage", 1)
    }
}
