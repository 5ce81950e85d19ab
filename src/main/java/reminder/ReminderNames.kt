package reminder

import android.graphics.Typeface
import android.widget.TextView
import com.allevan.event.reminders.RemindersData
import com.allevan.lorroren.textstyle.subsystem.TextStyle

/** Shows the text in the style's font (the first of its fonts; the default one when it has none). */
fun TextView.applyStyle(style: TextStyle) {
    style.fonts.firstOrNull()?.let { typeface = Typeface.create(it, Typeface.NORMAL) }
}

// the name the reminders selector reads the screen name by
internal val RemindersData.Analytics.name: String get() = screenName
