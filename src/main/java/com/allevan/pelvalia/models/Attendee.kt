/*
 * Serializable attendee with a mutable postal code that defaults to null.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
public data class Attendee(
    public var postalCode: String? = null,
)
