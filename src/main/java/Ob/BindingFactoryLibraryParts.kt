/*
 * Builds a fused location client and a geofencing client for the given context after reading the
 * current Flags value. Both clients take the same options: GeofencingClient.defaults, the default
 * scope spec and the fallback settings source.
 */
package Ob

import W2.Settings
import W2.Sources
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import p3.Flags

// Library internals that R8 inlined into BindingFactory's kind 1 (Play services location's client
// constructors, LocationServices.getFusedLocationProviderClient and getGeofencingClient, with their
// API options and a library flag), moved here out of the build: kind 1 calls LocationServices.
internal object BindingFactoryLibraryParts {
    fun invoke(obj: android.content.Context) {
                val flag = Flags.value
                val fusedSource = FusedLocationProviderClient(obj, GeofencingClient.defaults, Sources.Scope.defaultSpec, Settings.Source.fallback)
                val regionSource = GeofencingClient(obj, GeofencingClient.defaults, Sources.Scope.defaultSpec, Settings.Source.fallback)
    }
}
