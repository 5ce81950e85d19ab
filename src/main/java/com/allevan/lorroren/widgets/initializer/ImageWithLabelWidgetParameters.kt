/*
 * Holds the serializable parameters for an image-with-label widget: an image name, a title, an
 * optional body and an optional tap action.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class ImageWithLabelWidgetParameters(
    val imageName: String,
    val title: String,
    val body: String? = null,
    val onTap: OnTap? = null,
) : SerializableModel<ImageWithLabelWidgetParameters> {

    override fun modelSerializer(): KSerializer<ImageWithLabelWidgetParameters> = ImageWithLabelWidgetParameters.serializer()

    /**
     * A tap action needs both a route link string and analytics naming the item.
     */
    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics,
    ) {
        @Serializable
        data class Analytics(
            val itemName: String,
        )
    }
}
