package com.allevan.lorroren.color

import app.theme2.ColorSerializer
import kotlinx.serialization.Serializable

/**
 * ColorSerializer controls the encoding; a null dark means no separate dark-mode value.
 */
@Serializable(with = ColorSerializer::class)
data class Color(val light: Int, val dark: Int?) {

}
