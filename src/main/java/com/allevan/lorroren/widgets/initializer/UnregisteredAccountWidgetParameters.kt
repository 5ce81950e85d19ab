/*
 * Holds a widget's serializable data: a description and a button whose tap carries a route link
 * and an analytics item name, nested as Button, OnTap and Analytics.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class UnregisteredAccountWidgetParameters(
    val description: String,
    val button: Button,
) : SerializableModel<UnregisteredAccountWidgetParameters> {

    /**
     * Returns the plugin-generated serializer so code holding only a SerializableModel can encode
     * this type.
     */
    override fun modelSerializer(): KSerializer<UnregisteredAccountWidgetParameters> = Companion.serializer()

    @Serializable
    data class Button(
        val title: String,
        val onTap: OnTap,
    )

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics,
    )

    @Serializable
    data class Analytics(
        val itemName: String,
    )
}
