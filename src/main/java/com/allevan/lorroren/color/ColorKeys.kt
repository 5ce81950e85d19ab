/*
 * Each constant carries a root ColorNode named by its key, with a Tint child under it, so tint
 * paths read key, "tint", name. Tint turns the theme's two tint overrides into a ColorStateList
 * through ColorResolver.
 */
package com.allevan.lorroren.color

import android.content.res.ColorStateList
import app.lorroren.ColorResolver
import di.AppComponent

/**
 * Colour nodes of the theme that views look their colours up under (the theme's overrides at the
 * node's path, such as filterOption.name).
 */
enum class ColorKeys(@JvmField val node: Group.Node) {
    /** A filter selector's option row: its name and its check box (tint). */
    FILTER_OPTION(Group.Node("filterOption"));

    class Group {
        class Node(private val key: String) : ColorNode(null) {
            override fun getPathSegment(): String = key

            /** The lookup path of a named colour under this node (such as ["filterOption", "name"]). */
            fun path(name: String): ArrayList<String> = buildPath(name)

            /** The check box's tint: the primary colour while checked (tint.selected), else tint.normal. */
            @JvmField
            val tint = Tint(this)
        }

        class Tint(parent: ColorNode) : ColorNode(parent) {
            override fun getPathSegment(): String = "tint"

            /**
             * Resolved anew on every call. The checked state comes first because ColorStateList
             * takes the first matching state set, and the empty set matches any state. For
             * FILTER_OPTION the lookups are filterOption.tint.selected and
             * filterOption.tint.normal.
             */
            fun toColorStateList(): ColorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(
                    ColorResolver.resolve(AppComponent.instance(), buildPath("selected"), ColorNode.defaultColors().primary.color),
                    ColorResolver.resolve(AppComponent.instance(), buildPath("normal"), ColorNode.defaultColors().text.tertiary),
                ),
            )
        }
    }
}
