package app.maps;

import com.allevan.maps.geomap.GeoMapModule;

import registry.AutomationHost;

// MapsModule's install of its map screen module, whose feature (the Google map fragment) and
// presenter are not in the build yet; moved here, out of the build,
// until they come in.
final class MapsModuleUnusedParts {
    static void register(AutomationHost host) {
        host.install(new GeoMapModule());
    }
}
