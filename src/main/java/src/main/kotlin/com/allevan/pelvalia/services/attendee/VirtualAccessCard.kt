/*
 * Carries a single string id as a kotlinx-serializable value.
 */
package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

/**
 * Being a data class, two cards are equal when their ids match.
 */
@Serializable data class VirtualAccessCard(
    val id: String
)
