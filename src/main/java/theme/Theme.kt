/*
 * Hands out the list screens' colours from a single object that is the "screen" node of the colour
 * tree, so every lookup it builds starts with that segment and ends at the default colours when
 * the theme has no override. Its child nodes (filteringBar, datePicker, oneDayDatePicker, the
 * labels) take the object as their parent, so their paths start under "screen" too. Several
 * members are aliases for the same thing: current, colors and instance are this object, colorsFor
 * and colorKeys build the same path, and defaultStatusBar returns statusBar. The night mode comes
 * from the system resources' configuration, not from any activity's.
 */
package theme

import android.content.res.Configuration
import android.content.res.Resources
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.color.ScreenColors
import com.allevan.lorroren.navigation.route.RouteHandler

/**
 * The colours of the event's list screens: the theme's screen node (overrides under "screen"),
 * read when a list screen is drawn.
 */
object Theme : ScreenColors(null) {
    /**
     * Every path built under this node starts with this segment, its children's included, so
     * changing it moves all of the screen's overrides at once.
     */
    override fun getPathSegment(): String = "screen"

    /** The screen's background, the theme's override at screen.background or its default. */
    val background: Int
        get() = backgroundArgb

    /** The screen's background, as the scrolling date picker and its buttons read it. */
    fun background(): Int = backgroundArgb

    /** The colour node of the list's filtering bar (screen.filteringBar). */
    val filteringBar: ColorNode = object : ColorNode(this) {
        // Added after the parent's segment, so this node's colours are looked up under
        // screen.filteringBar.
        override fun getPathSegment(): String = "filteringBar"
    }

    /** The theme's default colours, where the screen's nodes fall back. */
    fun colorScheme(): DefaultColors = ColorNode.defaultColors()

    /** The night-mode bits of the current configuration (light or dark colours). */
    fun colorMode(): Int = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    /** The status bar's styles for this screen (screen.statusBar over the defaults). */
    fun statusBar(): DefaultColors.StatusBar = getStatusBar()

    /** The theme the screens are drawn with now. */
    @JvmField
    val current: Theme = this

    /** The theme's colour tree, where screens look their named colours up. */
    @JvmField
    val colors: Theme = this

    /** The schedule's date picker's colours (screen.datePicker). */
    val datePicker: DatePickerColors = DatePickerColors(this)

    /** The one-day date picker's colours (screen.oneDayDatePicker). */
    val oneDayDatePicker: KeyedColorNode = KeyedColorNode(this, "oneDayDatePicker")

    /** The candidate paths of the named colour, this screen's override first. */
    fun colorsFor(name: String): java.util.ArrayList<String> = buildPath(name)

    /** The status bar's styles where a screen sets none. */
    fun defaultStatusBar(): DefaultColors.StatusBar = statusBar()

    /** The lookup path of a named colour of the screen (such as ["screen", "title"]). */
    fun colorKeys(name: String): ArrayList<String> = buildPath(name)

    /** The colours of the screens' components: the labels' (screen.labels), such as the timeline's. */
    @JvmField
    val components: Components = Components(this)

    /**
     * Keeps no colours of its own; it only builds the labels node under the parent it is given.
     */
    class Components(parent: ColorNode) {
        @JvmField val labels: Labels = Labels(parent)
    }

    class Labels(parent: ColorNode) {
        /**
         * Keyed "labels" under the given parent, so with the theme as parent its colours come from
         * screen.labels.
         */
        @JvmField val colorNode: ColorNode = KeyedColorNode(parent, "labels")
    }

    /** The theme, as the reminder prompt reads it. */
    @JvmField
    val instance: Theme = this

    /** How the app opens a feature it shows by itself, outside a route (such as the reminders). */
    @JvmField
    val navigation = Navigation

    /**
     * Keeps no state; it only passes on the route handler's presentation constant.
     */
    object Navigation {
        /** Presented: in a bottom sheet when the feature's screen gives its height. */
        fun presentation(): Int = RouteHandler.PRESENT
    }
}
