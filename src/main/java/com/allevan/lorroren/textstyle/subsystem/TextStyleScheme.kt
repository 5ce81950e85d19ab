/*
 * Acts as its own node: style builds a TextStyleSubsystem over this path and returns the fonts for
 * child, falling back to the catalog preset's key.
 */
package com.allevan.lorroren.textstyle.subsystem

/**
 * A node of the theme's text styles (such as tags.pill): the fonts its children (such as label)
 * are given there, else those of a preset.
 */
class TextStyleScheme(override val path: List<String>) : TextStyleSubsystem.Node {
    fun style(child: String, default: TextStyleCatalog.Style): List<String> =
        TextStyleSubsystem(this).fonts(child, default.preset)
}
