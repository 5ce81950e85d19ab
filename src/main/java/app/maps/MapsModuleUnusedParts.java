package app.maps;

import com.allevan.maps.geomap.GeoMapModule;
import com.allevan.maps.locationlist.LocationListModule;

import registry.AutomationHost;

// MapsModule's installs of its screen modules for the map and the location lists, whose features
// and view models are not in the build yet; moved here, out of the build,
// until they come in.
final class MapsModuleUnusedParts {
    static void register(AutomationHost host) {
        host.install(new GeoMapModule());
        host.install(new LocationListModule());
    }
}
