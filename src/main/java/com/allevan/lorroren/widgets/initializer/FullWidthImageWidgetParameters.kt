package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Parameters of the full width image widget.
 */
@Serializable
data class FullWidthImageWidgetParameters(
    val image: Image,
    val accessibilityLabel: String? = null,
    val analytics: Analytics,
    val onTap: Route? = null,
) : SerializableModel<FullWidthImageWidgetParameters> {
    /**
     * Returns the plugin-generated serializer for this class, so callers holding only a
     * SerializableModel can encode or decode it without knowing the concrete type.
     */
    override fun modelSerializer(): KSerializer<FullWidthImageWidgetParameters> = Companion.serializer()

    /**
     * Only light is required; dark defaults to null when absent from the input.
     */
    @Serializable
    data class Image(
        val light: String,
        val dark: String? = null,
    )

    @Serializable
    data class Analytics(
        val itemName: String,
    )
}
