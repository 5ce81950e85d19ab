/*
 * Sizes four background items of the timeline adapter (past, future, glow and cursor) from the
 * current time, then schedules its own next run. Before the adapter's start time the future item
 * covers the full width, after the end time the past item does, and in between both meet at the x
 * position of now. After each update it requests layout, waits a minute and relaunches itself in
 * the adapter's lifecycle scope.
 */
package com.allevan.event.scheduleItem.ui.timeline

import com.allevan.lorroren.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.graphics.Rect
import kotlin.time.Duration.Companion.minutes

class BackgroundCursorUpdater(private val adapter: TimelineAdapter) {

    suspend fun updateState() {
        val now = adapter.now()
        // Setting an item's bounds to this rectangle collapses it to zero size.
        val zero = Rect(0, 0, 0, 0)
        if (now.isBefore(adapter.startTime)) {
            adapter.items[adapter.pastId].bounds.set(zero)
            adapter.items[adapter.glowId].bounds.set(zero)
            adapter.items[adapter.cursorId].bounds.set(zero)
            adapter.items[adapter.futureId].bounds.set(Rect(0, 0, adapter.width, adapter.backgroundHeight()))
        } else if (now.isAfter(adapter.endTime)) {
            adapter.items[adapter.futureId].bounds.set(zero)
            adapter.items[adapter.glowId].bounds.set(zero)
            adapter.items[adapter.cursorId].bounds.set(zero)
            adapter.items[adapter.pastId].bounds.set(Rect(0, 0, adapter.width, adapter.backgroundHeight()))
        } else {
            val now = adapter.xForTime(now)
            // The glow is one spacing wide, centred on now: spacing 40 gives glowWidth 20 and a
            // glow from now-20 to now+20.
            val glowWidth = (adapter.spacing.value).toInt() / 2
            val cursorWidth = adapter.fragment.resources.getDimensionPixelSize(R.dimen.cursor_height) / 2
            adapter.items[adapter.pastId].bounds.set(Rect(0, 0, now, adapter.backgroundHeight()))
            adapter.items[adapter.futureId].bounds.set(Rect(now, 0, adapter.width, adapter.backgroundHeight()))
            adapter.items[adapter.glowId].bounds.set(Rect(now - glowWidth, 0, now + glowWidth, adapter.backgroundHeight()))
            adapter.items[adapter.cursorId].bounds.set(Rect(now - cursorWidth, 0, now + cursorWidth, adapter.cursorHeight()))
        }

        adapter.recyclerView?.requestLayout()

        // Refresh once a minute.
        delay(1.minutes)
        // The new coroutine's job replaces updateJob, so cancelling the stored job stops the
        // refresh loop.
        adapter.updateJob = adapter.lifecycleScope.launch { updateState() }
    }
}
