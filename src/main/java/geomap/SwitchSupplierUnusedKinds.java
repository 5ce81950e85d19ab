/*
 * Supplies a value by kind. Kind 1 gives the location list's defaults, and every other kind, 0
 * included, gives the colour of the default palette.
 */
package geomap;

import app.locations.list.LocationListDefaults;

import com.allevan.lorroren.color.ColorNode;

// The kinds of SwitchSupplier that nothing in the tree constructs (only GeoMapPresenter's kind 0
// is), moved here out of the build.
final class SwitchSupplierUnusedKinds {
    static Object get(int kind) {
        switch (kind) {
            case 1:
                return LocationListDefaults.create();
            default:
                ColorNode.Companion.getClass();
                return ColorNode.ColorNodeCompanion.defaultColors().palette.color;
        }
    }
}
