/*
 * Gives the tab bar's colours through color, which reads the theme's override at a fixed path and
 * falls back to a built-in value. subsystem is a ProjectSwitchingColors node.
 */
package com.allevan.lorroren.color

import android.content.res.ColorStateList
import app.color.ColorsProvider
import di.injectOrNull

/**
 * The app's colours by node, each read from the colour theme's overrides at its path (such as
 * tabBar.background), with the default given when the theme has none.
 */
object Colors {
    val tabBar = TabBar

    /** The project switching screen's colours (its "label" and "activityIndicator"). */
    val subsystem = ProjectSwitchingColors()

    object TabBar {
        fun background(): Int = color(listOf("tabBar", "background"), 0xFFFFFFFF.toInt())

        val items = Items

        /** The tab bar items: the selected one's colour and the others'. */
        object Items {
            /**
             * The checked state must precede the catch-all empty state set, since ColorStateList
             * uses the first match.
             */
            fun toColorStateList(): ColorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(
                    color(listOf("tabBar", "items", "selected"), 0xFF000000.toInt()),
                    color(listOf("tabBar", "items", "unselected"), 0xFF8A8A8A.toInt()),
                ),
            )
        }
    }

    /**
     * Resolved on each call. A missing ColorsProvider, or any exception from parseColor, yields
     * default.
     */
    private fun color(path: List<String>, default: Int): Int =
        injectOrNull<ColorsProvider>()?.let { runCatching { it.parseColor(path) }.getOrNull() } ?: default
}
