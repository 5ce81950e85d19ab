/*
 * Handles a tap on a map pin that carries a route by marking the pin as selected and storing the
 * route on the fragment. A location-detail route is resolved into a fragment and shown in the map
 * fragment's own child container. Any other route, or a failed resolution, goes to the route
 * navigator instead. Either way, a sheet-state update is then posted to the root view.
 */
package geomap.ui

import com.allevan.lorroren.navigation.route.Route
import com.allevan.maps.R
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import com.allevan.maps.locationdetail.LocationDetailFeature
import app.ui.nav.NavBarUtils
import di.AppComponent
import app.lorroren.FragmentTransactions
import app.location.detail.LocationDetailFragment
import logging.Logger

internal suspend fun PinTapHandler(
    fragment: GeoMapFragment,
    pin: MapData.Feature
) {
    // Pins without a route are ignored entirely, with no selection change and no sheet update.
    if (pin.properties.route == null) return

    deselectFeature(fragment)
    selectFeature(fragment = fragment, pin = pin)
    fragment.selectedFeature = pin.properties.route

    val feature = when (val route = pin.properties.route) {
        is Route.Present -> route.feature
        is Route.Push -> route.feature
        else -> null
    }
    var isHandleInternalFeature = false
    if (feature?.key == LocationDetailFeature.FEATURE_KEY) {
        try {
            fragment.viewModel.preferences.resolve(
                featureInfo = feature
            )
        } catch (e: Throwable) {
            Logger.error(
                AppComponent.get().logger(),
                "Couldn't resolve feature ${feature}",
                e
            )
            // A failed resolve becomes null, as does a null result, so the also block is skipped
            // and the flag stays false, sending the route through navigate below.
            null
        }?.also {
            isHandleInternalFeature = true
            (it as? LocationDetailFragment)?.apply {
                parentFeatureInfo = (fragment.layoutData as GeoMapLayoutData).featureInfo
            }
            NavBarUtils.setShouldColorNavigationBar(fragment = it, forceColored = false)
            FragmentTransactions.replaceFeature(
                fragment.childFragmentManager,
                R.id.fragmentContainer,
                it,
                null
            )
        }
    }

    if (!isHandleInternalFeature) {
        fragment.routeLazy.value.navigate(
            pin.properties.route,
            fragment
        )
    }

    fragment.viewBinding.rootView.post(SheetStateRunnable(fragment, true))
}
