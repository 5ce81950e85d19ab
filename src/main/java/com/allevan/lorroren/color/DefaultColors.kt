package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default colours of the configured theme (the "default" object of a [ColorTheme]); screens
 * fall back to them where no override is set for their path.
 */
@Serializable
data class DefaultColors(
    val statusBar: StatusBar
) {
    /** How the status bar's text and icons are drawn, for the light and for the dark mode. */
    @Serializable
    data class StatusBar(
        @JvmField val style: Style,
        @JvmField val secondaryStyle: Style
    ) {
        @Serializable
        enum class Style {
            @SerialName("light") Light,
            @SerialName("dark") Dark
        }
    }
}
