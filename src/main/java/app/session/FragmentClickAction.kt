/*
 * Serves as a click listener for the map fragment: each click, whatever the kind, launches
 * RequestCurrentLocation in a coroutine on the fragment's view lifecycle scope.
 */
package app.session

import android.view.View
import androidx.lifecycle.lifecycleScope
import geomap.ui.GeoMapFragment
import geomap.ui.RequestCurrentLocation
import kotlinx.coroutines.launch

/**
 * A click on one of [fragment]'s views, of the R8 lambda kind [kind]; the tree builds kind 1, the
 * map's my-location button: its location request (RequestCurrentLocation) runs on the fragment's
 * view scope.
 */
class FragmentClickAction(val fragment: GeoMapFragment, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // The view lifecycle scope cancels the request when the fragment's view is destroyed, and
        // reading viewLifecycleOwner throws if the fragment has no view.
        fragment.viewLifecycleOwner.lifecycleScope.launch { RequestCurrentLocation(fragment) }
    }
}
