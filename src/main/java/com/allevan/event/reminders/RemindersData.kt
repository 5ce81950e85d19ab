/*
 * Kotlinx-serializable model carrying only a nested Analytics record with a screen name.
 */
package com.allevan.event.reminders

import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class RemindersData(@JvmField val analytics: Analytics) : SerializableModel<RemindersData> {

    /**
     * Supplies the plugin-generated serializer for this class.
     */
    override fun getSerializer() = serializer()

    @Serializable
    internal data class Analytics(@JvmField val screenName: String)
}
