/*
 * Builds the tab titles' styles: selected tabs are bold and other tabs normal, both at 12 sp, in
 * the first font the text style repository lists for the tab bar node. When no repository is
 * injected or the lookup throws, the font list is empty, and the typeface falls back to the
 * default family with the same style.
 */
package app.textstyle

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import com.allevan.lorroren.textstyle.subsystem.TextStyleRepository
import di.injectOrNull

/**
 * The text styles of the tab bar's titles: the selected tab's and the others', in the fonts the
 * theme's text styles give them (tabBar.selected / tabBar.unselected, else the footnote.m preset).
 */
object TabBarTextStyles {
    /** A typeface style ([Typeface.BOLD], ...) at a size in sp, in the first of the theme's fonts. */
    class Style(private val typefaceStyle: Int, private val sizeSp: Float, private val fonts: List<String> = emptyList()) {
        fun typeface(context: Context): Typeface =
            fonts.firstOrNull()?.let { Typeface.create(it, typefaceStyle) } ?: Typeface.create(Typeface.DEFAULT, typefaceStyle)

        /** The size in pixels. */
        fun fontSize(): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, Resources.getSystem().displayMetrics)
    }

    /**
     * fontSize converts the 12 sp with the system's display metrics; at a scaled density of 2 that
     * gives 24 pixels.
     */
    fun selected(): Style = Style(Typeface.BOLD, 12f, fonts("selected"))

    fun regular(): Style = Style(Typeface.NORMAL, 12f, fonts("unselected"))

    /**
     * runCatching absorbs any exception from the lookup, so a bad theme leads to the default
     * typeface rather than a crash.
     */
    private fun fonts(node: String): List<String> =
        injectOrNull<TextStyleRepository>()?.let { runCatching { it.fonts(listOf("tabBar", node), "footnote.m") }.getOrNull() } ?: emptyList()
}
