/*
 * Serializable widget configuration holding an image, an optional label and tap route, and
 * analytics data, with its properties exposed as JVM fields.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import model.SerializableModel

/**
 * Parameters of the full width image widget.
 */
@Serializable
data class FullWidthImageWidgetParameters(
    @JvmField
    val image: Image,
    @JvmField
    val accessibilityLabel: String? = null,
    @JvmField
    val analytics: Analytics,
    @JvmField
    val onTap: Route? = null,
) : SerializableModel<FullWidthImageWidgetParameters> {
    override fun modelSerializer(): KSerializer<FullWidthImageWidgetParameters> = Companion.serializer()

    /**
     * Only light is required; dark defaults to null when it is absent.
     */
    @Serializable
    data class Image(
        @JvmField
        val light: String,
        @JvmField
        val dark: String? = null,
    )

    /**
     * Only itemName is encoded; id is transient, so decoding sets it again from itemName.
     */
    @Serializable
    data class Analytics(
        val itemName: String,
    ) {
        // the name the full-width image reads its image key by
        @Transient
        @JvmField
        val id: String = itemName
    }
}
