/*
 * A looked-up location: country and continent strings plus a restricted-area value.
 */
package com.allevan.core.services.iplocation

import kotlinx.serialization.Serializable

@Serializable
data class IPLocation(
    val country: String,
    val continent: String,
    val location: RestrictedArea,
)
