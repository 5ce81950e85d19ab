/*
 * Pairs the Analytics record from RemindersData with a RedirectionHash in one serializable model.
 */
package com.allevan.event.reminders

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class RemindersLayoutData(
    val analytics: RemindersData.Analytics,
    val redirectionHash: RedirectionHash,
) : SerializableModel<RemindersLayoutData> {

    override fun getSerializer() = serializer()
}
