package geomap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.get
import com.allevan.lorroren.navigation.route.RouteController
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import di.AppComponent
import geomap.MapPinsCollector
import model.SerializableModel

/**
 * The map screen: its title and subtitle, then the pins of the layout's GeoJSON that show at the
 * camera's initial zoom and pass the map's filter, each at its position; tapping a pin opens its
 * route. The Google map that draws them does not render here: the pins stand in a plain list in
 * its place (README "Stand-ins").
 */
class GeoMapFragment(val layoutData: GeoMapLayoutData) : Fragment() {

    lateinit var markers: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        markers = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val screen = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        listOfNotNull(layoutData.title, layoutData.subtitle).forEach { text ->
            screen.addView(TextView(inflater.context).apply { this.text = text })
        }
        screen.addView(ScrollView(inflater.context).apply { addView(markers) })
        return screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapData = SerializableModel.ModelDefaults.json().decodeFromString(MapData.serializer(), layoutData.geoJson)
        val predicate = layoutData.filtering?.predicate?.compute(emptyMap())
        // A pin without a zoom range shows at every zoom of the map (0 to 21).
        @Suppress("UNCHECKED_CAST")
        val pins = MapPinsCollector(mapData, 0f, 21f, null).invoke(layoutData.mapSettings.initial.zoom, predicate, null) as List<MapData.Feature>
        for (pin in pins) {
            val position = pin.geometry.toLatLng()
            markers.addView(TextView(requireContext()).apply {
                text = listOfNotNull(pin.properties.analytics?.name, "${position.latitude}, ${position.longitude}").joinToString("\n")
                pin.properties.route?.let { route ->
                    setOnClickListener { AppComponent.get().get<RouteController>().navigate(route, this@GeoMapFragment) }
                }
            })
        }
    }
}
