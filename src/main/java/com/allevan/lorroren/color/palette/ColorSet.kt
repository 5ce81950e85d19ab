/*
 * A node under a segment the caller chooses, with two child groups, main and secondary. Each
 * colour path ends in the group's name and then the colour's name.
 */
package com.allevan.lorroren.color.palette

import com.allevan.lorroren.color.ColorNode

/**
 * A component's two groups of colours under its path: the main one and the secondary one (as the
 * title counter widget's counter is drawn without and with a count), such as
 * ["widget", "counter", "secondary", "background"].
 */
class ColorSet(private val segment: String, parent: ColorNode?) : ColorNode(parent) {
    override fun getPathSegment(): String = segment

    /**
     * Built along with the set, so each set has its own pair of groups.
     */
    val colors = Colors(this)

    class Colors(set: ColorSet) {
        val main = Group(set, "main")
        val secondary = Group(set, "secondary")
    }

    class Group(parent: ColorNode, private val name: String) : ColorNode(parent) {
        override fun getPathSegment(): String = name
    }
}
