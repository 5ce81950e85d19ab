package com.allevan.lorroren.inbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Data class representing a list of notifications.
 *
 * @property items A list of notification items.
 */
@Serializable
data class Notifications(
    val items: List<Notification>,
) : SerializableModel<Notifications> {

    /**
     * The JsonModel contract needs the serializer of this exact type; the plugin-generated
     * companion serializer supplies it, so JSON containing an item without id, title or date fails
     * to decode, while missing message or onTap decode as null.
     */
    override fun modelSerializer(): KSerializer<Notifications> = Companion.serializer()

    /**
     * Data class representing a single notification.
     *
     * @property id The ID of the notification.
     * @property title The title of the notification.
     * @property message The message content of the notification.
     * @property date The date of the notification.
     * @property onTap Optional OnTap details for the notification.
     */
    @Serializable
    data class Notification(
        val id: String,
        val title: String,
        val message: String? = null,
        @JvmField
        val date: String,
        val onTap: OnTap? = null
    ) {
        /**
         * Data class representing the OnTap action and its details.
         *
         * @property routeLink The route link associated with the tap action.
         * @property analytics Analytics information for the OnTap action.
         */
        @Serializable
        data class OnTap(
            val routeLink: String,
            val analytics: Analytics
        ) {
            /**
             * Data class representing the analytics information for the OnTap action.
             *
             * @property itemName Optional name of the item.
             * @property itemId The ID of the item.
             */
            @Serializable
            data class Analytics(
                val itemName: String? = null,
                val itemId: String
            )
        }
    }
}
