/*
 * Turns a day's schedule items into a flat, position-keyed list of items, each with stored bounds.
 * submit does all the work: it fixes the time range from the events, lays down four background
 * items and one header label per hour, then adds each stage's label row and its events packed into
 * rows. It then records the total width and height and restarts the minute updater. Item kinds map
 * to view types by enum ordinal, and binding picks the holder by class to fill in text, event
 * content or a theme colour.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.graphics.Rect
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TimelineEventItemBinding
import app.lorroren.ColorResolver
import app.schedule.ScheduleItemClickHandler
import app.timezone.TimeZoneProvider
import app.ui.binding.ViewUtils
import bindings.ItemBinding
import bindings.LabelBinding
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.ColorNode
import dates.DateTimes
import di.AppComponent
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.theme2.StatefulColorStyle
import theme.Theme
import timeline.ItemViewHolder
import timeline.LabelViewHolder

/**
 * The schedule's timeline: the selected day's events laid out at absolute bounds for
 * [TimelineLayoutManager]. The hours run along the top (a header that stays at the top as the
 * rows scroll); each stage has a label row (it stays below the header while its events are in
 * view, and at the left as the hours scroll) over its events, each at the x of its start time
 * and as wide as its time, events that overlap on one stage in rows of their own. Behind them,
 * the past and the future, a glow and a cursor at now, which [BackgroundCursorUpdater] moves each
 * minute. A tapped event goes to [onItemClick].
 */
