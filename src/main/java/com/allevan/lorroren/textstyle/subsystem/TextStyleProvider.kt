/*
 * Builds a new TextStyleSubsystem on each call and wraps its fonts in a TextStyle with no preset.
 */
package com.allevan.lorroren.textstyle.subsystem

/** A node's text styles: the theme's style of a child (such as name), else its preset's. */
class TextStyleProvider(private val node: TextStyleSubsystem.Node) {
    fun get(name: String, preset: TextStyleDefaults.Style): TextStyle =
        TextStyle(TextStyleSubsystem(node).fonts(name, preset.key))
}
