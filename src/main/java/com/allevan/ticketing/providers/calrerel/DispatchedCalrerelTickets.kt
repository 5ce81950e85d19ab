package com.allevan.ticketing.providers.calrerel

import kotlinx.serialization.Serializable

/**
 * The member's tickets as published to the remote state.
 */
@Serializable
data class DispatchedCalrerelTickets(val tickets: List<Ticket>)

/** One published ticket: its id and its event's start (empty when unknown). */
@Serializable
data class Ticket(val id: String, val date: String)
