/*
 * Exposes the screen colour node: current always yields Screen, whose primary reads the background
 * value of ScreenColors.
 */
package com.allevan.lorroren.color

/**
 * The colours of the app's screens: [current] is the theme's screen node (overrides under
 * "screen"), read when a screen is drawn.
 */
object AppColors {
    val current: Screen
        get() = Screen

    object Screen : ScreenColors(null) {
        /**
         * A root segment, so every path of this node starts with "screen".
         */
        override fun getPathSegment(): String = "screen"

        /** The screen's background, the theme's override at screen.background or its default. */
        val primary: Int
            get() = backgroundArgb
    }
}
