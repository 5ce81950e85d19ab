/*
 * Serializable record pairing an app version name with an instant; the instant is encoded through
 * InstantSerializer.
 */
package com.allevan.lorroren.appreview.localstorage

import app.serializers.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppReviewRequest(
    val versionName: String,
    @Serializable(InstantSerializer::class)
    val instant: Instant
)
