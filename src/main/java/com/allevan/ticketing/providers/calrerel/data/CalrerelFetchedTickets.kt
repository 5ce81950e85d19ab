package com.allevan.ticketing.providers.calrerel.data

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class CalrerelFetchedTickets(val tickets: List<CalrerelFetchedTickets.Ticket>) : SerializableModel<CalrerelFetchedTickets> {

    /**
     * A missing event_start_time_iso decodes as null. Name, id and void have no default, so each
     * must be present.
     */
    @Serializable
    data class Ticket(
        val name: String,
        val id: String,
        val void: Boolean,
        @SerialName("event_start_time_iso") val startDate: String? = null
    ) {
        /** The void flag, under the name the member repository reads it by. */
        val isVoid: Boolean get() = void

        /** The event's start as sent (ISO offset date-time), under the name the repository reads. */
        val date: String? get() = startDate
    }

    override fun modelSerializer(): KSerializer<CalrerelFetchedTickets> {
        return Companion.serializer()
    }
}
