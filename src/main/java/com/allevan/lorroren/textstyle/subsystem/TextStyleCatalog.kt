/*
 * Holds the preset that TextStyleScheme.style falls back to.
 */
package com.allevan.lorroren.textstyle.subsystem

/** The presets of the theme's default text styles, by the path of keys they have there. */
object TextStyleCatalog {
    enum class Style(val preset: String) {
        headlineS("headline.s"),
    }
}
