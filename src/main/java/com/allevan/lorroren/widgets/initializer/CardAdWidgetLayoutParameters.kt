package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import model.SerializableModel

/**
 * Layout input for one card ad, carrying its image, tap route, label and analytics.
 */
@Serializable
data class CardAdWidgetLayoutParameters(
    @JvmField
    val imageName: String,
    @JvmField
    val onTapRouteLink: String?,
    @JvmField
    val accessibilityLabel: String,
    @JvmField
    val analytics: Analytics,
) : SerializableModel<CardAdWidgetLayoutParameters> {
    @Serializable
    data class Analytics(
        val itemName: String,
        val itemId: String
    ) {
        // the names the card ad widget reads its analytics key (the item's name) and value (its id) by
        @Transient
        @JvmField
        val key: String = itemName

        @Transient
        @JvmField
        val value: String = itemId
    }

    /**
     * Returns the generated serializer, so code that only holds a SerializableModel can encode
     * this type without naming it.
     */
    override fun modelSerializer(): KSerializer<CardAdWidgetLayoutParameters> =
        serializer()
}
