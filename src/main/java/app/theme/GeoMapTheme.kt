package app.theme

import app.maps.MapsTheme
import com.allevan.lorroren.color.ColorNode

/** The map screen's colours in the event's theme, under the maps' node "map". */
object GeoMapTheme {
    /** The map's colours. */
    @JvmField
    val map = Map()

    class Map {
        /** The my-location button's colours (its "background", "icon" and "shadow"). */
        @JvmField
        val myLocationButton: ColorNode = object : ColorNode(MapsTheme.colors) {
            override fun getPathSegment(): String = "myLocationButton"
        }
    }
}
