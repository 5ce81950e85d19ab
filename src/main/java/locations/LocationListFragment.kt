package locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.locations.list.ListRow
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.maps.locationlist.LocationListLayoutData
import com.allevan.maps.locationlist.LocationListViewModel
import di.AppComponent
import favorites.FavoriteItem
import kotlinx.coroutines.launch

/**
 * The location list screen: its title, then a row per location of the content's maps that the
 * list's filter keeps (name, subtitle and, when the layout allows editing favourites, a button
 * that adds the location to "MyLocations" or removes it), with the layout's widget collections
 * at their positions among the rows.
 */
class LocationListFragment(val layoutData: LocationListLayoutData) : Fragment() {

    /** Starts in the favourites mode when the layout's favourite config says so. */
    val viewModel: LocationListViewModel by lazy {
        val mode = if (layoutData.favoriteConfig?.activeOnLoad == true) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT
        val filtering = mapOf(FilteringHandler.Mode.DEFAULT to layoutData.filteringInfo, FilteringHandler.Mode.MY_FAVORITES to layoutData.favoriteConfig?.filtering)
        AppComponent.getComponentContext().get<ViewModel>(LocationListViewModel::class.java, mode, filtering) as LocationListViewModel
    }

    lateinit var rows: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val screen = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        listOfNotNull(layoutData.title, layoutData.subtitle).forEach { text ->
            screen.addView(TextView(inflater.context).apply { this.text = viewModel.textTranslator.translate(text) ?: text })
        }
        screen.addView(ScrollView(inflater.context).apply { addView(rows) })
        return screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeItems(layoutData.widgetCollections).collect { items -> show(items as List<*>) }
        }
    }

    private fun show(items: List<*>) {
        rows.removeAllViews()
        for (item in items) {
            when (item) {
                is ListRow.LocationListItem -> rows.addView(locationRow(item))
                is ListRow.WidgetCollectionListItem -> rows.addView(WidgetCollectionView(requireContext()).also { widgets ->
                    viewLifecycleOwner.lifecycleScope.launch { widgets.bind(null, item.widgets, this@LocationListFragment, layoutData.analytics.screenName).collect {} }
                })
            }
        }
    }

    private fun locationRow(item: ListRow.LocationListItem): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        tag = item.itemId
        addView(TextView(context).apply { text = listOfNotNull(item.name, item.subtitle).joinToString("\n") })
        val editing = layoutData.favoritesEditing ?: return@apply
        val favorite = item.isFavorite == true
        addView(Button(context).apply {
            val label = (if (favorite) editing.remove else editing.add).accessibilityLabel
            text = viewModel.textTranslator.translate(label) ?: label
            val favoriteItem = object : FavoriteItem { override val itemId: Any = item.itemId }
            setOnClickListener {
                if (favorite) viewModel.favoriteIds.removeFavorite(favoriteItem) else viewModel.favoriteIds.addFavorite(favoriteItem)
            }
        })
    }
}
