package com.allevan.lorroren.color

import kotlinx.serialization.Serializable

/**
 * A screen's status bar styles over the default ones (ScreenColors.getStatusBar); each style is
 * optional, a missing key decodes as null and keeps the default's.
 */
@Serializable
data class OverrideStatusBar(
    @JvmField val style: DefaultColors.StatusBar.Style? = null,
    @JvmField val secondaryStyle: DefaultColors.StatusBar.Style? = null
)
