/*
 * Navigation feature for the event activities list. decodeParams turns a JSON element into
 * ActivitiesListData, createLayout maps that data into ActivitiesListLayoutData and wraps it in an
 * ActivitiesListFragment, and getRedirectionHash builds the same hash that createLayout embeds.
 * Both hashes pair the feature key with the analytics screen name, so the analytics block must be
 * present in the params.
 */
package com.allevan.event.activity;

import di.AppComponent;

import logging.Logger;

import registry.FactoryDefinition;

import scope.ComponentContext;

import model.SerializableModel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import activities2.ActivitiesListFragment;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutsKt;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData;

import kotlinx.serialization.SerializationException;

import java.util.ArrayList;
import java.util.List;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ActivitiesListFeature extends Feature {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ActivitiesList", 1);

    /**
     * Instance copy of FEATURE_KEY that getFeatureKey returns.
     */
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class Companion {
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        ComponentContext componentContext = AppComponent.getComponentContext();
        Unit unit = Unit.INSTANCE;
        // The Json instance is resolved from the app-wide component context on each call rather
        // than held by the feature.
        Json json = (Json) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new FactoryDefinition(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(ActivitiesListData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Failures are logged with the exception message and rethrown unchanged, so callers
            // still receive the SerializationException.
            Logger.log(AppComponent.getComponentContext().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (ActivitiesListData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        ActivitiesListData activitiesListData = (ActivitiesListData) params;
        Intrinsics.checkNotNullParameter(activitiesListData, "params");
        Search.Companion searchCompanion = Search.Companion;
        ArrayList list = null;
        ActivitiesListData.Search dataSearch = activitiesListData.search;
        // Search is built only when both the search block and its placeholder are present;
        // otherwise the layout gets null.
        String placeholder = dataSearch != null ? dataSearch.placeholder : null;
        searchCompanion.getClass();
        Search search = placeholder != null ? new Search(placeholder) : null;
        List<WidgetCollectionData> widgets = activitiesListData.widgets;
        // Null widgets stay null rather than becoming an empty list; given widgets map one-to-one,
        // in order, to cell layouts, so three widgets give a three-item list.
        if (widgets != null) {
            // Capacity is the list's size; 10 is only the fallback for iterables whose size is
            // unknown.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(widgets, 10));
            for (WidgetCollectionData widget : widgets) {
                list.add(WidgetCollectionCellLayoutsKt.toCellLayout(widget));
            }
        }
        ActivitiesListData.Analytics dataAnalytics = activitiesListData.analytics;
        // screenName is read without a null check on analytics, so data lacking analytics throws
        // here.
        Analytics analytics = new Analytics(dataAnalytics.screenName);
        // Built the same way as in getRedirectionHash, so the fragment and navigation agree on the
        // hash for the same params.
        RedirectionHash redirectionHash = new RedirectionHash(FEATURE_KEY, dataAnalytics.screenName);
        Object layoutCompanion = ActivitiesListLayoutData.Companion;
        ActivitiesListLayoutData layoutData = new ActivitiesListLayoutData(activitiesListData.favoriteConfig, activitiesListData.favoritesEditing, activitiesListData.filteringInfo, analytics, search, redirectionHash, activitiesListData.title, activitiesListData.subtitle, list, activitiesListData.isCompact);
        return new ActivitiesListFragment(layoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        ActivitiesListData activitiesListData = (ActivitiesListData) params;
        Intrinsics.checkNotNullParameter(activitiesListData, "params");
        return new RedirectionHash(FEATURE_KEY, activitiesListData.analytics.screenName);
    }
}
