/*
 * Navigation feature for a single event activity. decodeParams turns a JSON element into
 * ActivityDetailData, createLayout copies its fields into ActivityDetailLayoutData for an
 * ActivityDetailFragment, and getRedirectionHash rebuilds the hash that createLayout embeds.
 * Unlike the activities list, the hash comes from the activity id, so missing analytics does not
 * make either method fail.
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

import activitydetail.ActivityDetailFragment;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo;
import com.allevan.lorroren.favorites.FavoritesEditing;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.tags.DisplayableTag;

import kotlinx.serialization.SerializationException;

import java.util.List;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

public final class ActivityDetailFeature extends Feature {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ActivityDetail", 1);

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
        // The Json instance is resolved from the app-wide component context on every decode.
        Json json = (Json) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new FactoryDefinition(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(ActivityDetailData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Logs the decoding failure with its message, then rethrows it unchanged to the
            // caller.
            Logger.log(AppComponent.getComponentContext().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (ActivityDetailData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        ActivityDetailData activityDetailData = (ActivityDetailData) params;
        Intrinsics.checkNotNullParameter(activityDetailData, "params");
        Object layoutCompanion = ActivityDetailLayoutData.Companion;
        // Default for a missing highlighted flag: a null Boolean in the data becomes false, while
        // true or false passes through.
        boolean highlighted = false;
        long id = activityDetailData.id;
        MyScheduleEditingInfo myScheduleEditingInfo = activityDetailData.myScheduleEditingInfo;
        String title = activityDetailData.title;
        FavoritesEditing favoritesEditing = activityDetailData.favoritesEditing;
        List<DisplayableTag> tags = activityDetailData.tags;
        String description = activityDetailData.description;
        Boolean highlightedValue = activityDetailData.highlighted;
        if (highlightedValue != null) {
            highlighted = highlightedValue.booleanValue();
        }
        // Passed through as is, with no null check, unlike the list feature, which reads a field
        // of its analytics.
        ActivityDetailData.Analytics analytics = activityDetailData.analytics;
        // The hash key is the id in decimal, so id 42 gives "42", the same string
        // getRedirectionHash produces.
        RedirectionHash redirectionHash = new RedirectionHash(FEATURE_KEY, String.valueOf(activityDetailData.id));
        return new ActivityDetailFragment(new ActivityDetailLayoutData(id, myScheduleEditingInfo, title, favoritesEditing, tags, description, highlighted, analytics, redirectionHash));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        ActivityDetailData activityDetailData = (ActivityDetailData) params;
        Intrinsics.checkNotNullParameter(activityDetailData, "params");
        return new RedirectionHash(FEATURE_KEY, String.valueOf(activityDetailData.id));
    }
}
