/*
 * Widget definition under LorroRen.Widget.FullWidthImage; this is the widget that
 * FullWidthImageWidgetFactory builds. Params decode into FullWidthImageWidgetParameters, and each
 * createView call returns a new FullWidthImageWidgetView.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters
import imagewidget.FullWidthImageWidgetView
import kotlinx.serialization.json.JsonElement
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The full-width image widget: an image across the collection's width (FullWidthImageWidgetView),
 * loaded through the image service, with an optional route its tap opens.
 */
class FullWidthImageWidget : Widget<FullWidthImageWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    override fun createDetails(params: JsonElement): FullWidthImageWidgetParameters =
        decodeDetails(FullWidthImageWidgetParameters.serializer(), params)

    /**
     * Unchecked because generics are erased: the runtime cast only checks that
     * FullWidthImageWidgetView is a WidgetView, not which parameters it binds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createView(context: Context): WidgetView<FullWidthImageWidgetParameters> =
        FullWidthImageWidgetView(context) as WidgetView<FullWidthImageWidgetParameters>

    companion object {
        // Static to Java through @JvmField, so Java code reads the same key without a companion
        // getter.
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.FullWidthImage", 1)
    }
}
