package reminder

import android.widget.TextView
import com.allevan.event.reminders.RemindersData
import com.allevan.lorroren.textstyle.subsystem.TextStyle

/** Shows the text in the style's font (the first of its fonts; the default one when it has none). */
fun TextView.applyStyle(style: TextStyle) = util.ActionDispatcher.applyTextStyle(this, style.fonts)

// the name the reminders selector reads the screen name by
internal val RemindersData.Analytics.name: String get() = screenName
