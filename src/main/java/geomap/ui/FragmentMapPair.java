package geomap.ui;

/**
 * Only holds the fragment and map together; it declares no methods of its own.
 */
public final class FragmentMapPair implements com.google.android.gms.maps.GoogleMap.a_3 {
    public final com.google.android.gms.maps.GoogleMap map;
    public final GeoMapFragment fragment;

    public FragmentMapPair(GeoMapFragment fragment, com.google.android.gms.maps.GoogleMap map) {
        this.fragment = fragment;
        this.map = map;
    }
}
