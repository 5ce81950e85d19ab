package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

/**
 * The session of this device: the installation identifier it was started with and its counter
 * (0 for a new session).
 */
@Serializable
public data class DeviceSession(
    public val identifier: String,
    public val counter: Int,
)
