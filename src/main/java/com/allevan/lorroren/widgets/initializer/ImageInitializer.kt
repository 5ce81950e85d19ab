/*
 * Widget definition under LorroRen.Widget.Image: params decode into ImageWidgetParameters and each
 * createView call returns a new ImageWidgetView.
 */
package com.allevan.lorroren.widgets.initializer

import android.content.Context
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.json.JsonElement
import widget.image.ImageWidgetView
import widgetdefs.Widget
import widgetkit.WidgetView

/**
 * The image widget "LorroRen.Widget.Image": an image in a card (ImageWidgetView), loaded through
 * the image service, with an optional route its tap opens.
 */
class ImageInitializer : Widget<ImageWidgetParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    override fun createDetails(params: JsonElement): ImageWidgetParameters =
        decodeDetails(ImageWidgetParameters.serializer(), params)

    /**
     * The cast is unchecked because generics are erased: at runtime only the fact that
     * ImageWidgetView is a WidgetView is checked, not its parameter type, which the compiler
     * cannot confirm here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createView(context: Context): WidgetView<ImageWidgetParameters> =
        ImageWidgetView(context) as WidgetView<ImageWidgetParameters>

    companion object {
        // @JvmField exposes the key to Java callers as a static field rather than through a
        // getter.
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Image", 1)
    }
}
