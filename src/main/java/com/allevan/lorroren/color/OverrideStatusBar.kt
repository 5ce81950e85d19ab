package com.allevan.lorroren.color

import kotlinx.serialization.Serializable

/**
 * Each mode's style is optional; a missing key decodes as null.
 */
@Serializable
data class OverrideStatusBar(
    val light: DefaultColors.StatusBar.Style? = null,
    val dark: DefaultColors.StatusBar.Style? = null
)
