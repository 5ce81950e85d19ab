package locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locations.list.LocationsViewModel
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.Router
import com.allevan.maps.locationdetail.LocationDetailFeature
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import model.SerializableModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.locations.list.ListRow
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.maps.locationlist.LocationListLayoutData
import com.allevan.maps.locationlist.LocationListViewModel
import di.AppComponent
import kotlinx.coroutines.launch
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The location list screen: its title, then a row per location of the content's maps that the
 * list's filter keeps (LocationsViewModel's rows: name, subtitle and, when the layout allows editing
 * favourites, a button that adds the location to "MyLocations" or removes it), with the layout's
 * widget collections at their positions among the rows; a tapped location opens its detail.
 */
class LocationListFragment() : Fragment() {

    constructor(layoutData: LocationListLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    val layoutData by keptLayoutData(LocationListLayoutData.serializer())

    /** Starts in the favourites mode when the layout's favourite config says so. */
    val viewModel: LocationListViewModel by lazy {
        val mode = if (layoutData.favoriteConfig?.activeOnLoad == true) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT
        val filtering = mapOf(FilteringHandler.Mode.DEFAULT to layoutData.filteringInfo, FilteringHandler.Mode.MY_FAVORITES to layoutData.favoriteConfig?.filtering)
        AppComponent.getComponentContext().get<ViewModel>(LocationListViewModel::class.java, mode, filtering) as LocationListViewModel
    }

    lateinit var rows: RecyclerView

    private val adapter by lazy {
        LocationsViewModel(viewModel.favoriteIds, layoutData.analytics.screenName, layoutData.favoritesEditing, viewModel.textTranslator, ::openDetail, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
        val screen = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        listOfNotNull(layoutData.title, layoutData.subtitle).forEach { text ->
            screen.addView(TextView(inflater.context).apply { this.text = viewModel.textTranslator.translate(text) ?: text })
        }
        screen.addView(rows, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rows.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            viewModel.observeItems(layoutData.widgetCollections).collect { items -> adapter.submitList(items as List<ListRow>) }
        }
    }

    /** A tapped location opens its detail, pushed on the list's navigation. */
    private fun openDetail(item: ListRow.LocationListItem) {
        val params = buildJsonObject {
            put("locationId", item.itemId)
            putJsonObject("analytics") { put("screenName", layoutData.analytics.screenName) }
            layoutData.favoritesEditing?.let { put("favoritesEditing", SerializableModel.ModelDefaults.json().encodeToJsonElement(FavoritesEditing.serializer(), it)) }
        }
        AppComponent.get().get<Router>().navigate(this, FeatureInfo(LocationDetailFeature.FEATURE_KEY, params), RouteHandler.PUSH)
    }
}
