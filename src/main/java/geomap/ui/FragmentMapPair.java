/*
 * Holds a GeoMapFragment and a map reference, both fixed at construction, and adds no methods of
 * its own.
 */
package geomap.ui;

public final class FragmentMapPair implements q3.a_2.a_3 {
    public final q3.a_2 map;
    public final GeoMapFragment fragment;

    public FragmentMapPair(GeoMapFragment fragment, q3.a_2 map) {
        this.fragment = fragment;
        this.map = map;
    }
}
