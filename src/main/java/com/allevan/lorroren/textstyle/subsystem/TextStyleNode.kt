package com.allevan.lorroren.textstyle.subsystem

import di.injectOrNull

/** A node of the theme's text styles (such as filterOption), whose children name a view's style. */
class TextStyleNode(private val path: List<String>) {
    /** The style the theme gives the child (such as filterOption.name), else [default]'s preset. */
    fun resolve(child: String, default: TextStyle): TextStyle =
        injectOrNull<TextStyleRepository>()
            ?.let { runCatching { it.fonts(path + child, default.preset.orEmpty()) }.getOrNull() }
            ?.let { TextStyle(it, default.preset) }
            ?: default
}
