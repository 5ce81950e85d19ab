/*
 * Groups the map screen's colour nodes; each is a ColorNode under the maps' colours that names its
 * own path segment.
 */
package app.theme

import app.lorroren.ColorResolver
import app.maps.MapsTheme
import com.allevan.lorroren.color.ColorNode
import di.AppComponent

/** The map screen's colours in the event's theme, under the maps' node "map". */
object GeoMapTheme {
    /** The map's colours. */
    @JvmField
    val map = Map()

    /** The bottom sheet's colours, under the maps' node "bottomSheet". */
    @JvmField
    val bottomSheet = BottomSheetColors()

    /**
     * background resolves its colour from the app container on every call and uses the default
     * screen background when the theme sets none under bottomSheet.
     */
    class BottomSheetColors : ColorNode(MapsTheme.colors) {
        override fun getPathSegment(): String = "bottomSheet"

        /** The node whose "swipeIndicator" colour tints the sheet's swipe indicator. */
        @JvmField
        val swipeIndicator: ColorNode = this

        /** The sheet's "background", the screens' background where the theme sets none. */
        fun background(): Int = ColorResolver.resolveColor(AppComponent.container(), buildPath("background"), defaultColors().screen.background)
    }

    /**
     * Map itself is not a ColorNode; only its button node adds a path segment.
     */
    class Map {
        /** The my-location button's colours (its "background", "icon" and "shadow"). */
        @JvmField
        val myLocationButton: ColorNode = object : ColorNode(MapsTheme.colors) {
            override fun getPathSegment(): String = "myLocationButton"
        }
    }
}
