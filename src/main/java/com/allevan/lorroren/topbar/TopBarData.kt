/*
 * Describes a top bar as an optional title plus optional left and right button lists, serializable
 * via kotlinx.serialization.
 */
package com.allevan.lorroren.topbar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class TopBarData(
    val title: String? = null,
    val rightButtons: List<TopBarButton>? = null,
    val leftButtons: List<TopBarButton>? = null,
) : SerializableModel<TopBarData> {

    @Serializable
    data class Analytics(val itemName: String)

    override fun modelSerializer(): KSerializer<TopBarData> = Companion.serializer()
}
