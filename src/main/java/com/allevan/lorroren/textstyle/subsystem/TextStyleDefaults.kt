/*
 * Presets that TextStyleProvider.get falls back to; only key is read.
 */
package com.allevan.lorroren.textstyle.subsystem

/** The presets a text style falls back to, as the search results' rows name them. */
object TextStyleDefaults {
    enum class Style(val key: String) {
        headlineM("headline.m"),
        bodyXS("body.xs"),
    }
}
