/*
 * Holds the card ad widget's configuration as a serializable list of weighted ads, each with an
 * image, a weight, an accessibility label, an optional tap route and analytics identifiers.
 */
package com.allevan.lorroren.widgets.initializer

import ads.WeightedAd
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class CardAdWidgetParameters(
    val ads: List<Ad>
) : SerializableModel<CardAdWidgetParameters> {

    /**
     * In the serialized form, onTapRouteLink is read from the "onTap" key and is null when that
     * key is absent.
     */
    @Serializable
    data class Ad(
        val image: String,
        override val weight: Int,
        val accessibilityLabel: String,
        @SerialName("onTap")
        val onTapRouteLink: String? = null,
        val analytics: Analytics,
    ) : WeightedAd {

        @Serializable
        data class Analytics(
            val itemName: String,
            val itemId: String
        )
    }

    override val modelSerializer: KSerializer<CardAdWidgetParameters>
        get() = serializer()
}
