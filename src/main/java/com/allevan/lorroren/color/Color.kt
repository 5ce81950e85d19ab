package com.allevan.lorroren.color

import app.color.SharedHelpers
import app.theme2.ColorSerializer
import kotlinx.serialization.Serializable

/**
 * ColorSerializer controls the encoding; a null dark means no separate dark-mode value.
 */
@Serializable(with = ColorSerializer::class)
data class Color(val light: Int, val dark: Int?) {
    /** The value shown now: dark in night mode when there is one, else light. */
    fun toArgb(): Int = if (dark != null && SharedHelpers.isNightMode()) dark else light

}
