/*
 * Adapts a list of ListRow values to a RecyclerView with two kinds of row: location rows, built in
 * code as vertical LinearLayouts, and widget collection rows. getItemViewType turns the row's
 * class into a number, onCreateViewHolder turns that number into a holder, and onBindViewHolder
 * casts the holder back by the row's class. These three must agree, or a bind fails with a
 * ClassCastException. LocationDiffCallback decides which rows changed when a new list is
 * submitted.
 */
package app.locations.list

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.translation.TextTranslator
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import favorites.MutableFavoriteIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The rows of the location list screen: a location row shows its name and subtitle and, when the
 * layout allows editing favourites, a button that adds the location to "MyLocations" or removes it
 * (LocationFunction); a tap on the row reports the location to [onLocationClick]
 * (LocationClickListener). A widget collection row shows its widgets.
 */
class LocationsViewModel(
    @JvmField val favorites: MutableFavoriteIds<String>,
    @JvmField val screenName: String,
    private val favoritesEditing: FavoritesEditing?,
    private val translator: TextTranslator,
    @JvmField val onLocationClick: (ListRow.LocationListItem) -> Unit,
    private val origin: Fragment,
) : ListAdapter<ListRow, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (LocationDiffCallback() as DiffUtil.ItemCallback<ListRow>),
) {

    /**
     * View type 0 is a location row and 1 is any other row; onCreateViewHolder relies on exactly
     * these numbers.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is ListRow.LocationListItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            // The holder gets the adapter itself, so its bind can reach favoritesEditing,
            // translator and onLocationClick.
            LocationViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }, this)
        } else {
            WidgetsViewHolder(WidgetCollectionView(parent.context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is ListRow.LocationListItem -> (holder as LocationViewHolder).bind(row)
            is ListRow.WidgetCollectionListItem -> (holder as WidgetsViewHolder).bind(row)
        }
    }

    class LocationViewHolder(private val row: LinearLayout, @JvmField val `this$0`: LocationsViewModel) : RecyclerView.ViewHolder(row) {
        fun bind(item: ListRow.LocationListItem) {
            // A recycled row still holds its last item's views, so they are removed first; without
            // this, texts and buttons would pile up.
            row.removeAllViews()
            row.tag = item.itemId
            // The name sits over the subtitle, and whichever is null is skipped; with both null
            // the text is empty.
            row.addView(TextView(row.context).apply { text = listOfNotNull(item.name, item.subtitle).joinToString("\n") })
            row.setOnClickListener(LocationClickListener(`this$0`, item).let { listener -> View.OnClickListener { listener.invoke(it) } })
            // Without favourites editing the row gets no button, only the tap listener set above.
            val editing = `this$0`.favoritesEditing ?: return
            // Only an isFavorite of exactly true shows the remove label; false and null both show
            // the add label.
            val label = (if (item.isFavorite == true) editing.remove else editing.add).accessibilityLabel
            row.addView(Button(row.context).apply {
                // A label with no translation is shown as it stands.
                text = `this$0`.translator.translate(label) ?: label
                val toggle = LocationFunction(0, this@LocationViewHolder, item)
                setOnClickListener { toggle.invoke(it) }
            })
        }
    }

    private inner class WidgetsViewHolder(private val widgets: WidgetCollectionView) : RecyclerView.ViewHolder(widgets) {
        private var job: Job? = null

        fun bind(row: ListRow.WidgetCollectionListItem) {
            // Cancels the collection started for the holder's previous row, so a recycled holder
            // never keeps feeding an old widget list into the view.
            job?.cancel()
            // The scope belongs to the fragment's view lifecycle, so collection stops when that
            // view is destroyed.
            job = origin.viewLifecycleOwner.lifecycleScope.launch {
                // The empty collect runs the flow for its effects only and drops its values.
                widgets.bind(null, row.widgets, origin, screenName).collect {}
            }
        }
    }
}
