/*
 * Serializable push-token record with its API URL and project; opt-in defaults to null.
 */
package com.allevan.core.notification.repository

import kotlinx.serialization.Serializable

@Serializable
data class Registration(
    val apiUrl: String,
    val project: String,
    val pushToken: String,
    val isOptIn: Boolean? = null
)
