package app.textstyle

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue

/** The text styles of the tab bar's titles: the selected tab's and the others'. */
object TabBarTextStyles {
    /** A typeface style ([Typeface.BOLD], ...) at a size in sp. */
    class Style(private val typefaceStyle: Int, private val sizeSp: Float) {
        fun typeface(context: Context): Typeface = Typeface.create(Typeface.DEFAULT, typefaceStyle)

        /** The size in pixels. */
        fun fontSize(): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, Resources.getSystem().displayMetrics)
    }

    fun selected(): Style = Style(Typeface.BOLD, 12f)

    fun regular(): Style = Style(Typeface.NORMAL, 12f)
}
