/*
 * Holds serializable parameters: an optional title and a list of links, each with an icon,
 * optional text, a tap string and analytics data.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class LinksCollectionWidgetParameters(
    val title: String? = null,
    val links: List<Link>,
) : SerializableModel<LinksCollectionWidgetParameters> {
    /**
     * Returns the serializer that the kotlinx.serialization plugin generates for this class.
     */
    override fun modelSerializer(): KSerializer<LinksCollectionWidgetParameters> = serializer()

    @Serializable
    data class Link(
        val icon: Icon,
        val text: String? = null,
        val onTap: String,
        val analytics: Analytics,
    ) {
        // When dark is omitted from input, it takes the value of light.
        @Serializable
        data class Icon(
            val shouldColor: Boolean,
            val light: String,
            val dark: String = light,
        )
    }

    @Serializable
    data class Analytics(
        val itemName: String,
    )
}
