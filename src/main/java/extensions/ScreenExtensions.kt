package extensions

import android.widget.TextView
import app.analytics.ScreenChange
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import dispatch.dispatch
import scope.ComponentContext

/** The view takes the text style's font (util.ActionDispatcher). */
fun TextView.applyStyle(style: TextStyle) = util.ActionDispatcher.applyTextStyle(this, style.fonts)

/** Reports the screen-view [event] to the analytics providers of this container. */
fun ComponentContext.trackScreen(event: ScreenChange) = dispatch(event)
