/*
 * A RecyclerView layout manager that places each adapter item at the absolute bounds the adapter
 * stores for it, shifted by one shared scroll offset. It creates views only for items whose
 * shifted bounds meet the viewport. Stage items behave as sticky headers: vertical scrolling
 * rewrites their stored bounds so they stay below the header until the next stage pushes them up.
 * The first onLayoutChildren records the content size and calls onLaidOut once, and scrolling
 * returns 0 until that has happened. The scroll offset is saved in SavedState and reapplied
 * through restoreScrollOffset, which needs a recycler captured by an earlier layout pass.
 */
package com.allevan.event.scheduleItem.ui.timeline

import di.AppComponent
import logging.warn as w
import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import kotlin.math.max
import kotlin.math.min

internal class TimelineLayoutManager(
        private val adapter: TimelineAdapter,
        private val onLaidOut: () -> Unit,
) : LayoutManager() {

    /**
     * Kept from the last layout pass so restoreScrollOffset can scroll outside one; cleared on
     * detach.
     */
    private var recycler: Recycler? = null

    /** The width of all items in the current time range in pixels. */
    var contentWidth: Int = 0
        private set

    /** The height of all items in pixels. */
    var contentHeight: Int = 0
        private set

    /** Current layout state, set to true after the first frame is laid out. */
    private var initialized: Boolean = false

    /** The current horizontal and vertical scroll progress on top of the view. */
    private val scrollOffset = Point(0, 0)

    /** Whether the content is taller than the view. */
    private var verticallyScrollable = true

    /** Whether the content is wider than the view. */
    private var horizontallyScrollable = true

    /** The last restored state. */
    @JvmField var pendingSavedState: SavedState? = null

    override fun canScrollVertically(): Boolean {
        return verticallyScrollable
    }

    override fun canScrollHorizontally(): Boolean {
        return horizontallyScrollable
    }

    /**
     * Content size comes from the adapter and decides scrollability: contentHeight 2000 in a 1200
     * px tall view can scroll vertically, 800 cannot.
     */
    override fun onLayoutChildren(recycler: Recycler, state: State) {
        this.recycler = recycler
        contentWidth = adapter.width
        contentHeight = adapter.height

        verticallyScrollable = contentHeight > height
        horizontallyScrollable = contentWidth > width

        // There are no items in the adapter. This means we need to remove all of our views from before.
        if (itemCount == 0) {
            removeAllViews()
            return
        }

        layoutChildren(recycler)

        // initialized is reset on detach, so onLaidOut fires again after the first layout of each
        // new attachment.
        if (!initialized) {
            initialized = true
            onLaidOut()
        }
    }

    /**
     * Fixes sticky stage bounds, clamps the scroll offset, scraps every attached view and re-adds
     * only the visible ones. Every scroll call ends here.
     */
    private fun layoutChildren(recycler: Recycler) {
        val stages = adapter.stageItems
        val scrollOffset = scrollOffset

        // Lock stages header based on current scroll position.
        val scrollYWithHeader = scrollOffset.y + adapter.headerHeight
        // The last stage is skipped because each stage needs the top of the stage after it;
        // indexOfKey(keyAt(i)) + 1 is simply i + 1.
        for (i in 0 until stages.size() - 1) {
            val currentKey = stages.keyAt(i)
            val nextIndex = stages.indexOfKey(currentKey) + 1
            val endY = stages[stages.keyAt(nextIndex)].bounds.top

            // Once scrolled past, keep the stage right above the next one.
            val item = adapter.items[currentKey]
            item?.bounds?.let {
                // With next stage top 600 and stageHeight 50, a scroll past 600 sets this stage to
                // 550..600, directly above the next one.
                if (scrollYWithHeader > endY) {
                    it.top = endY - adapter.stageHeight
                    it.bottom = endY
                }
            }
        }

        // Update and cap the current scroll offset.
        val maxScrollX = max(0, min(contentWidth + paddingLeft + paddingRight - width, scrollOffset.x))
        val maxScrollY = max(0, min(contentHeight + paddingTop + paddingBottom - height, scrollOffset.y))
        scrollOffset.set(maxScrollX, maxScrollY)

        // Every view is scrapped first, so views that have left the viewport are not re-added
        // below.
        detachAndScrapAttachedViews(recycler)

        // Calculate the items we need to layout.
        val itemsToLayout = mutableSetOf<Int>()
        val viewportRect = Rect(0, 0, width, height)
        // Each item's bounds are copied before shifting, so the adapter's stored bounds stay in
        // content coordinates.
        for (index in 0 until adapter.items.size()) {
            val model = adapter.items[index] ?: continue
            val scrolledBound = Rect(model.bounds)
            scrolledBound.applyScrollOffset(model.horizontallyFixed, model.verticallyFixed)
            if (viewportRect.intersects(scrolledBound.left, scrolledBound.top, scrolledBound.right, scrolledBound.bottom)) {
                itemsToLayout.add(index)
            }
        }

        // Layout child views.
        itemsToLayout.forEach { position ->
            if (position > itemCount) return@forEach
            val model = adapter.items[position] ?: return@forEach
            val child = try {
                recycler.getViewForPosition(position)
            } catch (e: Throwable) {
                AppComponent.get().logger.w(message = "View couldn't be retrieved from RecyclerView")
                return
            }

            addView(child, position)

            // Calculate view bounds and inform the item view.
            val scrolledBound = Rect(model.bounds)
            scrolledBound.applyScrollOffset(model.horizontallyFixed, model.verticallyFixed)
            child.right = scrolledBound.right
            child.left = scrolledBound.left
            child.top = scrolledBound.top
            child.bottom = scrolledBound.bottom
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(scrolledBound.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(scrolledBound.height(), View.MeasureSpec.EXACTLY)
            )
            // Elevation follows the item type's enum order, so later types draw above earlier
            // ones.
            child.elevation = model.type.ordinal.toFloat()
            layoutDecorated(child, child.left, child.top, child.right, child.bottom)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The scroll amount is clamped to the remaining range. With contentHeight 2000, height 1200
     * and offset 700, dy 300 yields delta 100. With offset 50, dy -200 yields -50.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
        if (!initialized) return 0

        // Cap scroll amount to your maximum allowed scroll.
        val scrollOffset = scrollOffset
        val delta = if (dy > 0) {
            min(
                    dy,
                    (contentHeight + paddingTop + paddingBottom) - height - scrollOffset.y
            )
        } else {
            -min(-dy, scrollOffset.y)
        }

        // Translate any view but sticky ones accordingly.
        scrollOffset.offset(0, delta)
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val position = getPosition(view)
            val offsetY = scrollOffset.y + adapter.headerHeight
            val time = adapter.items[position] ?: continue
            // Stage views are positioned explicitly, and their new position is written back to the
            // adapter.
            if (time.type == TimelineAdapter.TimelineItemType.STAGE) {
                // The Y calculation changes depending on the position of the view.

                val stages = adapter.stageItems
                // endY is the top of the next stage, or contentHeight for the last stage.
                val index = stages.indexOfKey(position) + 1
                val endY = if (index < stages.size()) {
                    val currentStructKey = stages.keyAt(index)
                    stages[currentStructKey].bounds.top
                } else {
                    contentHeight
                }
                val oldStartY = stages[position].bounds.top
                val endStageY = min(endY - adapter.stageHeight, contentHeight)
                val startY = adapter.headerHeight
                // With header 100, stageHeight 50 and scroll y 300, offsetY is 400. For stage top
                // 350 and next top 700, endStageY is 650 and the stage sits at 100. For next top
                // 420, endStageY is 370 and the second case gives 100 - (50 - 20) = 70.
                val positionY = when {
                    // Inside the stage's own section the stage sticks below the header.
                    (offsetY <= endStageY) && (oldStartY <= offsetY) -> startY

                    else -> when {
                        // The next stage pushes this one up.
                        (offsetY <= min(endY, contentHeight)) && (endY - adapter.stageHeight <= offsetY) -> startY - (adapter.stageHeight - (endY - offsetY))
                        // Otherwise the stage stays at its own position.
                        else -> stages[position].bounds.top + -scrollOffset.y
                    }
                }

                view.top = positionY
                view.bottom = positionY + adapter.stageHeight
                // Adding the scroll offset back stores the position in content coordinates, which
                // layoutChildren below turns into view coordinates.
                time.bounds.let {
                    it.top = positionY - -scrollOffset.y
                    it.bottom = positionY - -scrollOffset.y + adapter.stageHeight
                }
            } else if (adapter.items[position]?.verticallyFixed == true) {
                // Only views with verticallyFixed set follow the scroll. layoutChildren then
                // repositions every visible view anyway.
                view.offsetTopAndBottom(-delta)
            }
        }

        layoutChildren(recycler)
        return delta
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
        return scrollHorizontally(dx, recycler)
    }

    /**
     * Horizontal counterpart of scrollVerticallyBy. The extra max(0, …) keeps a positive dx from
     * producing a negative delta when the content is narrower than the view.
     */
    private fun scrollHorizontally(dx: Int, recycler: Recycler): Int {
        if (!initialized) return 0

        // Cap scroll amount to your maximum allowed scroll.
        val scrollOffset = scrollOffset
        val delta = if (dx > 0) {
            min(
                    dx,
                    max(0, (contentWidth + paddingLeft + paddingRight) - width - scrollOffset.x)
            )
        } else {
            -min(-dx, scrollOffset.x)
        }

        // Translate any view but sticky ones accordingly.
        val childCount = childCount
        scrollOffset.offset(delta, 0)
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val position = getPosition(view)
            val time = adapter.items[position]
            if (time?.horizontallyFixed == true) {
                view.offsetLeftAndRight(-delta)
            }
        }

        layoutChildren(recycler)
        return delta
    }

    /**
     * The offset is applied at once, but only when a recycler exists and the first layout has
     * finished; otherwise the scroll calls do nothing.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? SavedState)?.let {
            pendingSavedState = it
            restoreScrollOffset(it.xOffset, it.yOffset)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(
                xOffset = scrollOffset.x,
                yOffset = scrollOffset.y
        )
    }

    /**
     * Writes xOffset and then yOffset to the parcel; the Parcel constructor reads them back in the
     * same order.
     */
    data class SavedState(@JvmField val xOffset: Int, @JvmField val yOffset: Int) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(xOffset)
            parcel.writeInt(yOffset)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "State(xOffset=$xOffset, yOffset=$yOffset)"
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Clearing initialized blocks scrolling and makes onLaidOut fire again after the next layout.
     */
    override fun onDetachedFromWindow(view: RecyclerView, recycler: Recycler) {
        this.recycler = null
        initialized = false
    }

    /**
     * Scrolls by the difference from the current offset, with each axis clamped as in a normal
     * scroll. Target (500, 300) from (200, 100) scrolls by (300, 200).
     */
    fun restoreScrollOffset(x: Int, y: Int) {
        recycler?.let {
            val scrollOffset = scrollOffset
            scrollVerticallyBy(y - scrollOffset.y, it, State())
            scrollHorizontally(x - scrollOffset.x, it)
        }
    }

    /**
     * Padding is always added, but the scroll offset is subtracted only on flagged axes. Left 500
     * with scroll x 200 and paddingLeft 16 becomes 316 when horizontallyFixed, otherwise 516.
     */
    private fun Rect.applyScrollOffset(horizontallyFixed: Boolean, verticallyFixed: Boolean) {
        val horizontalPadding = if (horizontallyFixed) (-scrollOffset.x) + paddingLeft else paddingLeft
        val verticalPadding = if (verticallyFixed) (-scrollOffset.y) + paddingTop else paddingTop

        offset(horizontalPadding, verticalPadding)
    }
}
