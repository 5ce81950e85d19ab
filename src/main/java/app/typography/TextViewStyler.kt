/*
 * Styles a TextView by handing the view and only the text style's fonts to
 * util.ActionDispatcher.applyTextStyle.
 */
package app.typography

import android.widget.TextView
import com.allevan.lorroren.textstyle.subsystem.TextStyle

/** Shows a text view in a text style of the theme (its font), as the search results' rows do. */
object TextViewStyler {
    @JvmStatic
    fun applyStyle(view: TextView, style: TextStyle) = util.ActionDispatcher.applyTextStyle(view, style.fonts)
}
