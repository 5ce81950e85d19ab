/*
 * Inflates LocationDetailBinding and fills it for the location whose id the layout data carries,
 * looked up in a view model taken from the component context. onCreateView fills the app bar with
 * the translated name, an optional subtitle and, when favoritesEditing is set, a favourite button,
 * and it builds the shadow animators. onViewCreated ties the button to the favourite ids flow and
 * binds the location's bottom widget collection. binding has to be assigned before elevation runs,
 * because its animators target binding.appBar.
 */
package app.location.detail

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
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
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import di.AppComponent
import favorites.LocationFavoriteItem
import kotlin.reflect.KProperty
import locations.LocationDetails
import kotlinx.coroutines.launch
import viewmodel.LocationDetailViewModel
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The location detail screen: the app bar shows the location's name and subtitle and, when the
 * layout allows editing favourites, a button that adds the location to "MyLocations" or removes
 * it; below, the location's widget collection.
 */
class LocationDetailFragment() : Fragment() {

    constructor(layoutData: LocationDetailLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    val layoutData by keptLayoutData(LocationDetailLayoutData.serializer())

    /**
     * It is resolved from the component context by class and cast, not created through the
     * fragment's viewModels delegate.
     */
    val viewModel: LocationDetailViewModel by lazy {
        AppComponent.getComponentContext().get<ViewModel>(LocationDetailViewModel::class.java) as LocationDetailViewModel
    }

    lateinit var binding: LocationDetailBinding

    /** The feature of the screen this detail is shown inside (the map's, for a tapped pin). */
    var parentFeatureInfo: FeatureInfo? = null

    private var favoriteButton: Button? = null

    /**
     * Being lazy, layoutData is read on first use rather than while the fragment is constructed.
     */
    private val favoriteItem by lazy { LocationFavoriteItem(layoutData.id) }

    /** The app bar's elevation animators: a shadow while the widgets are scrolled, none at the top. */
    @JvmField
    var animationAddShadow: StateListAnimator? = null

    @JvmField
    var animationRemoveShadow: StateListAnimator? = null

    @JvmField
    var shadowVisible = false

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = emptyArray()
    }

    /**
     * The dp value is converted to pixels by display density: 4f at density 2.0 animates elevation
     * to 8px. The empty state set matches every view state.
     */
    private fun elevation(dp: Float) = StateListAnimator().apply {
        addState(IntArray(0), ObjectAnimator.ofFloat(binding.appBar, "elevation", dp * resources.displayMetrics.density))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationDetailBinding.inflate(inflater, container, false)
        // This must follow inflate, because elevation reads binding.appBar.
        animationAddShadow = elevation(4f)
        animationRemoveShadow = elevation(0f)
        binding.widgets.setOnScrollChangeListener(ShadowScrollListener(binding, this))
        // location may be null. In that case the name view shows no text and no subtitle view is
        // added.
        val location = viewModel.location(layoutData.id)
        binding.appBar.addView(TextView(inflater.context).apply { text = location?.name?.let(viewModel::translate) })
        location?.subtitle?.let { subtitle ->
            binding.appBar.addView(TextView(inflater.context).apply { text = viewModel.translate(subtitle) })
        }
        // favoriteButton is non-null only in this case, which is what keeps the editing!! in
        // onViewCreated from failing.
        if (layoutData.favoritesEditing != null) {
            favoriteButton = Button(inflater.context)
            binding.appBar.addView(favoriteButton)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editing = layoutData.favoritesEditing
        val location = viewModel.location(layoutData.id)
        // When the location is unknown, the raw id stands in for the name.
        val details = LocationDetails(location?.name?.let(viewModel::translate) ?: layoutData.id, location?.subtitle?.let(viewModel::translate))
        favoriteButton?.let { button ->
            // The button offers what a tap does: remove a favourite location, add any other.
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission relabels the button and replaces its listener, so a tap acts on
                // the latest state. For example, ids that contain this id give the remove label
                // and a FavoriteClickListener; any other ids give the add label.
                viewModel.favorites.favoriteIdsFlow.collect { ids ->
                    val favorite = layoutData.id in ids
                    button.text = viewModel.translate((if (favorite) editing!!.remove else editing!!.add).accessibilityLabel)
                    val onTap = if (favorite) FavoriteClickListener(this@LocationDetailFragment, favoriteItem, details) else DeferredAction(this@LocationDetailFragment, favoriteItem, details, 0)
                    button.setOnClickListener { onTap.invoke(it) }
                }
            }
        }
        // With no bottom widget collection the method ends here. The favourite collector keeps
        // running, but no widgets are bound.
        val collection = location?.bottomWidgetCollection ?: return
        val widgets = WidgetResolver(viewModel.widgetProvider).parsedWidgets(collection.widgets)
        viewLifecycleOwner.lifecycleScope.launch {
            // The empty collect keeps the flow returned by bind active until the view lifecycle
            // scope is cancelled; the values it emits are ignored.
            binding.widgets.bind(collection.header?.let(WidgetCollectionView::HeaderData), widgets, this@LocationDetailFragment, layoutData.tracking.name).collect {}
        }
    }
}
