@file:JvmName("ActionDispatcher")

package styling

import android.widget.TextView
import com.allevan.lorroren.textstyle.subsystem.TextStyle

/** The view takes the text style's font (the first of its fonts; none leaves the view as it is). */
fun TextView.applyTextStyle(style: TextStyle) = util.ActionDispatcher.applyTextStyle(this, style.fonts)
