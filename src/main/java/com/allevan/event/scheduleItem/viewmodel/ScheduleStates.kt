/*
 * Holds the functions the schedule reducer applies to its state and layout; the object keeps no
 * state of its own. showsAllDates is true only when the filter is My Schedule and the favourites
 * config explicitly sets showPicker to false; a missing config counts as false. insertWidgets
 * changes its pending, rows and inserted arguments in place, while the other functions return new
 * values.
 */
package com.allevan.event.scheduleItem.viewmodel

import app.schedule4.ScheduleFilter
import app.schedule4.ScheduleView
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlin.jvm.internal.Ref

/** The schedule reducer's steps on its state. */
object ScheduleStates {
    /** The state with [date] selected in its date picker (a state without a picker yet is kept). */
    @JvmStatic
    fun selectDate(state: ScheduleState, date: java.time.ZonedDateTime): ScheduleState {
        // Without a date picker the same state instance is returned, so the date is dropped rather
        // than stored.
        val picker = state.header.datePicker ?: return state
        // Copies down through each nesting level so only selectedDate changes; the dates and the
        // interval stay as they were.
        return state.copy(header = state.header.copy(datePicker = picker.copy(selectedDate = date)))
    }

    /** Whether the schedule shows all its dates at once: in My Schedule when its favourites hide the picker. */
    @JvmStatic
    fun showsAllDates(filter: ScheduleFilter, layout: ScheduleLayoutData): Boolean =
        filter == ScheduleFilter.MySchedule && layout.favoriteConfig?.showPicker == false

    /**
     * What the list (or timeline) shows when no item is left: in My Schedule the favourites'
     * empty page when the layout has one, else the layout's empty message.
     */
    @JvmStatic
    fun emptyState(filter: ScheduleFilter, view: ScheduleView, layout: ScheduleLayoutData): Any {
        // Outside My Schedule, the favourites' empty page is ignored even when one is configured.
        val page = layout.favoriteConfig?.emptyPage?.takeIf { filter == ScheduleFilter.MySchedule }
        // The title falls back from the page to the layout's emptyMessage and then to empty; the
        // subtitle and the image have no layout fallback.
        val title = page?.title ?: layout.emptyMessage ?: ""
        val subtitle = page?.subtitle ?: ""
        val image = page?.imageName ?: ""
        // The when is exhaustive over ScheduleView, so a new view kind needs its own Empty state
        // here.
        return when (view) {
            ScheduleView.List -> ScheduleItemListState.Empty(title, subtitle, image)
            ScheduleView.Timeline -> ScheduleTimelineState.Empty(title, subtitle, image)
        }
    }

    /**
     * Places the widget collection waiting for [position] (counted among the items only) at the
     * end of [rows], counting it in [inserted].
     */
    @JvmStatic
    fun insertWidgets(
        pending: LinkedHashMap<Int, List<WidgetCollectionView.Cell>>,
        rows: ArrayList<ScheduleItemListItem>,
        inserted: Ref.IntRef,
        position: Int,
    ) {
        // remove hands out each waiting collection only once; a position with nothing waiting
        // leaves rows and the count unchanged.
        val widgets = pending.remove(position) ?: return
        rows.add(ScheduleItemListItem.WidgetCollectionHolder(position, widgets))
        inserted.element++
    }
}
