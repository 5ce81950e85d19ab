package com.allevan.lorroren.color

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either mode may be omitted in JSON.
 */
@Serializable
data class OverrideColor(
    val light: String? = null,
    val dark: String? = null
)
