package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

/**
 * Describes the data necessary to perform a Elvetix check-in.
 */
@Serializable
internal data class ElvetixCheckIn(
    val checkInUrl: String,

    val moduleId: String,

    val project: String,

    /**
     * Tracks the number of attempts that were made to check-in to Elvetix.
     */
    var attempts: Int = 0,

    /**
     * The time (in millis) when this check-in was created.
     */
    val date: Long = System.currentTimeMillis(),
)
