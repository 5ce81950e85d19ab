package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Only image and analytics are required when decoding; a missing accessibilityLabel or onTap
 * decodes as null.
 */
@Serializable
data class ImageWidgetParameters(
    val image: Image,
    val accessibilityLabel: String? = null,
    val analytics: Analytics,
    val onTap: Route? = null
): SerializableModel<ImageWidgetParameters> {

    override fun modelSerializer(): KSerializer<ImageWidgetParameters> = ImageWidgetParameters.serializer()

    /**
     * light is required and dark may be null.
     */
    @Serializable
    data class Image(
        val light: String,
        val dark: String? = null
    )

    @Serializable
    data class Analytics(
        val itemName: String
    )
}
