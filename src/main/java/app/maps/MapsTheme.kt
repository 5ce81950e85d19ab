/*
 * One object naming the maps' colour node: a parentless ColorNode whose path segment is "map",
 * where maps' colour lookups start.
 */
package app.maps

import com.allevan.lorroren.color.ColorNode

/**
 * The maps' colours in the event's theme: the node "map", under which the map's markers look up
 * their fill ("marker") and glyph ("glyph") colours.
 */
object MapsTheme {
    /** The one maps theme. */
    @JvmField
    val shared: MapsTheme = this

    /** The maps' colour node. */
    @JvmField
    val colors: ColorNode = object : ColorNode(null) {
        override fun getPathSegment(): String = "map"
    }
}
