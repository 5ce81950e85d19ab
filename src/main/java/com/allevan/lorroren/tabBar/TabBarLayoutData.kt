package com.allevan.lorroren.tabBar

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class TabBarLayoutData(
    val defaultTabIndex: Int,
    val trackMetadata: Boolean?,
    val items: List<TabBarData.Item>,
    val redirectionHash: RedirectionHash,
) : SerializableModel<TabBarLayoutData> {
    /**
     * Returns the generated serializer so the model can be encoded through the SerializableModel
     * interface.
     */
    override fun modelSerializer(): KSerializer<TabBarLayoutData> = Companion.serializer()

    /** trackMetadata as the tab bar screen reads it: whether the current tab goes to the metadata. */
    val analyticsEnabled: Boolean? get() = trackMetadata
}
