/*
 * Rows come in two view types. Cards render into the fragment's ItemHolder as a horizontal
 * LinearLayout holding text and an optional favourite button. Widget collections render into
 * WidgetsViewHolder. Each bind first disposes the holder's earlier subscriptions, because holders
 * are recycled. A widget row then registers its new collecting job as a disposable, launched in
 * the fragment's view lifecycle scope.
 */
package performerlist

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.schedule.ListItem
import app.schedule.ListItemDiffCallback
import app.schedule.FavoriteToggleHandler
import app.schedule.ScheduleFragment
import app.ui.binding.DividerDecoration
import com.allevan.lorroren.favorites.FavoriteIcons
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import favorites.MutableFavoriteIds
import kotlinx.coroutines.launch
import widgets.DisposableViewHolder

/**
 * The rows of the performers list: a performer card shows its name and subtitle, indented like the
 * separator below it, and, when the layout allows editing favourites, a button that adds the
 * performer to "MyPerformers" or removes it (FavoriteToggleHandler, which sends "my_performers/add" or
 * "my_performers/remove"). A tapped card opens the performer's detail. A widget collection row shows
 * its widgets.
 */
class PerformersListAdapter(
    private val fragment: ScheduleFragment,
    private val screenName: String,
    private val favoriteIcons: FavoriteIcons?,
    private val divider: DividerDecoration.DividerInfo,
    private val favoriteIds: MutableFavoriteIds<String>,
    private val onCardTap: (ListItem.Card) -> Unit,
) : ListAdapter<ListItem, DisposableViewHolder>(
    @Suppress("UNCHECKED_CAST") (ListItemDiffCallback() as DiffUtil.ItemCallback<ListItem>),
) {

    /**
     * Cards are view type 0 and every other row is 1, and onCreateViewHolder relies on the same
     * numbering.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is ListItem.Card) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisposableViewHolder =
        if (viewType == 0) fragment.ItemHolder(LinearLayout(parent.context)) else WidgetsViewHolder(WidgetCollectionView(parent.context))

    override fun onBindViewHolder(holder: DisposableViewHolder, position: Int) {
        // The previous row's jobs are disposed, then the list is emptied so the next bind does not
        // dispose them again.
        holder.disposeAll()
        holder.disposables.clear()
        when (val row = getItem(position)) {
            is ListItem.Card -> bindCard(holder as ScheduleFragment.ItemHolder, row)
            is ListItem.WidgetCollectionHolder -> (holder as WidgetsViewHolder).bind(row)
        }
    }

    private fun bindCard(holder: ScheduleFragment.ItemHolder, item: ListItem.Card) {
        val row = holder.itemView as LinearLayout
        // A recycled row may still hold the previous card's text and button, so its children are
        // removed before new ones are added.
        row.removeAllViews()
        row.tag = item.itemId
        // The divider's inset is applied on both sides so the text lines up with the separator,
        // and a divider with no inset gives zero padding.
        val inset = divider.inset ?: 0
        row.setPadding(inset, 0, inset, 0)
        val text = listOfNotNull(item.name, item.subtitle).joinToString("\n")
        // A width of 0 with weight 1 makes the text take all the width the button leaves free.
        row.addView(TextView(row.context).apply { this.text = text }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.setOnClickListener { onCardTap(item) }
        // Without favourite icons the card gets no button, and binding ends here.
        val icons = favoriteIcons ?: return
        row.addView(Button(row.context).apply {
            // The label is chosen once, from favoriteIds at bind time, and shows remove for a
            // favourite and add otherwise.
            this.text = if (favoriteIds.isFavorite(item.itemId)) icons.removeAccessibilityLabel else icons.addAccessibilityLabel
            val toggle = FavoriteToggleHandler(holder, item)
            setOnClickListener { toggle.invoke(it) }
        })
    }

    inner class WidgetsViewHolder(private val widgets: WidgetCollectionView) : DisposableViewHolder(widgets) {
        fun bind(row: ListItem.WidgetCollectionHolder) {
            disposables.add(fragment.viewLifecycleOwner.lifecycleScope.launch {
                widgets.bind(null, row.widgets, fragment, screenName).collect {}
            })
        }
    }
}
