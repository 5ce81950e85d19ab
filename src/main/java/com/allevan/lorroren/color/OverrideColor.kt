/*
 * Optional light and dark color strings, each decoding as null when its key is absent.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.Serializable

@Serializable
data class OverrideColor(
    @JvmField val light: String? = null,
    @JvmField val dark: String? = null
)
