/*
 * Resolves font lists for children of one node by asking the injected TextStyleRepository with the
 * node's path plus the child's name.
 */
package com.allevan.lorroren.textstyle.subsystem

import di.injectOrNull

/**
 * The text styles of one screen: the fonts the theme's text styles give the nodes under the
 * screen's path (such as activities.filteringBar), else those of a preset (such as body.m).
 */
class TextStyleSubsystem(private val node: Node) {
    /** A screen's node in the theme's text styles. */
    interface Node {
        /**
         * Keys from the text styles root to this node; the child's name is appended to them.
         */
        val path: List<String>
    }

    /**
     * The repository is looked up on every call; when none is bound, or fonts throws, the result
     * is an empty list. For example, path [activities, filteringBar] with child "name" asks for
     * activities.filteringBar.name.
     */
    fun fonts(child: String, preset: String): List<String> =
        injectOrNull<TextStyleRepository>()?.let { runCatching { it.fonts(node.path + child, preset) }.getOrNull() } ?: emptyList()

    /** The style of a child node (such as the title counter's "counter"), else the variant's. */
    fun get(child: String, variant: TextStyle.Variant): TextStyle = TextStyle(fonts(child, variant.key))
}
