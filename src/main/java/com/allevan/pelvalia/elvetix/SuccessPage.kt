/*
 * A title and url for a success redirection; both are required when decoding.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

@Serializable
data class SuccessPage(
    val redirectionTitle: String,
    val redirectionUrl: String,
)
