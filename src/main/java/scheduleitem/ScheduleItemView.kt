/*
 * Builds a schedule item row in code and binds data to it: bind writes the day and time, the stage
 * and, when editing info is given, a translated My Schedule button whose tap goes to a
 * ScheduleItemClickHandler. Every bind rewrites all three views, so a row bound again shows only
 * the latest item.
 */
package scheduleitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.get
import app.schedule.ScheduleItemClickHandler
import app.schedule3.ScheduleItemViewData
import app.translation.TextTranslator
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import di.AppComponent
import kotlinx.coroutines.CoroutineScope

/**
 * The row of a schedule item on its detail screen: its day and time, its stage and, when the
 * screen allows editing "MySchedule", the button that adds it there or removes it.
 */
class ScheduleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Added in declaration order, so the row reads time, stage, then button, top to bottom.
     */
    val time = TextView(context)
    val stage = TextView(context)
    val mySchedule = Button(context)

    init {
        orientation = VERTICAL
        addView(time)
        addView(stage)
        addView(mySchedule)
    }
}

/**
 * Shows [scheduleItem] in the row. [scheduleListLayoutType] is the screen's My Schedule editing (its
 * add and remove buttons); without it the row has no button. The row shows no logo, whatever
 * [customLogoUrl] is. A tap on the button changes "MySchedule" and sends the My Schedule add or
 * remove event; the first add offers the reminders from [fragment].
 */
fun ScheduleItemView.bind(
    scheduleItem: ScheduleItemViewData,
    fragment: Fragment,
    scopeForUi: CoroutineScope,
    scheduleListLayoutType: MyScheduleEditingInfo?,
    customLogoUrl: String?,
) {
    // Day "Sat" and time "18:00" give "Sat · 18:00"; a null or empty part is dropped, so "Sat"
    // with "" gives just "Sat".
    time.text = listOfNotNull(scheduleItem.dayOfEvent, scheduleItem.timeOfEvent).filter { it.isNotEmpty() }.joinToString(" · ")
    stage.text = scheduleItem.stage
    val editing = scheduleListLayoutType
    // Set before the early return, so a row that had a button loses it when bound again without
    // editing info.
    mySchedule.visibility = if (editing == null) View.GONE else View.VISIBLE
    if (editing == null) return
    val translator = AppComponent.get().get<TextTranslator>()
    // The button offers what a tap does: remove an item in My Schedule, add any other.
    mySchedule.text = translator.translateOrKey((if (scheduleItem.isInMySchedule) editing.remove else editing.add).accessibilityLabel)
    // ScheduleItemClickHandler kind 1: the item into or out of "MySchedule", the add or remove
    // event, and after an add the reminders offered once.
    val onMyScheduleClick = ScheduleItemClickHandler(1, scheduleItem, fragment)
    // A new handler on each bind replaces the old listener, so a row bound again never acts on its
    // previous item.
    mySchedule.setOnClickListener { onMyScheduleClick.invoke(it) }
}
