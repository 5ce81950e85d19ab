/*
 * Exposes one colour node for the map's search button, a child of the maps' colour tree, through a
 * single shared instance; the private constructor makes instance the only access.
 */
package app.theme

import app.maps.MapsTheme
import com.allevan.lorroren.color.ColorNode

/**
 * The theme's colours the map's search button reads (its "background", "icon" and "shadow"), under
 * the maps' node "searchButton".
 */
class AppTheme private constructor() {
    @JvmField
    val colors: ColorNode = object : ColorNode(MapsTheme.colors) {
        override fun getPathSegment(): String = "searchButton"
    }

    companion object {
        /** The one theme. */
        @JvmField
        val instance = AppTheme()
    }
}
