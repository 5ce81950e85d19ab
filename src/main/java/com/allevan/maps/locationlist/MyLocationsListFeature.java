/*
 * Supplies the fixed settings that ListInitializer asks of the locations list. These are the list
 * provider name, the "my locations" name, the key holding a location id, the feature key and the
 * analytics labels. Every value is fixed in the constructor or inside analytics(), so any two
 * instances return equal results.
 */
package com.allevan.maps.locationlist;

import com.allevan.lorroren.list.initializer.ListInitializer;
import com.allevan.lorroren.list.initializer.ListLayoutData;
import com.allevan.lorroren.list.initializer.ListMode;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import kotlin.jvm.internal.Intrinsics;
import provider.ListProvider;

public final class MyLocationsListFeature extends ListInitializer {

    public static final Companion Companion = new Companion();

    /**
     * Shares the name "Maps.LocationsList" with LocationListFeature.LIST_FEATURE_KEY; only the
     * number differs.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Maps.LocationsList", 2);

    public final String providerName;

    public final String myLocationsName;

    public final String locationIdKey;

    public final FeatureKey featureKey;

    public MyLocationsListFeature() {
        // The constructor fails if ListProvider.Companion is null, before any field is set.
        Intrinsics.checkNotNullParameter(ListProvider.Companion, "<this>");
        this.providerName = "ListProvider.Locations";
        this.myLocationsName = "MyLocations";
        this.locationIdKey = "locationId";
        this.featureKey = FEATURE_KEY;
    }

    @Override
    public final FeatureKey featureKey() {
        return this.featureKey;
    }

    @Override
    public final ListLayoutData.Analytics analytics(ListMode listMode, String screenName) {
        // listMode must be non-null, but it has no effect on the result.
        Intrinsics.checkNotNullParameter(listMode, "listMode");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Only screenName varies. For "home" the result holds "home" followed by the three fixed
        // labels.
        return new ListLayoutData.Analytics(screenName, "locations_list", "my_locations/add", "my_locations/remove");
    }

    @Override
    public final String myLocationsName() {
        return this.myLocationsName;
    }

    @Override
    public final String providerName() {
        return this.providerName;
    }

    @Override
    public final String locationIdKey() {
        return this.locationIdKey;
    }

    public static final class Companion {
    }
}
