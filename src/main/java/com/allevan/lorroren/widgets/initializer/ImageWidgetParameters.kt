/*
 * Holds the serializable parameters for an image widget: a light image with an optional dark
 * variant, an optional accessibility label, required analytics and an optional tap route;
 * modelSerializer hands SerializableModel users the generated serializer.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import model.SerializableModel

@Serializable
data class ImageWidgetParameters(
    @JvmField
    val image: Image,
    @JvmField
    val accessibilityLabel: String? = null,
    @JvmField
    val analytics: Analytics,
    @JvmField
    val onTap: Route? = null
): SerializableModel<ImageWidgetParameters> {

    override fun modelSerializer(): KSerializer<ImageWidgetParameters> = ImageWidgetParameters.serializer()

    @Serializable
    data class Image(
        @JvmField
        val light: String,
        @JvmField
        val dark: String? = null
    )

    /**
     * Only itemName is encoded, because key is transient and is set from itemName when an instance
     * is built.
     */
    @Serializable
    data class Analytics(
        val itemName: String
    ) {
        // the name the image widget reads its tracking key by
        @Transient
        @JvmField
        val key: String = itemName
    }
}
