package app.schedule.collect

import activities2.WidgetItem
import activities2.WidgetItemDiffCallback
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.DividerDecoration
import com.allevan.lorroren.favorites.FavoriteIcons
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.coroutines.launch
import widgets.DisposableViewHolder

/**
 * The rows of the schedule list: a schedule item shows its name and, unless the list is compact,
 * its day, time slot and stage below it, indented like the separator, and, when the layout allows
 * editing favourites, a button that adds it to "MySchedule" or removes it. A widget collection row
 * shows its widgets.
 */
class ScheduleItemsAdapter(
    private val fragment: Fragment,
    private val screenName: String,
    private val compact: Boolean,
    private val divider: DividerDecoration.DividerInfo,
    private val favoriteIcons: FavoriteIcons? = null,
    private val onFavoriteClick: (WidgetItem.CardItem) -> Unit = {},
) : ListAdapter<WidgetItem, DisposableViewHolder>(
    @Suppress("UNCHECKED_CAST") (WidgetItemDiffCallback() as DiffUtil.ItemCallback<WidgetItem>),
) {

    override fun getItemViewType(position: Int): Int = if (getItem(position) is WidgetItem.CardItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisposableViewHolder =
        if (viewType == 0) ItemViewHolder(LinearLayout(parent.context)) else WidgetsViewHolder(WidgetCollectionView(parent.context))

    override fun onBindViewHolder(holder: DisposableViewHolder, position: Int) {
        holder.disposeAll()
        holder.disposables.clear()
        when (val row = getItem(position)) {
            is WidgetItem.CardItem -> (holder as ItemViewHolder).bind(row)
            is WidgetItem.WidgetCollectionItem -> (holder as WidgetsViewHolder).bind(row)
        }
    }

    inner class ItemViewHolder(private val row: LinearLayout) : DisposableViewHolder(row) {
        fun bind(item: WidgetItem.CardItem) {
            row.removeAllViews()
            row.tag = item.itemId
            val inset = divider.inset ?: 0
            row.setPadding(inset, 0, inset, 0)
            val text = if (compact) item.name else listOfNotNull(item.name, item.subtitle).joinToString("\n")
            row.addView(TextView(row.context).apply { this.text = text }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val icons = favoriteIcons ?: return
            row.addView(Button(row.context).apply {
                this.text = if (item.isFavorite == true) icons.removeAccessibilityLabel else icons.addAccessibilityLabel
                setOnClickListener { onFavoriteClick(item) }
            })
        }
    }

    inner class WidgetsViewHolder(private val widgets: WidgetCollectionView) : DisposableViewHolder(widgets) {
        fun bind(row: WidgetItem.WidgetCollectionItem) {
            disposables.add(fragment.viewLifecycleOwner.lifecycleScope.launch {
                widgets.bind(null, row.widgets, fragment, screenName).collect {}
            })
        }
    }
}
