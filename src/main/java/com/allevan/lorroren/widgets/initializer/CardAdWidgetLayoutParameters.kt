package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Layout input for one card ad, carrying its image, tap route, label and analytics.
 */
@Serializable
data class CardAdWidgetLayoutParameters(
    val imageName: String,
    val onTapRouteLink: String?,
    val accessibilityLabel: String,
    val analytics: Analytics,
) : SerializableModel<CardAdWidgetLayoutParameters> {
    @Serializable
    data class Analytics(
        val itemName: String,
        val itemId: String
    )

    /**
     * Returns the generated serializer, so code that only holds a SerializableModel can encode
     * this type without naming it.
     */
    override fun modelSerializer(): KSerializer<CardAdWidgetLayoutParameters> =
        serializer()
}
