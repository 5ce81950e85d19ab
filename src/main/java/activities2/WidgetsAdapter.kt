/*
 * A two-type list adapter: card items get a horizontal row built in code, and every other item
 * gets a widget collection view. Before each bind the holder disposes and clears what the previous
 * bind started, so a recycled widget row stops its old collection before starting a new one. Card
 * rows are rebuilt from scratch on each bind. Their click handlers pass the adapter, holder and
 * item to the card and favourite actions.
 */
package activities2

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
import favorites.MutableFavoriteIds
import kotlinx.coroutines.launch
import widgets.DisposableViewHolder

/**
 * The rows of the activities list: an activity card shows its name and, unless the list is
 * compact, its subtitle, indented like the separator below it; when the layout allows editing
 * favourites it has a button that adds the activity to "MyActivities" or removes it (FavoriteClickAction,
 * which sends "my_activities/add" or "my_activities/remove"); a tapped card
 * opens the activity's detail (CardClickAction hands it to [cardHandler]). A widget
 * collection row shows its widgets.
 */
class WidgetsAdapter(
    private val fragment: Fragment,
    @JvmField val screenName: String,
    private val compact: Boolean,
    private val favoriteIcons: FavoriteIcons?,
    private val divider: DividerDecoration.DividerInfo,
    @JvmField val favoriteHandler: MutableFavoriteIds<Long>,
    @JvmField val cardHandler: (WidgetItem.CardItem) -> Unit,
) : ListAdapter<WidgetItem, DisposableViewHolder>(
    @Suppress("UNCHECKED_CAST") (WidgetItemDiffCallback() as DiffUtil.ItemCallback<WidgetItem>),
) {

    /**
     * Only a CardItem gives 0; any other row, such as a widget collection, gives 1, and
     * onCreateViewHolder must match these numbers.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is WidgetItem.CardItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisposableViewHolder =
        if (viewType == 0) ViewHolder(LinearLayout(parent.context)) else WidgetsViewHolder(WidgetCollectionView(parent.context))

    override fun onBindViewHolder(holder: DisposableViewHolder, position: Int) {
        // disposeAll runs while the list still holds the previous bind's entries; clearing first
        // would leave nothing to dispose.
        holder.disposeAll()
        holder.disposables.clear()
        // The casts follow from the view type: a card position always got a ViewHolder, and any
        // other position a WidgetsViewHolder.
        when (val row = getItem(position)) {
            is WidgetItem.CardItem -> (holder as ViewHolder).bind(row)
            is WidgetItem.WidgetCollectionItem -> (holder as WidgetsViewHolder).bind(row)
        }
    }

    inner class ViewHolder(private val row: LinearLayout) : DisposableViewHolder(row) {
        @JvmField val adapter: WidgetsAdapter = this@WidgetsAdapter

        fun bind(item: WidgetItem.CardItem) {
            // The row view is reused, so its old text and button are removed before new ones are
            // added.
            row.removeAllViews()
            row.tag = item.itemId
            row.setOnClickListener { CardClickAction(this@WidgetsAdapter, item).invoke(it) }
            // A missing inset counts as 0, giving no side padding; using the divider's inset lines
            // the text up with the separator.
            val inset = divider.inset ?: 0
            row.setPadding(inset, 0, inset, 0)
            // A compact list shows only the name. Otherwise null parts are skipped: "Yoga" with
            // subtitle "Hall B" gives "Yoga\nHall B", and with no subtitle just "Yoga".
            val text = if (compact) item.name else listOfNotNull(item.name, item.subtitle).joinToString("\n")
            // Width 0 with weight 1 lets the text take all the width the button leaves.
            row.addView(TextView(row.context).apply { this.text = text }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // Without favourite icons the row gets no button and the bind ends here.
            val icons = favoriteIcons ?: return
            row.addView(Button(row.context).apply {
                // Comparing with true treats a null isFavorite as not favourite, so the button
                // then offers to add.
                this.text = if (item.isFavorite == true) icons.removeAccessibilityLabel else icons.addAccessibilityLabel
                setOnClickListener { FavoriteClickAction(this@ViewHolder, item).invoke(it) }
            })
        }
    }

    inner class WidgetsViewHolder(private val widgets: WidgetCollectionView) : DisposableViewHolder(widgets) {
        fun bind(row: WidgetItem.WidgetCollectionItem) {
            // The job runs in the fragment's view lifecycle scope and is added to disposables,
            // which the next bind disposes.
            disposables.add(fragment.viewLifecycleOwner.lifecycleScope.launch {
                // Every value is ignored; the collection only keeps the widget binding running.
                widgets.bind(null, row.widgets, fragment, screenName).collect {}
            })
        }
    }
}
