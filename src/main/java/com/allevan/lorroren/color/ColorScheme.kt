/*
 * Holds built-in text colours kept apart from the theme, plus a node tree (search, then item, then
 * background and border). A node's path runs down from the root, as in search.item.border.
 */
package com.allevan.lorroren.color

import android.content.res.ColorStateList
import app.color.ColorsProvider
import di.injectOrNull

/**
 * The app's colour scheme: the default colours a screen's texts fall back to when the theme gives
 * none (a light and a dark variant each).
 */
object ColorScheme {
    val defaultColors: Defaults = Defaults()

    class Defaults(val text: Text = Text())

    class Text(
        val primary: Color = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
        val secondary: Color = Color(0xFF5F5F5F.toInt(), 0xFFBDBDBD.toInt()),
    )

    /** The search screen's colour nodes: search.item, a result's row. */
    @JvmField
    val search: Search = Search()

    class Search : ColorNode(null) {
        override fun getPathSegment(): String = "search"

        @JvmField
        val item: Item = Item(this)

        class Item(parent: ColorNode) : ColorNode(parent) {
            override fun getPathSegment(): String = "item"

            @JvmField
            val background: Background = Background(this)

            // A plain node with no colours of its own; it only gives the path search.item.border.
            @JvmField
            val border: ColorNode = object : ColorNode(this) {
                override fun getPathSegment(): String = "border"
            }
        }

        /** A row's background: the theme's override at search.item.background, else the screen's. */
        class Background(parent: ColorNode) : ColorNode(parent) {
            override fun getPathSegment(): String = "background"

            /**
             * Read on every call. Without an injectable ColorsProvider, or when parseColor throws,
             * the row takes the ARGB of the default screen background. buildPath(null) is the
             * node's own path, search.item.background.
             */
            fun toColorStateList(): ColorStateList = ColorStateList.valueOf(
                injectOrNull<ColorsProvider>()?.let { runCatching { it.parseColor(buildPath(null)) }.getOrNull() }
                    ?: ColorNode.defaultColors().screen.background.toArgb()
            )
        }
    }
}
