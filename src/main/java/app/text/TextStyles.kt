package app.text

import android.widget.TextView
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import util.ActionDispatcher

/** Sets the view's typeface to the first of the style's fonts that exists. */
fun applyTextStyle(view: TextView, style: TextStyle) = ActionDispatcher.applyTextStyle(view, style.fonts)
