/*
 * Holds the map screen's mutable state. markers maps each drawn Marker to its PinItem, pins is a
 * second lookup that MarkerClickHandler searches, and selectedFeature holds the current selection.
 */
package geomap.ui;

import com.allevan.maps.geomap.data.MapData;

import java.util.LinkedHashMap;

/**
 * Holds all Map view state.
 */
public final class MapState {

    public final LinkedHashMap markers;

    public final LinkedHashMap pins;

    public MapData.Feature selectedFeature;


    public MapState() {
        markers = new LinkedHashMap();
        pins = new LinkedHashMap();
    }


}