class TimelineAdapter(
    @JvmField val fragment: Fragment,
    private val timeZoneProvider: TimeZoneProvider,
    private val onItemClick: (TimelineEvent) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What an item of the timeline is; later kinds are drawn over earlier ones. */
    enum class TimelineItemType { PAST, FUTURE, GLOW, LABEL, EVENT, CURSOR, STAGE }

    /**
     * One item of the timeline at its bounds in the content. An item horizontally (vertically)
     * fixed is fixed to the content on that axis and moves as it scrolls; otherwise it stays in
     * the view on that axis.
     */
    class TimelineItem(
        @JvmField val type: TimelineItemType,
        @JvmField val bounds: Rect,
        @JvmField val horizontallyFixed: Boolean,
        @JvmField val verticallyFixed: Boolean,
        @JvmField val event: TimelineEvent? = null,
        @JvmField val label: String? = null,
    )

    /** The items by adapter position. */
    val items = SparseArray<TimelineItem>()

    /** The stages' label rows by adapter position. */
    val stageItems = SparseArray<TimelineItem>()

    /**
     * These are the positions of the four background items. submit puts PAST, FUTURE, GLOW and
     * CURSOR at 0 to 3 in that order, so the ids hold only while those items are put first in that
     * order.
     */
    var pastId = 0
    var futureId = 1
    var glowId = 2
    var cursorId = 3

    /** The first and the last moment on the timeline: the hours around the day's events. */
    @JvmField var start: ZonedDateTime = ZonedDateTime.now()
    /**
     * Both values are the construction time until submit sets them, so before the first submit the
     * range is empty.
     */
    @JvmField var end: ZonedDateTime = start
    val startTime: ZonedDateTime get() = start
    val endTime: ZonedDateTime get() = end

    private val density get() = fragment.resources.displayMetrics.density
    /**
     * A minute is two density-scaled pixels, read from the current display metrics on every
     * access. At density 2.0 a minute is 4 px and an hour is 240 px, so 10:30 with start at 10:00
     * gives an x of 120. toMinutes truncates, so seconds are dropped, and a time before start
     * gives a negative x.
     */
    private val minuteWidth get() = 2 * density

    /** The width and the height of all items. */
    var width = 0
    var height = 0
    /**
     * The header, stage-row and event heights are fixed dp sizes converted on each read; the
     * header is the top band that every stage is stacked below.
     */
    val headerHeight get() = ViewUtils.dpToPx(40)
    val stageHeight get() = ViewUtils.dpToPx(32)
    private val eventHeight get() = ViewUtils.dpToPx(64)

    /** The room between two events, and the glow's width. */
    val spacing: Lazy<Int> = lazy { ViewUtils.dpToPx(8) }

    /** How many minutes the screen's width shows. */
    @JvmField var visibleMinutes: Int = 0

    /**
     * Set only while the adapter is attached, so backgroundHeight can cover a viewport taller than
     * the content.
     */
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Holds the running minute updater so that submit and detaching can cancel it, leaving at most
     * one running.
     */
    var updateJob: Job? = null
    /**
     * Tied to the fragment's view lifecycle, so the updater stops when the view is destroyed.
     * Reading it requires the fragment's view to exist; getViewLifecycleOwner throws otherwise.
     */
    val lifecycleScope: LifecycleCoroutineScope get() = fragment.viewLifecycleOwner.lifecycleScope

    /**
     * Returns the current time in the provider's zone, the same zone that submit converts the
     * start and end into.
     */
    fun now(): ZonedDateTime = ZonedDateTime.now(timeZoneProvider.getZoneId())
    fun getNow(): ZonedDateTime = now()

    /** The x of a moment on the timeline. */
    fun xForTime(time: ZonedDateTime): Int = (Duration.between(start, time).toMinutes() * minuteWidth).toInt()

    /** The horizontal scroll that puts a moment at the left of the view. */
    fun toScrollOffset(time: ZonedDateTime): Int = xForTime(time)

    /**
     * Returns the larger of the content height and the view's height, so background items fill the
     * screen when only a few stages are shown; the view contributes 0 before attaching.
     */
    fun backgroundHeight(): Int = maxOf(height, recyclerView?.height ?: 0)
    fun cursorHeight(): Int = backgroundHeight()

    /** Lays the events out (sorted by their start) and starts moving now's items each minute. */
    fun submit(events: List<TimelineEvent>) {
        // Both maps are rebuilt from scratch. Each put is keyed by items.size(), so positions run
        // 0, 1, 2 and so on without gaps.
        items.clear()
        stageItems.clear()
        val zone = timeZoneProvider.getZoneId()
        // Takes the earliest start in the provider's zone, cut down to its hour: 09:40 gives
        // 09:00. With no events, start is the current time, unrounded.
        start = events.minOfOrNull { it.startDate }?.withZoneSameInstant(zone)?.truncatedTo(ChronoUnit.HOURS) ?: now()
        // Takes the latest drawn end rounded up to a whole hour: 14:10 becomes 15:00 while 14:00
        // stays 14:00. With no events, end equals start and no hour labels are made.
        end = events.maxOfOrNull { it.computedEndDate }?.withZoneSameInstant(zone)?.let {
            val hour = it.truncatedTo(ChronoUnit.HOURS)
            if (hour.isBefore(it)) hour.plusHours(1) else hour
        } ?: start
        width = xForTime(end)
        // Counts the minutes across the full display width: 1080 px at 4 px per minute gives 270.
        // This uses the screen width, not the recycler view's width.
        visibleMinutes = (fragment.resources.displayMetrics.widthPixels / minuteWidth).toInt()

        // The background items start with empty bounds and are fixed horizontally only; nothing in
        // this method sizes them.
        for (type in listOf(TimelineItemType.PAST, TimelineItemType.FUTURE, TimelineItemType.GLOW, TimelineItemType.CURSOR)) {
            items.put(items.size(), TimelineItem(type, Rect(), true, false))
        }
        var hour = start
        while (hour.isBefore(end)) {
            val x = xForTime(hour)
            val label = DateTimes.format(hour, null, FormatStyle.SHORT, zone)
            // Makes one label per hour from start up to, but not including, end. Each label is
            // xForTime(start plus one hour) wide, which is a full hour (240 px at density 2.0), so
            // the labels tile the header edge to edge.
            items.put(items.size(), TimelineItem(TimelineItemType.LABEL, Rect(x, 0, x + xForTime(start.plusHours(1)), headerHeight), true, false, label = label))
            hour = hour.plusHours(1)
        }
        var top = headerHeight
        val viewWidth = fragment.resources.displayMetrics.widthPixels
        // groupBy keeps the order in which each stage first appears, and events with a null
        // stageId form one group of their own. Within a group, events keep their list order.
        for ((_, stageEvents) in events.groupBy { it.stageId }) {
            // The label row spans the display width from x 0; its text is the first event's stage
            // name, or empty when that name is null.
            val stage = TimelineItem(TimelineItemType.STAGE, Rect(0, top, viewWidth, top + stageHeight), false, true, label = stageEvents.first().stageName ?: "")
            // Stored in stageItems under the same position it gets in items, because both keys are
            // read before items grows.
            stageItems.put(items.size(), stage)
            items.put(items.size(), stage)
            top += stageHeight
            // each event in the first row where the one before it has ended
            val rowEnds = ArrayList<ZonedDateTime>()
            for (event in stageEvents) {
                // Picks the first row whose last end is not after this event's start, so an event
                // starting exactly when another ends shares that row. Packing is greedy and relies
                // on events arriving sorted by start. For example, take A 10:00–11:00, B
                // 10:30–11:30 and C 11:00–12:00 on one stage: A goes in row 0, B opens row 1, and
                // C returns to row 0.
                var row = rowEnds.indexOfFirst { !it.isAfter(event.startDate) }
                if (row < 0) {
                    row = rowEnds.size
                    rowEnds.add(event.computedEndDate)
                } else {
                    rowEnds[row] = event.computedEndDate
                }
                // Rows sit eventHeight plus spacing apart: with 64 dp events and 8 dp spacing, row
                // 1 begins 72 dp below row 0.
                val y = top + row * (eventHeight + spacing.value)
                // The right edge is pulled in by spacing to leave a gap before the next event in
                // the row. Bounds use computedEndDate, so events without their own end still get a
                // width.
                val bounds = Rect(xForTime(event.startDate), y, xForTime(event.computedEndDate) - spacing.value, y + eventHeight)
                items.put(items.size(), TimelineItem(TimelineItemType.EVENT, bounds, true, true, event = event))
            }
            // The stage's block is as tall as the rows it used, and the next stage's label starts
            // directly below it.
            top += rowEnds.size * (eventHeight + spacing.value)
        }
        // Total content height is the header plus every stage's label row and event rows.
        height = top
        notifyDataSetChanged()
        // Cancels before relaunching, so each submit leaves a single updater that works from the
        // new start and end.
        updateJob?.cancel()
        updateJob = lifecycleScope.launch { BackgroundCursorUpdater(this@TimelineAdapter).updateState() }
    }

    override fun getItemCount(): Int = items.size()

    /**
     * The view type is the enum ordinal, which onCreateViewHolder maps back through values().
     * Reordering the enum keeps the two in step but also changes the documented draw order.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // EVENT gets its own holder, LABEL and STAGE share the styled label holder, and the four
        // background kinds share a plain holder that only takes a colour.
        return when (TimelineItemType.values()[viewType]) {
            TimelineItemType.EVENT -> TimelineViewHolder(TimelineEventItemBinding.inflate(inflater, parent, false))
            TimelineItemType.LABEL, TimelineItemType.STAGE -> LabelViewHolder(LabelBinding.inflate(inflater, parent, false)).apply { applyLabelStyle() }
            else -> ItemViewHolder(ItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TimelineViewHolder -> {
                // Only EVENT items are built with an event, and only they reach this holder, so
                // the assertion holds for every item made by submit.
                val event = item.event!!
                holder.bind(event, timeZoneProvider)
                // an item in "MySchedule" is drawn focused, in its stage's colour
                val color = event.stageColor ?: ColorNode.defaultColors().primary.color.toArgb()
                // A stage without a colour falls back to the default primary colour as an ARGB
                // int.
                holder.itemView.background = holder.createBackground(itemColors, color, !event.isHighlighted)
                holder.itemView.setOnClickListener { ScheduleItemClickHandler(2, onItemClick, event).invoke(it) }
            }
            is LabelViewHolder -> holder.binding.label.text = item.label
            is ItemViewHolder -> holder.itemView.setBackgroundColor(backgroundColor(item.type))
        }
    }

    /**
     * An item's fill, normal and pressed: the theme's screen.timelineItem (normal, pressed,
     * selected; guessed names), else the default background and the primary colour.
     */
    private val itemColors = object : StatefulColorStyle(Theme, 0) {
        override fun getPathSegment(): String = "timelineItem"
        override fun getNormalColor(): Color = ColorNode.defaultColors().background.color
        override fun getPressedColor(): Color = ColorNode.defaultColors().primary.color
        override fun getSelectedColor(): Color = ColorNode.defaultColors().primary.color
        // The lambdas read the normal and selected colours each time they are invoked, not when
        // the style is built.
        override fun getNormalColorAnimation(): Function0<*> = { normalColor }
        override fun getSelectedColorAnimation(): Function0<*> = { selectedColor }
    }

    // the theme's timeline colours (guessed names), else the past shaded, the future clear, and
    // the glow and the cursor in the primary colour
    private fun backgroundColor(type: TimelineItemType): Int {
        val primary = ColorNode.defaultColors().primary.color
        val (name, default) = when (type) {
            TimelineItemType.PAST -> "past" to Color(0x14000000, 0x14FFFFFF)
            TimelineItemType.FUTURE -> "future" to Color(0, 0)
            // The mask keeps the low 24 bits and clears the top byte to the bits of 0x33:
            // 0xFF3366CC becomes 0x333366CC. A null dark variant stays null.
            TimelineItemType.GLOW -> "glow" to Color(primary.light and 0x33FFFFFF, primary.dark?.and(0x33FFFFFF))
            else -> "cursor" to primary
        }
        // Looks up the theme path made of "timeline" followed by the name, and falls back to the
        // default chosen above when the theme has none.
        return ColorResolver.resolveColor(AppComponent.get(), Theme.buildPath("timeline").apply { add(name) }, default)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so that backgroundHeight can read the viewport's height.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops the minute updater once the adapter leaves its view, and drops the reference to
        // that view.
        updateJob?.cancel()
        this.recyclerView = null
    }

    /**
     * One schedule item on the timeline: its stage, whether it is in "MySchedule", its start, its
     * own end if it has one, and the end it is drawn to.
     */
    data class TimelineEvent(
        @JvmField val id: Long,
        @JvmField val name: String,
        @JvmField val stageId: Long?,
        @JvmField val stageName: String?,
        @JvmField val stageColor: Int?,
        @JvmField val isFavorite: Boolean,
        @JvmField val startDate: ZonedDateTime,
        @JvmField val endDate: ZonedDateTime?,
        @JvmField val computedEndDate: ZonedDateTime,
    ) {
        // the names the timeline's comparators and its view holder read the start, the title, the
        // end and the highlight (an item in "MySchedule") by
        @JvmField val startTime: ZonedDateTime = startDate
        @JvmField val title: String = name
        @JvmField val endTime: ZonedDateTime? = endDate
        @JvmField val isHighlighted: Boolean = isFavorite
    }
}
