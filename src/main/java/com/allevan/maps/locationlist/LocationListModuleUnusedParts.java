/*
 * Java registrations for the my-locations list. First a feature is registered with its list
 * provider, then a list provider factory is bound under a string qualifier in PROVIDER scope.
 */
package com.allevan.maps.locationlist;

import app.di.container.ComponentScope;
import app.installation.ServiceHelper;
import bindings.ListProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import provider.ListProvider;
import registry.AutomationHost;

// LocationListModule's registrations of the my-locations list ("Maps.LocationsList" version 2, a
// generic list: com.allevan.lorroren.list.initializer.ListInitializer is not in the tree) and of
// its locations list provider (provider.ListProvider, bindings.ListProviderFactory(5)); moved
// here, out of the build, until the generic list comes in.
final class LocationListModuleUnusedParts {
    static void register(AutomationHost registrar) {
        MyLocationsListFeature.Companion.getClass();
        // Reading the marker makes the constructor reference class initialize
        int factoryInit = LocationListFactoryRef.INIT;
        // Reading INIT forces LocationListFactoryRef's static initializer to run before the
        // feature is registered.
        int factoryInitAgain = LocationListFactoryRef.INIT;
        // Registers a new LocationListProvider under the feature key read from
        // MyLocationsListFeature.
        ServiceHelper.registerFeature(registrar, MyLocationsListFeature.FEATURE_KEY, new LocationListProvider());

        // Null-checks ListProvider.Companion as the "<this>" receiver of a Kotlin extension before
        // the binding below is made.
        Intrinsics.checkNotNullParameter(ListProvider.Companion, "<this>");
        // The qualifier "ListProvider.Locations" must equal MyLocationsListFeature.providerName,
        // or the list cannot find its provider.
        registrar.bindProvider(Reflection.getOrCreateKotlinClass(ListProvider.class), ComponentScope.PROVIDER, "ListProvider.Locations", new ListProviderFactory(5));
    }
}
