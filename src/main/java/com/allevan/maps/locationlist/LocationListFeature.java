/*
 * Connects the locations-list screen to the navigation layer. JSON parameters are decoded into
 * LocationListData. createLayout maps that data onto LocationListLayoutData for a
 * LocationListFragment. getRedirectionHash identifies the screen. Both createLayout and
 * getRedirectionHash key the RedirectionHash on analytics.screenName rather than on any location
 * id, so two lists with the same screen name share a hash.
 */
package com.allevan.maps.locationlist;

import di.AppComponent;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutsKt;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData;
import kotlin.Unit;
import registry.FactoryDefinition;
import feature.Feature;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.JsonElement;
import locations.LocationListFragment;
import logging.Logger;
import model.SerializableModel;
import kotlinx.serialization.SerializationException;

public final class LocationListFeature extends Feature {

    public static final Companion Companion = new Companion();

    /**
     * Has the same name string as MyLocationsListFeature.FEATURE_KEY but a different number.
     */
    public static final FeatureKey LIST_FEATURE_KEY = new FeatureKey("Maps.LocationsList", 1);

    public final FeatureKey featureKey = LIST_FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The class named in the failure log comes from SerializableModel.Companion, not from
        // LocationListData.
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        Json decoder = (Json) e0_2.g(AppComponent.rootContext().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(LocationListData.Companion.serializer(), params);
        } catch (SerializationException decodeException) {
            // The message is logged and the SerializationException is rethrown unchanged.
            Logger.log(AppComponent.rootContext().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", decodeException.getMessage()), null, new Object[0], 6);
            throw decodeException;
        }
        return (LocationListData) decoded;
    }

    @Override
    public final Fragment createLayout(Object data) throws NoSuchMethodException {
        List list;
        LocationListData locationListData = (LocationListData) data;
        // Null passes the cast and is rejected by this check.
        Intrinsics.checkNotNullParameter(locationListData, "params");
        // Reading screenName requires analytics to be non-null; a null analytics throws
        // NullPointerException here.
        Analytics locationListAnalyticsData = new Analytics(locationListData.analytics.screenName);
        LocationListData.Search searchData = locationListData.search;
        String searchQuery = searchData != null ? searchData.query : null;
        Search.Companion companion = Search.Companion;
        // A Search is built only when both the search block and its query are present. Otherwise
        // the layout receives null.
        Search search = searchQuery != null ? new Search(searchQuery) : null;
        List<WidgetCollectionData> widgetCollections = locationListData.widgetCollections;
        if (widgetCollections != null) {
            Iterable iterable = widgetCollections;
            // A List is a Collection, so its real size is used as the capacity and the default of
            // 10 is not.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // Mapping keeps the input order, so three collections give three cell layouts in
                // the same order. An empty list stays an empty list, while null stays null below.
                list.add(WidgetCollectionCellLayoutsKt.toCellLayoutData((WidgetCollectionData) iterator.next()));
            }
        } else {
            list = null;
        }
        LocationListLayoutData listLayoutData = new LocationListLayoutData(locationListData.favoriteConfig, locationListData.favoritesEditing, locationListData.filteringInfo, locationListAnalyticsData, search, new RedirectionHash(LIST_FEATURE_KEY, locationListData.analytics.screenName), locationListData.title, locationListData.subtitle, list, locationListData.showSearch);
        return new LocationListFragment(listLayoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object data) {
        LocationListData locationListData = (LocationListData) data;
        Intrinsics.checkNotNullParameter(locationListData, "params");
        // Matches the hash passed into the layout in createLayout for the same data.
        return new RedirectionHash(LIST_FEATURE_KEY, locationListData.analytics.screenName);
    }

    public static final class Companion {
    }
}
