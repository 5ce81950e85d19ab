/*
 * Widget definition under LorroRen.Widget.ImageWithLabel. Params decode into
 * ImageWithLabelWidgetParameters, and each createView call returns a new GeoMapFragment from
 * app.widget.imagelabel, which is typed as a view of those parameters.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import app.widget.imagelabel.GeoMapFragment
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.ImageWithLabelWidgetParameters
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The image-with-label widget: an image with its title and body (app.widget.imagelabel.GeoMapFragment), with an
 * optional route link its tap opens.
 */
class ImageWithLabelWidget : Widget<ImageWithLabelWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    /**
     * Decoding goes through the base decodeDetails with the generated serializer, so the JSON
     * field names are those of ImageWithLabelWidgetParameters.
     */
    override fun createDetails(params: JsonElement): ImageWithLabelWidgetParameters =
        decodeDetails(ImageWithLabelWidgetParameters.serializer(), params)

    override fun createView(context: Context): WidgetView<ImageWithLabelWidgetParameters> = GeoMapFragment(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.ImageWithLabel", 1)
    }
}
