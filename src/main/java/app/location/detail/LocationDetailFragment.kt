package app.location.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.mapscreen.LocationDetailBinding
import com.allevan.lorroren.widgets.resolver.WidgetResolver
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import di.AppComponent
import favorites.FavoriteItem
import kotlinx.coroutines.launch
import viewmodel.LocationDetailViewModel

/**
 * The location detail screen: the app bar shows the location's name and subtitle and, when the
 * layout allows editing favourites, a button that adds the location to "MyLocations" or removes
 * it; below, the location's widget collection.
 */
class LocationDetailFragment(val layoutData: LocationDetailLayoutData) : Fragment() {

    val viewModel: LocationDetailViewModel by lazy {
        AppComponent.getComponentContext().get<ViewModel>(LocationDetailViewModel::class.java) as LocationDetailViewModel
    }

    lateinit var binding: LocationDetailBinding

    private var favoriteButton: Button? = null

    private val favoriteItem = object : FavoriteItem {
        override val itemId: Any get() = layoutData.id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationDetailBinding.inflate(inflater, container, false)
        val location = viewModel.location(layoutData.id)
        binding.appBar.addView(TextView(inflater.context).apply { text = location?.name?.let(viewModel::translate) })
        location?.subtitle?.let { subtitle ->
            binding.appBar.addView(TextView(inflater.context).apply { text = viewModel.translate(subtitle) })
        }
        if (layoutData.favoritesEditing != null) {
            favoriteButton = Button(inflater.context)
            binding.appBar.addView(favoriteButton)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editing = layoutData.favoritesEditing
        favoriteButton?.let { button ->
            // The button offers what a tap does: remove a favourite location, add any other.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.favorites.favoriteIdsFlow.collect { ids ->
                    val favorite = layoutData.id in ids
                    button.text = viewModel.translate((if (favorite) editing!!.remove else editing!!.add).accessibilityLabel)
                    button.setOnClickListener {
                        if (favorite) viewModel.favorites.removeFavorite(favoriteItem) else viewModel.favorites.addFavorite(favoriteItem)
                    }
                }
            }
        }
        val collection = viewModel.location(layoutData.id)?.bottomWidgetCollection ?: return
        val widgets = WidgetResolver(viewModel.widgetProvider).parsedWidgets(collection.widgets)
        viewLifecycleOwner.lifecycleScope.launch {
            binding.widgets.bind(collection.header?.let(WidgetCollectionView::HeaderData), widgets, this@LocationDetailFragment, layoutData.tracking.name).collect {}
        }
    }
}
