/*
 * Serializable data tree: an optional title plus items, each with an image name, optional label
 * and accessibility name, and a tap action holding a route link and an analytics item name.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class ImageCollectionWidgetParameters(
    val title: String? = null,
    val items: List<Item>
):
    SerializableModel<ImageCollectionWidgetParameters>
{

    /**
     * Only label and accessibilityName may be absent from input, and they decode as null.
     */
    @Serializable
    data class Item(
        val imageName: String,
        val label: String? = null,
        val accessibilityName: String? = null,
        val onTap: OnTap
    ){

        @Serializable
        data class OnTap(
            val routeLink : String,
            val analytics : Analytics
        ){

            @Serializable
            data class Analytics(
                val itemName: String
            )
        }

    }

    /**
     * Returns the plugin-generated serializer to meet the SerializableModel contract.
     */
    override fun modelSerializer(): KSerializer<ImageCollectionWidgetParameters> {
        return ImageCollectionWidgetParameters.serializer()
    }

}
