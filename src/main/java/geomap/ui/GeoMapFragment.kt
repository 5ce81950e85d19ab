package geomap.ui

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.image.ImageResult
import app.image.ImageService
import com.allevan.lorroren.filtering.FilteringHandler
import app.di.get
import app.region.RegionRouter
import app.translation.TextTranslator
import app.mapscreen.MapScreenBinding
import geolocation.GeolocationRequest
import location.LocationRequestConfig
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.RouteController
import com.allevan.maps.R
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import com.allevan.core.asset.recipe.Asset
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import di.AppComponent
import geomap.GeoMapPresenter
import geomap.MapPinsCollector
import kotlin.reflect.KProperty
import metrics.ContentRepository
import schedule.ScheduleCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The map screen: its title and subtitle, then the pins of the layout's GeoJSON that show at the
 * camera's initial zoom and pass the map's filter, each at its position; the presenter keeps them
 * by position and a marker is placed for each. A tapped pin goes to PinTapHandler: a location
 * detail opens in the bottom sheet over the map, any other route is navigated. Where the Google map
 * is there (its view hands its map over), the camera moves to the layout's centre and a marker is
 * drawn for each pin (AddPointToMapSuspend), a tapped marker handled as a tapped pin; without
 * Google Play services (as under Robolectric) the map never hands it over, and the pins stand in a
 * plain list below it (README "Stand-ins"). A layout with showMyLocation shows the my-location
 * button (SetupLocationButtonAction), whose tap runs RequestCurrentLocation; a layout with a search
 * shows the search button (SearchButtonSetup), whose tap opens the search's route. The bottom sheet
 * (SetupBottomSheetAction) starts hidden; hiding it unselects the selected pin, and a back press
 * (ScheduleCallback case 2) collapses an expanded sheet and hides a collapsed one before it leaves
 * the screen.
 */
class GeoMapFragment() : Fragment() {

