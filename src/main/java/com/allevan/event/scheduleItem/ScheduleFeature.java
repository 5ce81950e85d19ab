/*
 * Registers the schedule list screen as a feature under "Event.Schedule", version 1, and builds
 * its fragment. decodeParams turns the JSON navigation parameters into ScheduleData using the Json
 * instance from the component context, logging and rethrowing any SerializationException.
 * createLayout copies the decoded fields into a ScheduleLayoutData, fills defaults for optional
 * settings, converts widget descriptions into cell layouts, and wraps the result in a
 * ScheduleListFragment. createRedirectionHash derives the same hash from the key and analytics
 * screen name that createLayout stores in the layout data.
 */
package com.allevan.event.scheduleItem;

import kotlin.jvm.internal.Reflection;
import app.collections.Messages;
import di.AppComponent;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.scheduleItem.viewmodel.Search;
import com.allevan.event.scheduleItem.viewmodel.TimelineData;
import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.favorites.FavoritesEditing;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutsKt;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData;
import model.SerializableModel;
import registry.FactoryDefinition;
import feature.FeatureBase;
import kotlinx.serialization.SerializationException;
import scope.ComponentContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.json.JsonElement;
import app.schedule.collect.ScheduleListFragment;
import logging.Logger;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.schedule4.ScheduleInterval;
import app.schedule4.ScheduleView;
import androidx.fragment.app.Fragment;

public final class ScheduleFeature extends FeatureBase {
    public static final ScheduleFeatureCompanion Companion = new ScheduleFeatureCompanion();
    public static final FeatureKey defaultKey = new FeatureKey("Event.Schedule", 1);
    public final FeatureKey key = ScheduleFeature.defaultKey;

    @Override
    public final FeatureKey getKey() {
        return key;
    }

    // Decodes the parameters with the shared JSON instance and logs decoding failures before rethrowing.
    @Override
    public final Object decodeParams(JsonElement params) {
        SerializableModel.Companion model = SerializableModel.Companion;
        ComponentContext context = AppComponent.getContext();
        Object[] parameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // Resolved on every call from the component context by class, with no qualifier and an
        // empty parameter list.
        Json json = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(ScheduleData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            // Logged and then rethrown unchanged, so callers still see the SerializationException
            // and no partial ScheduleData is returned.
            Logger.log(AppComponent.getContext().getLogger(), Messages.concat("JsonElement decoding of ", model.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (ScheduleData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        ScheduleData data = (ScheduleData) params;
        List<WidgetCollectionData> widgets = data.widgets;
        ArrayList list;
        // A null widget list is passed on as null, not as an empty list. A non-null list of three
        // widgets yields three cell layouts in the same order.
        if (widgets != null) {
            Iterable<WidgetCollectionData> iterable = widgets;
            // For a List this returns its size, so the ArrayList is allocated exactly; the 10
            // applies only to iterables whose size is unknown.
            int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            list = new ArrayList<>(size);
            for (WidgetCollectionData widget : iterable) {
                list.add(WidgetCollectionCellLayoutsKt.toCellLayout(widget));
            }
        } else {
            list = null;
        }
        Boolean compactSetting = data.compactMode;
        // Missing settings get defaults: a null compactMode becomes false and, on the next lines,
        // a null interval becomes DAILY. An explicit value is kept as given.
        boolean compactMode = compactSetting != null ? compactSetting.booleanValue() : false;
        ScheduleInterval intervalSetting = data.interval;
        ScheduleInterval interval = intervalSetting == null ? ScheduleInterval.DAILY : intervalSetting;
        String screenName = data.analytics.screenName;
        // defaultKey is the same object as the key field, so using it here and in
        // createRedirectionHash matches getKey.
        FeatureKey featureKey = defaultKey;
        RedirectionHash hash = new RedirectionHash(featureKey, screenName);
        Object layoutCompanion = ScheduleLayoutData.Companion;
        Search search = data.search;
        FavoritesEditing favoritesEditing = data.favoritesEditing;
        String title = data.title;
        boolean showTitle = data.showTitle;
        String subtitle = data.subtitle;
        String emptyMessage = data.emptyMessage;
        FilteringInfo filteringInfo = data.filteringInfo;
        ScheduleData.Reminders reminders = data.reminders;
        ScheduleView view = data.view;
        TimelineData timeline = data.timeline;
        FavoriteConfig favoriteConfig = data.favoriteConfig;
        ScheduleData.Analytics analytics = data.analytics;
        // The argument order must follow the ScheduleLayoutData constructor. title, subtitle and
        // emptyMessage are all Strings, so swapping any two would still compile but show the wrong
        // text.
        ScheduleLayoutData layoutData = new ScheduleLayoutData(title, showTitle, subtitle, emptyMessage, filteringInfo, reminders, view, timeline,
                search, list, favoritesEditing, favoriteConfig, compactMode, interval, analytics, hash);
        return new ScheduleListFragment(layoutData);
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        // The same cast and null rules as createLayout apply: params must be the ScheduleData from
        // decodeParams, with non-null analytics.
        ScheduleData data = (ScheduleData) params;
        String screenName = data.analytics.screenName;
        FeatureKey featureKey = defaultKey;
        return new RedirectionHash(featureKey, screenName);
    }

    public static final class ScheduleFeatureCompanion {
    }
}
