/*
 * Shows a mixed list of schedule rows in a RecyclerView. RowDiff lets ListAdapter work out the
 * changes between lists. Widget collections get a WidgetsViewHolder, and every other row gets an
 * ItemViewHolder whose views are rebuilt on each bind. Taps go back to the caller through the
 * three click lambdas, and each bind first disposes whatever the holder started for its previous
 * row.
 */
package app.schedule.collect

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.DividerDecoration
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem
import com.allevan.lorroren.favorites.FavoriteIcons
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.coroutines.launch
import widgets.DisposableViewHolder

/**
 * The rows of the schedule list: a day's header, then its schedule items, each showing its name
 * and, unless the list is compact, its time and stage below it, indented like the separator, and,
 * when the layout allows editing favourites, a button that adds it to "MySchedule" or removes it;
 * a tap on the row opens the item.
 * A day's "Next" row shows its label and, tapped, goes on to the next day.
 * A widget collection row shows its widgets; an empty list shows its empty message.
 */
class ScheduleItemsAdapter(
    private val fragment: Fragment,
    private val screenName: String,
    private val compact: Boolean,
    private val divider: DividerDecoration.DividerInfo,
    private val favoriteIcons: FavoriteIcons? = null,
    private val onFavoriteClick: (ScheduleItemListItem.ScheduleItem) -> Unit = {},
    private val onItemClick: (ScheduleItemListItem.ScheduleItem) -> Unit = {},
    private val onNextClick: (ScheduleItemListItem.NextDateButton) -> Unit = {},
) : ListAdapter<Any, DisposableViewHolder>(RowDiff) {

    /** Schedule items match by their item id, other rows by their value. */
    private object RowDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * For example, an item with the same itemId but a new time counts as the same item with
         * changed contents, so it is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is ScheduleItemListItem.ScheduleItem && newItem is ScheduleItemListItem.ScheduleItem) oldItem.itemId == newItem.itemId else oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    // Only widget collections get type 1; headers, items, next buttons and empty states all share
    // type 0.
    override fun getItemViewType(position: Int): Int = if (getItem(position) is ScheduleItemListItem.WidgetCollectionHolder) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisposableViewHolder =
        if (viewType == 0) ItemViewHolder(LinearLayout(parent.context)) else WidgetsViewHolder(WidgetCollectionView(parent.context))

    override fun onBindViewHolder(holder: DisposableViewHolder, position: Int) {
        // Disposing and then clearing empties the holder of the previous row's work before the new
        // row adds its own.
        holder.disposeAll()
        holder.disposables.clear()
        when (val row = getItem(position)) {
            is ScheduleItemListItem.WidgetCollectionHolder -> (holder as WidgetsViewHolder).bind(row)
            else -> (holder as ItemViewHolder).bind(row)
        }
    }

    inner class ItemViewHolder(private val row: LinearLayout) : DisposableViewHolder(row) {
        fun bind(item: Any) {
            // The row is rebuilt from nothing on each bind; without removeAllViews, a recycled row
            // would stack old texts and buttons.
            row.removeAllViews()
            // Non-item rows set the tag to null, so a recycled row never keeps a stale id.
            row.tag = (item as? ScheduleItemListItem.ScheduleItem)?.itemId
            val inset = divider.inset ?: 0
            row.setPadding(inset, 0, inset, 0)
            val text = when (item) {
                is ScheduleItemListItem.HeaderItem -> item.text
                is ScheduleItemListItem.ScheduleItem -> {
                    // Null or empty labels are dropped. For example, time "10:00" with no stage
                    // gives "10:00", both labels give "10:00 · Main", and neither gives the name
                    // alone.
                    val details = listOf(item.timeLabel, item.stageLabel).filterNot { it.isNullOrEmpty() }.joinToString(" · ")
                    if (compact || details.isEmpty()) item.name else "${item.name}\n$details"
                }
                is ScheduleItemListItem.NextDateButton -> item.label
                is com.allevan.lorroren.empty.EmptyState -> item.title
                else -> item.toString()
            }
            // A width of 0 with weight 1 lets the text take whatever space the favourite button
            // leaves.
            row.addView(TextView(row.context).apply { this.text = text }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // a tapped item row opens its item; other rows do nothing
            row.setOnClickListener(when (item) {
                is ScheduleItemListItem.ScheduleItem -> { _ -> onItemClick(item) }
                is ScheduleItemListItem.NextDateButton -> { _ -> onNextClick(item) }
                else -> null
            })
            if (item !is ScheduleItemListItem.ScheduleItem) return
            // Without favoriteIcons no button is added, so the row offers no way to change
            // favourites.
            val icons = favoriteIcons ?: return
            row.addView(Button(row.context).apply {
                // The label is chosen from isInMySchedule at bind time, so it changes only when a
                // new list rebinds the row.
                this.text = if (item.isInMySchedule) icons.removeAccessibilityLabel else icons.addAccessibilityLabel
                setOnClickListener { onFavoriteClick(item) }
            })
        }
    }

    inner class WidgetsViewHolder(private val widgets: WidgetCollectionView) : DisposableViewHolder(widgets) {
        fun bind(row: ScheduleItemListItem.WidgetCollectionHolder) {
            // The launch is tied to the fragment's view lifecycle, and its Job goes into
            // disposables, so the next bind disposes it.
            disposables.add(fragment.viewLifecycleOwner.lifecycleScope.launch {
                // collect {} keeps the flow running and discards its values.
                widgets.bind(null, row.widgets, fragment, screenName).collect {}
            })
        }
    }
}