    constructor(layoutData: GeoMapLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    val layoutData by keptLayoutData(GeoMapLayoutData.serializer())

    /** The pins' list below the map. */
    lateinit var markers: LinearLayout

    lateinit var viewBinding: MapScreenBinding

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /** The Google map's view; it hands its map over once Google Play services draws it. */
    lateinit var mapView: MapView

    /** The images of the markers' glyphs. */
    val imageService = MarkerImages()

    /** The map's markers and selected pin. */
    @JvmField
    val state = MapState()

    /** The route of the pin last tapped. */
    var selectedFeature: Route? = null

    @JvmField
    val routeLazy: Lazy<RouteController> = lazy { AppComponent.get().get<RouteController>() }

    /** The app's analytics, which the location permission's state is tracked to. */
    val contentRepositoryLazy: Lazy<ContentRepository> = lazy { AppComponent.get().get<ContentRepository>() }

    /** The app's strings. */
    val strings: TextTranslator get() = AppComponent.get().get<TextTranslator>()

    /** The map's presenter, its filtering in the layout's mode. */
    val viewModel: GeoMapPresenter by lazy {
        val filtering = mapOf(FilteringHandler.Mode.DEFAULT to layoutData.filtering)
        AppComponent.getComponentContext().get<ViewModel>(GeoMapPresenter::class.java, FilteringHandler.Mode.DEFAULT, filtering) as GeoMapPresenter
    }

    /** What the bottom sheet's state changes do: hidden, it unselects the selected pin. */
    @JvmField
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                viewLifecycleOwner.lifecycleScope.launch { deselectFeature(this@GeoMapFragment) }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /** The layout data, as the map's coroutines read it. */
    fun getData2(): GeoMapLayoutData = layoutData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = MapScreenBinding.inflate(inflater, container, false)
        markers = viewBinding.rootView.findViewById<LinearLayout>(R.id.markers)!!
        val column = viewBinding.rootView.findViewById<LinearLayout>(R.id.map_column)!!
        listOfNotNull(layoutData.title, layoutData.subtitle).forEachIndexed { index, text ->
            column.addView(TextView(inflater.context).apply { this.text = text }, index)
        }
        mapView = viewBinding.mapView
        mapView.layoutParams.height = inflater.context.resources.displayMetrics.heightPixels / 2
        mapView.onCreate(savedInstanceState)
        return viewBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapData = viewModel.mapDataRepository.mapData(layoutData.geoJson)
        viewModel.zoomState.value = layoutData.mapSettings.initial.zoom
        val predicate = layoutData.filtering?.predicate?.compute(emptyMap())
        // A pin without a zoom range shows at every zoom of the map (0 to 21).
        @Suppress("UNCHECKED_CAST")
        val pins = MapPinsCollector(mapData, 0f, 21f, null).invoke(viewModel.zoomState.value, predicate, null) as List<MapData.Feature>
        viewModel.pinsByKey.clear()
        pins.forEach { viewModel.pinsByKey[it.geometry.toLatLng()] = it }
        for (pin in viewModel.pinsByKey.values.filterIsInstance<MapData.Feature>()) {
            val position = pin.geometry.toLatLng()
            markers.addView(TextView(requireContext()).apply {
                text = listOfNotNull(pin.properties.analytics?.name, "${position.latitude}, ${position.longitude}").joinToString("\n")
                tag = pin
                setOnClickListener { tapPin(pin) }
            })
        }
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = SetupBottomSheetAction(this, null) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, ScheduleCallback(this, 2) as OnBackPressedCallback.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = SetupLocationButtonAction(this, null) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = SearchButtonSetup(this, null) as suspend CoroutineScope.() -> Unit)
        viewLifecycleOwner.lifecycleScope.launch {
            val map = MoveMapToCoroutine(this@GeoMapFragment, layoutData.mapSettings.initial.center)
            map.setOnMarkerClickListener { marker ->
                val item = state.markers[marker] as MapItem.PinItem?
                item?.let { tapPin(it.feature) }
                item != null
            }
            for (pin in viewModel.pinsByKey.values.filterIsInstance<MapData.Feature>()) {
                launch { AddPointToMapSuspend(this@GeoMapFragment, pin, map, pin == state.selectedFeature).invoke(this) }
            }
        }
    }

    /** A tapped pin: tracked when it has analytics, then handled by PinTapHandler. */
    fun tapPin(pin: MapData.Feature) {
        // a pin with analytics is tracked as tapped, as the map's marker click handler does
        pin.properties.analytics?.let { analytics ->
            AppComponent.get().get<ContentRepository>().track(PointTapEvent(analytics.name, analytics.id, layoutData.analytics.screenName))
        }
        viewLifecycleOwner.lifecycleScope.launch { PinTapHandler(this@GeoMapFragment, pin) }
    }

    /** The map's presenter, as the markers read it. */
    fun getMapViewModel(): GeoMapPresenter = viewModel

    /** Places [item]'s marker on [layer] in place of any it had (AddPointToMapAction). */
    suspend fun addPointToMapAction(layer: GoogleMap, item: MapItem.PinItem, options: MarkerOptions) {
        @Suppress("UNCHECKED_CAST")
        coroutineScope(AddPointToMapAction(this, item, layer, options, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /** The app's image service, as the markers call it: a glyph's image results as they load. */
    class MarkerImages {
        @Suppress("UNCHECKED_CAST")
        fun loadImageDrawable(source: String?, resolveMissing: Boolean, catchException: Boolean, maxWidth: Asset.Format.Kind?): Flow<ImageResult> =
            AppComponent.get().get<ImageService>().loadImageDrawable(source, resolveMissing, catchException, maxWidth) as Flow<ImageResult>
    }

    companion object {
        /** The fragment's delegated properties, as the map's runnables read them. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(GeoMapFragment::viewModel as KProperty<Any>)
    }
}

/**
 * The device's location from the region router, the camera moved there once the map is handed over
 * (MoveMapToCoroutine); nothing moves without a location.
 */
internal suspend fun moveCameraToUserLocation(fragment: GeoMapFragment) {
    val location: Location = fragment.viewModel.regionRouter.fetchData() ?: return
    MoveMapToCoroutine(fragment, LatLng(location.latitude, location.longitude))
}

/**
 * The device's location updates through the region router (GeofenceClient's routes), kept under
 * [updateInterval] (the presenter's request key) while collected, requested every
 * [locationRichParam]'s interval (the request has no displacement, so its smallestDisplacement is
 * not passed).
 */
internal fun RegionRouter.locationUpdates(updateInterval: Any?, locationRichParam: LocationRequestConfig): kotlinx.coroutines.flow.Flow<Location?> {
    val request = GeolocationRequest(GeolocationRequest.Priority.BalancedPowerAccuracy, locationRichParam.updateInterval, locationRichParam.updateInterval)
    @Suppress("UNCHECKED_CAST")
    return createRoute(updateInterval as Long, request) as kotlinx.coroutines.flow.Flow<Location?>
}

/** Marks [pin] as the map's selected pin, its marker shown selected. */
suspend fun selectFeature(fragment: GeoMapFragment, pin: MapData.Feature) {
    fragment.state.selectedFeature = pin
    for (i in 0 until fragment.markers.childCount) {
        fragment.markers.getChildAt(i).apply { isSelected = tag == pin }
    }
}

/** Clears the map's selected pin. */
suspend fun deselectFeature(fragment: GeoMapFragment) {
    fragment.state.selectedFeature = null
    fragment.selectedFeature = null
    for (i in 0 until fragment.markers.childCount) {
        fragment.markers.getChildAt(i).isSelected = false
    }
}
