package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * SerialName pins the JSON keys; override is optional and left as raw JsonObject, defaulting to
 * null.
 */
@Serializable
data class ColorTheme(
    @SerialName("default") val default: DefaultColors,
    @SerialName("override") val `override`: JsonObject? = null
)
{
    /** [default] and [override] under the names the theme's Java readers use. */
    @kotlinx.serialization.Transient
    @JvmField
    val defaultColors: DefaultColors = default

    @kotlinx.serialization.Transient
    @JvmField
    val overrides: JsonObject? = `override`
}
