/*
 * Feature for the performers list screen. parseParams decodes JSON into PerformersListData through
 * the app's shared Json decoder, and createFragment maps that data to PerformersListLayoutData for
 * a PerformersListFragment. Optional inputs such as the status bar style, the search and the
 * widgets stay null when they are absent. createFragment and createRedirectionHash both key the
 * redirection hash by FEATURE_KEY plus the analytics name.
 */
package com.allevan.event.performers;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.collections.Messages;

import androidx.fragment.app.Fragment;

import logging.Logger;

import model.SerializableModel;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializationException;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutsKt;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData;

import performerlist.PerformersListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import feature.parsing.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlin.collections.CollectionsKt;

public final class PerformersListFeature extends Feature {
    public static final PerformersListCompanion Companion = new PerformersListCompanion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.PerformersList", 1);
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class PerformersListCompanion {
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        ComponentContext componentContext = AppComponent.getComponentContext();
        // Resolves Json from the app component with the Unit qualifier and empty parameters,
        // passing the lookup through e0_2.g.
        Json decoder = (Json) e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(PerformersListData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger.log(AppComponent.getComponentContext().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (PerformersListData) decoded;
    }

    @Override
    public final Fragment createFragment(Object params) throws NoSuchMethodException {
        // params must be the PerformersListData that parseParams returned; any other type fails
        // the cast.
        Intrinsics.checkNotNullParameter((PerformersListData) params, "params");
        DefaultColors.StatusBar style;
        // The one style value fills both StatusBar arguments; a null style gives a null status
        // bar.
        DefaultColors.StatusBar.Style barStyle = ((PerformersListData) params).style;
        if (barStyle != null) {
            style = new DefaultColors.StatusBar(barStyle, barStyle);
        } else {
            style = null;
        }
        String queryVar = null;
        // A Search is built only when the search object and its query are both non-null.
        if (((PerformersListData) params).search != null) {
            queryVar = ((PerformersListData) params).search.query;
        }
        Search search;
        if (queryVar != null) {
            search = new Search(queryVar);
        } else {
            search = null;
        }

        List originalResult;

        originalResult = null;
        Collection destination;
        if (((PerformersListData) params).widgets != null) {
            Iterable<WidgetCollectionData> widgets = ((PerformersListData) params).widgets;
            // Sizes the list to the widget count when the iterable is a Collection, and to 10
            // otherwise.
            int capacity = CollectionsKt.collectionSizeOrDefault(widgets, 10);
            destination = new ArrayList(capacity);

            // Each widget becomes one cell layout in the same order, so three widgets give a
            // three-item list.
            for (WidgetCollectionData item : widgets) {
                destination.add(WidgetCollectionCellLayoutsKt.toCellLayoutData(item));
            }

            // When widgets is absent, the layout gets null rather than an empty list.
            originalResult = (List) destination;
        }

        // analytics.name is read with no null check, so a null params.analytics throws here.
        Analytics analytics = new Analytics(((PerformersListData) params).analytics.name);
        Object layoutCompanion = PerformersListLayoutData.Companion;
        FeatureKey featureKey = FEATURE_KEY;
        String name = ((PerformersListData) params).analytics.name;
        // The hash passed here equals the one createRedirectionHash returns for the same params.
        return new PerformersListFragment(new PerformersListLayoutData(
                style, ((PerformersListData) params).topBar,
                ((PerformersListData) params).title,
                ((PerformersListData) params).filteringInfo,
                search,
                ((PerformersListData) params).showFilter,
                originalResult,
                ((PerformersListData) params).favoritesEditing,
                ((PerformersListData) params).favoriteConfig,
                analytics,
                new RedirectionHash(featureKey, name)
        ));
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        Intrinsics.checkNotNullParameter((PerformersListData) params, "params");
        return new RedirectionHash(FEATURE_KEY, ((PerformersListData) params).analytics.name);
    }
}
